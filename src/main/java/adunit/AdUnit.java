package adunit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.AdVisibilityListener;
import app.ads2.ResultCallback;

/**
 * One ad format of an ad platform, registered under its format id (2xx banners, 3xx native ads,
 * 1xx interstitials, 4xx app-open ads). Loads its ad through the Google Mobile Ads SDK and reports
 * the unit itself on success or the SDK's message on failure.
 */
public abstract class AdUnit {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_NATIVE = 2;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int TYPE_APP_OPEN = 4;

    /** The format id the unit is registered under. */
    public final int id;
    public final int type;
    /** The SDK's ad unit id; the app's own ids are not part of the sources. */
    public String adUnitId = "";

    /** The ad loaded last, until shown or released. */
    public AdView bannerView;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public AppOpenAd appOpenAd;
    public boolean loading;

    protected AdUnit(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Loads the ad; banners and native ads are put into the container when they arrive. The
     * callback gets this unit or the failure message.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Context context, ViewGroup container, ResultCallback callback) {
        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        switch (type) {
            case TYPE_BANNER: {
                AdView adView = new AdView(context);
                adView.setAdUnitId(adUnitId);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        loading = false;
                        release(container);
                        bannerView = adView;
                        if (container != null) {
                            container.addView(adView);
                        }
                        if (callback != null) callback.onResult(AdUnit.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        loading = false;
                        adView.destroy();
                        if (callback != null) callback.onError(error.getMessage());
                    }
                });
                adView.loadAd(request);
                return;
            }
            case TYPE_NATIVE: {
                AdLoader loader = new AdLoader.Builder(context, adUnitId)
                        .forNativeAd(ad -> {
                            loading = false;
                            release(container);
                            nativeAd = ad;
                            if (callback != null) callback.onResult(AdUnit.this);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                                loading = false;
                                if (callback != null) callback.onError(error.getMessage());
                            }
                        })
                        .build();
                loader.loadAd(request);
                return;
            }
            case TYPE_INTERSTITIAL:
                InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        loading = false;
                        interstitialAd = ad;
                        if (callback != null) callback.onResult(AdUnit.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        loading = false;
                        if (callback != null) callback.onError(error.getMessage());
                    }
                });
                return;
            default:
                AppOpenAd.load(context, adUnitId, request, new AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                        if (callback != null) callback.onResult(AdUnit.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        loading = false;
                        if (callback != null) callback.onError(error.getMessage());
                    }
                });
        }
    }

    /** True when a full-screen ad (interstitial or app-open) is loaded and waiting. */
    public boolean isReady() {
        return interstitialAd != null || appOpenAd != null;
    }

    /**
     * Shows the loaded full-screen ad. Returns false when there is none; the listener then hears
     * nothing.
     */
    public boolean show(Activity activity, AdVisibilityListener listener) {
        FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) listener.onAdShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) listener.onAdDismissed();
            }
        };
        if (interstitialAd != null) {
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            ad.setFullScreenContentCallback(contentCallback);
            ad.show(activity);
            return true;
        }
        if (appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.setFullScreenContentCallback(contentCallback);
            ad.show(activity);
            return true;
        }
        return false;
    }

    /** Drops the loaded ad and takes a shown banner out of the container. */
    public void release(ViewGroup container) {
        if (bannerView != null) {
            View parent = (View) bannerView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bannerView);
            }
            bannerView.destroy();
            bannerView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }
}
