/*
 * Preloads and shows interstitial ads through AdHelper, passing an empty string and false on both
 * calls. showAdOrRun wraps the show so that the caller's continuation runs after the ad is
 * dismissed, or right away when nothing was shown.
 */
package weather.ads;

import android.app.Activity;
import android.content.Context;

import app.ads2.AdVisibilityListener;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;

public final class AdManager {

    public interface DismissCallback { void onDone(); }
    public static Boolean adShownFlag = false;
    public static boolean adLoadingFlag = false;

    public static void preloadAd(Context context){
        // The context must be an Activity; any other Context throws ClassCastException at this
        // cast.
        AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).loadInterstitialAd(((Activity)context), "",false, null);
    }


    /**
     * 有插页就展示，关闭后回调；没有展示则直接回调
     */
    public static void showAdOrRun(Context context, DismissCallback dismissCallback) {
        boolean shown = showInterstitial(context,new AdVisibilityListener() {
                            @Override
                            public void onAdShown() {

                            }

                            @Override
                            public void onAdDismissed() {
                                dismissCallback.onDone();
                            }
                        });
        // Nothing was shown, so the continuation runs here instead of from onAdDismissed.
        if (!shown) {
            dismissCallback.onDone();
        }
    }

    public static boolean showInterstitial(Context context, final AdVisibilityListener listener) {
        return AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(
                (Activity)context,
                "",
                false,
                listener
        );
    }
}
