package nativead;

import adunit.AdUnit;
import app.ads2.ResultCallback;

/**
 * Hears the load of a native ad view's ad (kind 0: a BaseNativeAdView). With no ad the view stays
 * hidden and may ask again on its next attach.
 */
public final class NativeAdLoadCallback implements ResultCallback<AdUnit> {
    public final int kind;
    public final BaseNativeAdView view;

    public NativeAdLoadCallback(int kind, BaseNativeAdView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onResult(AdUnit result) {
        view.onAdLoaded(result.nativeAd);
    }

    @Override
    public void onError(String error) {
        view.adRequested = false;
    }
}
