package runner;

import com.fenvaro.weather.view.mars.MarsView;

/**
 * A delayed step on a MarsView, picked by kind. Kind 1 (after a touch ends) asks the page whether
 * its splash is still shown; the page answers through _onSplashVisibilityChanged.
 */
public final class DelayedRunnable implements Runnable {
    public final MarsView view;
    public final int kind;

    public DelayedRunnable(MarsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('splash');if (ele.length == 0){window.android._onSplashVisibilityChanged(false);return;}else {window.android._onSplashVisibilityChanged(true);}})();");
        }
    }
}
