/*
 * Runs a page script through the MarsView's loadUrl. The script reports through
 * window.android._onPaneVisibilityChanged whether any element with class transmissions_panel
 * exists: false when none is found, true otherwise.
 */
package app.ui.runnable;

import com.fenvaro.weather.view.mars.MarsView;

public final class MarsPaneRunnable implements Runnable {
    public final MarsView view;

    public MarsPaneRunnable(MarsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('transmissions_panel');if (ele.length == 0){window.android._onPaneVisibilityChanged(false);return;}else {window.android._onPaneVisibilityChanged(true);}})();");
    }
}
