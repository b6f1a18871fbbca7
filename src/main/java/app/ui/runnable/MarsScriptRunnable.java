package app.ui.runnable;

import com.airbnb.lottie.LottieTask;
import com.fenvaro.weather.view.mars.MarsView;

public final class MarsScriptRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MarsScriptRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // For kind 0, the page reports through _onPageVisibilityChanged whether any 'visible'
        // element exists. Every other kind value calls LottieTask.a.
        switch (kind) {
            case 0:
                ((MarsView) target).loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('visible');if (ele.length == 0){window.android._onPageVisibilityChanged(false);return;}else {window.android._onPageVisibilityChanged(true);}})();");
                break;
            case 1:
            default:
                LottieTask.a((LottieTask) target);
                break;
        }
    }
}
