/*
 * Loads ads into caller-supplied containers through the shared AdHelper singleton and shows them
 * later. loadAd and loadActivityAd record the requested kind in adType, and showAd reads adType to
 * pick the matching helper call, so a load has to come before the show for the right branch to
 * run. refreshAd limits banner reloads using lastShownTime.
 */
package weather.ads;

import com.fenvaro.weather.R;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import adlayout.BannerAdLifecycleObserver;
import adlayout.LayoutChangeListener;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;

public final class AdController {

    /**
     * Minimum gap between reloads in refreshAd, in milliseconds.
     */
    private static final long TIME_THRESHOLD = 60 * 1000; // 1分钟
    /**
     * This field is static, so every AdController shares it; refreshAd resets it to 1.
     */
    public static int retryCount = 1;

    /**
     * Starts at zero, so the first refreshAd call passes the threshold and loads.
     */
    public long lastShownTime;
    /**
     * Zero until a load sets it; showAd does nothing for any value outside 1 to 5.
     */
    public int adType;

    public void loadAd(Context context, ViewGroup container) {
        if (container == null) {
            return;
        }
        // A container that already has children is left alone, so repeated calls do not add a
        // second banner.
        if (container.getChildCount() > 0) {
            return;
        }
        // Set before the load starts, so a later showAd takes the banner branch.
        adType = 3;

        // 随布局变化调整广告边距，并跟随生命周期移除监听
        try {
            // Margin tracking applies only to lifecycle-aware contexts; other contexts still reach
            // the banner load below.
            if (context instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
                int padding = container.getResources().getDimensionPixelOffset(R.dimen.ad_container_padding);
                int bottomMargin = container.getResources().getDimensionPixelOffset(R.dimen.ad_container_bottom_margin);
                LayoutChangeListener listener = new LayoutChangeListener(padding, container, bottomMargin);

                container.addOnLayoutChangeListener(listener);

                BannerAdLifecycleObserver observer = new BannerAdLifecycleObserver(container, listener);
                lifecycle.addObserver(observer);
            }
        } catch (Throwable e) {
            // A failure during margin setup is only logged, so the banner load still runs.
            e.printStackTrace();
        }

        // This listener makes the container visible when the banner arrives and hides it on error.
        AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).loadBannerAd(context, container, new AdLoadListenerForView(container));
    }

    public void showAd(ViewGroup containerLeft) {
        if (containerLeft == null) return;

        switch (adType) {
            case 1:
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).showNativeAdBySource(300, containerLeft);
                break;
            case 2:
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).showNativeAd(containerLeft);
                break;
            case 3:
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).showBannerAdBySource(206, containerLeft);
                break;
            case 4:
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).showBannerAdBySource(202, containerLeft);
                break;
            case 5:
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).showNativeAdBySource(302, containerLeft);
                break;
        }
    }


    public void refreshAd(Context context, FrameLayout container) {
        // Math.abs also counts a timestamp that lies in the future. For example, a lastShownTime
        // 30 s ahead of now gives 30000, which is under 60000, so the reload is skipped.
        if (Math.abs(System.currentTimeMillis() - lastShownTime) >= TIME_THRESHOLD) {
            retryCount = 1;
            // The timestamp is set before loadAd, so the window restarts even when loadAd returns
            // early on a null or filled container.
            lastShownTime = System.currentTimeMillis();
            loadAd(context, container);
        }
    }


    public void loadActivityAd(BaseActivity activity, ViewGroup container) {
        // Makes showAd use the native branch for this load.
        adType = 2;
        AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).loadNativeAd(activity, container);
    }

    public static abstract class AdSlot {
    }
}
