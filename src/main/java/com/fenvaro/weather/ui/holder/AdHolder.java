/*
 * Recycler row that shows a banner ad and a native ad. While the holder is built, initViews finds
 * both containers and requests the banner; when the banner loads, it is shown and the native
 * container gets 10 dp top, left and right margins. bindData loads the native ad only when the
 * weather data has daily entries, and destroyAd frees the ad view held in adContainer.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import lib.shared.weather.base.model.WeatherData;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.common.util.DensityUtil;

import ads.sdk.core.api.manager.AdManager;
import ads.sdk.core.api.AdListenerAdapter;

import java.util.List;

import weather.forecast.channel.R;

public class AdHolder extends BaseHolder {

    public ViewGroup nativeAdContainer;

    /**
     * Set to true by the banner load callback.
     */
    public boolean adLoaded;
    public ViewGroup bannerAdContainer;

    /**
     * initViews, and with it loadAd, runs inside the BaseHolder constructor, before this body
     * assigns adLoaded.
     */
    public AdHolder(View itemView, int viewType) {
        super(itemView, viewType);
        adLoaded = false;
        setIsRecyclable(true);
    }


    @Override
    public void initViews(View view) {
        nativeAdContainer = view.findViewById(R.id.holder_native_ad);
        bannerAdContainer = view.findViewById(R.id.banner_native_ad);
        // loadAd must come after both lookups, because the request and its callback use
        // bannerAdContainer and nativeAdContainer.
        loadAd(view);
    }

    /**
     * Destroys adContainer as an AdView or a UnifiedNativeAdView; a null container or any other
     * type is left alone.
     */
    public void destroyAd() {
        if (adContainer == null) {
            return;
        }
        if (adContainer instanceof AdView) {
            ((AdView) adContainer).destroy();
        } else if (adContainer instanceof UnifiedNativeAdView) {
            ((UnifiedNativeAdView) adContainer).destroy();
        }
    }

    public void bindData(WeatherData data) {
        if (data == null) {
            return;
        }
        weatherData = data;
        List<DailyWeatherEntity> dailyWeather = weatherData.getDailyWeather();
        if (!NetworkUtils.isEmpty(dailyWeather)) {
            WeatherFormatter.loadNativeAd(nativeAdContainer);
            try {
                // The 10 dp margins are applied only while the banner is visible; the cast to
                // RecyclerView.LayoutParams and the update sit in a try, so a failure is printed
                // and skipped.
                if (bannerAdContainer.getVisibility() == View.VISIBLE) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) nativeAdContainer.getLayoutParams();
                    params.topMargin = (int) DensityUtil.dpToPx(10);
                    params.leftMargin = (int) DensityUtil.dpToPx(10);
                    params.rightMargin = (int) DensityUtil.dpToPx(10);
                    nativeAdContainer.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void loadAd(View view) {
        // The returned ad view is stored in adContainer so destroyAd can free it later.
        adContainer = AdManager.getInstance().loadTypedBanner(view.getContext(), bannerAdContainer, 0, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                // Visibility is set first, so the check below always passes inside this callback.
                bannerAdContainer.setVisibility(View.VISIBLE);
                try {
                    if (bannerAdContainer.getVisibility() == View.VISIBLE) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) nativeAdContainer.getLayoutParams();
                        params.topMargin = (int) DensityUtil.dpToPx(10);
                        params.leftMargin = (int) DensityUtil.dpToPx(10);
                        params.rightMargin = (int) DensityUtil.dpToPx(10);
                        nativeAdContainer.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
