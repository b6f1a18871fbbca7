package observers;

import android.app.Activity;

import androidx.lifecycle.Observer;

import background.BackgroundManager;

/**
 * Observes a value for a screen; mode picks what a new value does. Mode 3 (background opacity
 * screen): the opacity changed, so every screen that took the background redraws it with it.
 */
public final class ActivityObserver implements Observer<Object> {
    public final Activity activity;
    public final int mode;

    public ActivityObserver(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        if (mode == 3) {
            BackgroundManager.Holder.INSTANCE.onBlurBitmapCreated(activity);
        }
    }
}
