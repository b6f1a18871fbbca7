package net.fenvaro.android.xmlparser.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a collapsible banner's container within bounds: once its content grows past the largest
 * banner height it is set back to the banner size.
 */
public final class BannerResizeListener implements View.OnLayoutChangeListener {
    public final int maxBannerHeight;
    public final ViewGroup container;
    public final int bannerSize;

    public BannerResizeListener(int maxBannerHeight, ViewGroup container, int bannerSize) {
        this.maxBannerHeight = maxBannerHeight;
        this.container = container;
        this.bannerSize = bannerSize;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top > maxBannerHeight) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params != null && params.height != bannerSize) {
                params.height = bannerSize;
                container.post(() -> container.setLayoutParams(params));
            }
        }
    }
}
