package cards;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/** The JMA map card's "more" row: shows the map full screen (the card hides the map's own button). */
public final class MapMoreClickListener implements View.OnClickListener {
    public final _JmaMapWebView webView;

    public MapMoreClickListener(_JmaMapWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        if (webView != null) {
            webView.toggleFullscreen();
        }
    }
}
