/*
 * A long press does something only while the settings window's hasChanged flag is true. It then
 * queues an ActionTask built with mode 1 to run five seconds later and shows a toast announcing
 * it.
 */
package app.weather.callbacks2;

import android.widget.Toast;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

import tasks.ActionTask;

/**
 * Long-press listener that, when enabled, schedules an alert push task after 5 seconds.
 */
public final class AlertLongClickListener implements android.view.View.OnLongClickListener {
    public final ActivitySettingWindow activity;

    public AlertLongClickListener(final ActivitySettingWindow activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(android.view.View v) {
        if (this.activity.hasChanged) {
            // A Handler created here binds to the calling thread's looper, so the delayed task
            // runs on the UI thread.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new ActionTask(1, this.activity), 5000L);
            android.widget.Toast.makeText(this.activity, "After 5s show alert push notification or dialog", Toast.LENGTH_LONG).show();
        }
        return false;
    }
}
