package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The JMA (Japan Meteorological Agency) regional map page in a web view, with an optional
 * full-screen button drawn by the page.
 */
public class _JmaMapWebView extends WebView {
    public boolean fullscreenBtnVisible = true;
    public boolean fullscreen;

    public _JmaMapWebView(Context context) {
        super(context);
    }

    public _JmaMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullscreenBtnVisible(boolean visible) {
        fullscreenBtnVisible = visible;
    }

    /** The map's height in its card, kept while it fills the screen. */
    private int cardHeight;

    /** Switches the map between its card size and the whole screen's height. */
    public void toggleFullscreen() {
        fullscreen = !fullscreen;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (fullscreen) {
            cardHeight = params.height;
            params.height = getResources().getDisplayMetrics().heightPixels;
        } else {
            params.height = cardHeight;
        }
        setLayoutParams(params);
        requestLayout();
    }
}
