package app.ui.runnable;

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
        // element exists. Every other kind value does nothing.
        switch (kind) {
            case 0:
                ((MarsView) target).loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('visible');if (ele.length == 0){window.android._onPageVisibilityChanged(false);return;}else {window.android._onPageVisibilityChanged(true);}})();");
                break;
            // Other kinds were Lottie's own step that hands a LottieTask's result to its listeners (private in
            // LottieTask, merged into this class by the build); Lottie does that itself, and nothing here posts them.
            case 1:
            default:
                break;
        }
    }
}
