/*
 * A long press does something only while hasChanged is true: it queues TemperaturePushTask on a
 * UI-thread Handler for five seconds later and shows a toast. The press is never reported as
 * consumed.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

public final class PushLongClickListener implements android.view.View.OnLongClickListener {
    public final ActivitySettingWindow activity;

    public PushLongClickListener(final ActivitySettingWindow activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(android.view.View emptyView) {
        if (this.activity.hasChanged) {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new TemperaturePushTask(this.activity), 5000L);
            android.widget.Toast.makeText(this.activity, "After 5s show temp push without compare value", android.widget.Toast.LENGTH_LONG).show();
        }
        return false;
    }
}
