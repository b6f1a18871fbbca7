/*
 * Builds a native ad view that asks for a large ad when it is attached to a window and destroys
 * the ad when it is detached. Requests go through the application-wide AdHelper instance, with a
 * NativeAdLoadCallback bound to this view. The adRequested flag, set before loading, stops
 * repeated attaches from sending a second request.
 */
package com.weather.lib_common_api.ad;

import nativead.BaseNativeAdView;
import nativead.NativeAdLoadCallback;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.fenvaro.promotion.ads.helper.AdHelper;

import rating.AppRater;

import java.util.Map;

import v2.AdsPrefsKey;

public class LargeNativeAdAutoView extends BaseNativeAdView {
    /**
     * Color maps keyed by int ids, filled by the setters below; this class only stores them.
     */
    public Map<Integer, Integer> bgIdAndColorMap;
    public Map<Integer, Integer> textIdAndColorMap;

    public LargeNativeAdAutoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only tall screens load the large ad, and only once while no ad is held
        if (Resources.getSystem().getDisplayMetrics().heightPixels >= 1850 && !AppRater.isAdFree(getContext()) && !adRequested && this.nativeAd == null) {
            // Set before loadAd so a detach and re-attach while the request is pending cannot
            // start a second load.
            adRequested = true;
            adLoaded = false;
            Application application = (Application) getContext().getApplicationContext();
            LargeNativeAdAutoView largeNativeAdAutoView = this;
            AdsPrefsKey<AdHelper, Application> adsPrefsKey = AdHelper.prefsKey;
            // Uses the application context rather than the view's context to get the shared
            // AdHelper instance.
            AdHelper instance = AdHelper.holder.getInstance(application);
            Context context = getContext();
            instance.loadAd(context, largeNativeAdAutoView, 1, false, new NativeAdLoadCallback(0, this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the held ad whenever the view leaves the window.
        destroyAd();
    }

    public void setBgIdAndColorMap(Map<Integer, Integer> map) {
        this.bgIdAndColorMap = map;
    }

    public void setTextIdAndColorMap(Map<Integer, Integer> map) {
        this.textIdAndColorMap = map;
    }
}
