package ads.sdk.core.api.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.google.android.gms.ads.AdView;

import ads.sdk.core.api.AdListenerAdapter;
import app.ads2.ResultCallback;
import com.fenvaro.promotion.ads.helper.AdHelper;

/**
 * Loads banners into containers through the app's ad helper and reports a filled one to the
 * listener.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Loads a banner into the container; returns the container. */
    public ViewGroup loadBanner(Context context, ViewGroup container, AdListenerAdapter listener) {
        AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance())
                .loadBannerAd(context, container, new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object result) {
                        listener.onAdLoaded();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onAdFailed(error);
                    }
                });
        return container;
    }

    /** Same as {@link #loadBanner}; the type picks no other format here. */
    public ViewGroup loadTypedBanner(Context context, ViewGroup container, int type, AdListenerAdapter listener) {
        return loadBanner(context, container, listener);
    }

    /** Loads a banner into the container; returns its AdView once one is in it, else null. */
    public AdView loadAd(Context context, ViewGroup container, AdListenerAdapter listener) {
        loadBanner(context, container, listener);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView) {
                return (AdView) container.getChildAt(i);
            }
        }
        return null;
    }
}
