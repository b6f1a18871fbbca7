/*
 * Applies a loading progress value to a MarsView and its host. It makes the view visible and has
 * the page report through _onSplashVisibilityChanged whether any splash element exists. Then, if a
 * touch listener is attached, it pushes the progress into the activity's loading bar with
 * animation.
 */
package app.ui.runnable;

import android.view.View;
import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsView;

public final class MarsSplashProgressRunnable implements Runnable {
    public final MarsView.ProgressClient owner;
    public final int progress;

    public MarsSplashProgressRunnable(MarsView.ProgressClient owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        MarsView marsView = owner.outer;
        marsView.setVisibility(View.VISIBLE);
        marsView.loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('splash');if (ele.length == 0){window.android._onSplashVisibilityChanged(false);}else {window.android._onSplashVisibilityChanged(true);}})();");
        // With no listener attached, only the visibility and script steps happen. A listener of
        // any type other than ActivityMarsNow.MarsListener makes the cast throw
        // ClassCastException.
        MarsView.OnMarsTouchListener listener = marsView.onMarsTouchListener;
        if (listener != null) {
            ActivityMarsNow.MarsListener activityListener = (ActivityMarsNow.MarsListener) listener;
            ((ActivityMarsNowBinding) activityListener.outer.viewBinding).loadingPb.setProgress(progress, true);
        }
    }
}
