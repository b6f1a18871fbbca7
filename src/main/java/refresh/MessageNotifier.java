/*
 * Holds the main screen only through a weak reference, so a notifier that is still held never
 * keeps a finished screen alive. Each call writes to tvUpdateState and sets its visibility to
 * match.
 */
package refresh;

import android.text.TextUtils;
import android.view.View;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.lang.ref.WeakReference;

/**
 * Shows WeatherNotifier's update status ("updating", "updated", "failed") in the main screen's
 * status line; null hides the line.
 */
public final class MessageNotifier {
    public final WeakReference<ActivityWeatherMain> activityRef;

    public MessageNotifier(ActivityWeatherMain activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final void showMessage(String message) {
        ActivityWeatherMain activity = activityRef.get();
        // Drops the message when the screen is gone, destroyed, or not yet bound.
        if (activity == null || activity.isDestroyed() || activity.viewBinding == null) return;
        // An empty string is treated like null: the line is cleared and hidden.
        if (TextUtils.isEmpty(message)) {
            activity.viewBinding.tvUpdateState.setText(null);
            activity.viewBinding.tvUpdateState.setVisibility(View.GONE);
        } else {
            activity.viewBinding.tvUpdateState.setText(message);
            activity.viewBinding.tvUpdateState.setVisibility(View.VISIBLE);
        }
    }
}
