/*
 * Shows or hides the title layout of the activity behind a MarsView's touch listener, based on the
 * view's pane and page visibility flags; nothing happens when no listener is set.
 */
package app.ui.runnable;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsView;

public final class MarsTitleRunnable implements Runnable {
    public final MarsView view;

    public MarsTitleRunnable(MarsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final MarsView marsView = this.view;
        MarsView.OnMarsTouchListener listener = marsView.onMarsTouchListener;
        if (listener != null) {
            // Either flag being true gives 4 (View.INVISIBLE, which keeps the title's space); both
            // being false gives 0 (View.VISIBLE).
            boolean hidden = marsView.paneVisible || marsView.pageVisible;
            ActivityMarsNow.MarsListener activityListener = (ActivityMarsNow.MarsListener) listener;
            ((ActivityMarsNowBinding) activityListener.outer.viewBinding).layoutViewTitle.setVisibility(hidden ? 4 : 0);
        }
    }
}
