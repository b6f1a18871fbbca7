package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvaro.promotion.ads.helper.AdHelper;

import java.util.ArrayList;
import java.util.List;

import DataModels.AirQualityData;
import DataModels.LocationInfo;
import aqirepository.AqiRepository;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import app.events.CityDataNotifier;
import ads.UnitPreferences;
import app.graphics.shape.AqiAdLoaderCallback;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * What the air-quality pages need from the weather app: its saved cities and its banner ads.
 */
public class AqiHelper {
    /** The saved city with this id, or null when there is none. */
    public LocationInfo getCityData(int cityId) {
        WeatherData data = WeatherDataSource.getWeatherData(cityId);
        return data == null ? null : data.locationInfo;
    }

    /** The saved cities in their list order. */
    public List<LocationInfo> getCitiesList() {
        List<LocationInfo> cities = new ArrayList<>();
        for (WeatherData data : WeatherDataSource.getWeatherDataList()) {
            cities.add(data.locationInfo);
        }
        return cities;
    }

    public int getCitiesCount() {
        return WeatherDataSource.getCityCount();
    }

    /**
     * Loads a banner into the container unless ads are removed or the user is VIP; returns the
     * ad's view, or null when no ad was placed.
     */
    public View loadAd(Activity activity, FrameLayout container, AqiAdLoaderCallback callback) {
        if (activity == null || UnitPreferences.isAdsRemoved() || UnitPreferences.isVipUser()) {
            return null;
        }
        AdHelper.Companion.get(activity.getApplication()).loadBannerAd(activity, container);
        if (container.getChildCount() > 0) {
            callback.onAdLoaded();
            return container.getChildAt(0);
        }
        callback.onAdFailed("no ad");
        return null;
    }

    /** Takes the ad's view out of its container. */
    public void releaseAd(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /** Whether the AQI page shows a native ad instead of a banner (the application decides). */
    public boolean isAqiNativeAd() {
        ApplicationWeatherBase application = ApplicationWeatherBase.getInstance();
        return application != null && application.isAqiNativeAd();
    }

    /** The city's air quality with its forecast days, or null while the city has none. */
    public AirQualityData getAirQualityData(int cityId) {
        return AqiRepository.instance.getAirQualityData(cityId);
    }

    /**
     * Fetches the city's air quality again; when the fetch ends (with or without data) the AQI
     * pages hear it through CityDataNotifier.notifyDataRefreshed.
     */
    public void onRefreshingData(final int cityId) {
        final WeatherData data = WeatherDataSource.getWeatherData(cityId);
        if (data == null) {
            CityDataNotifier.notifyDataRefreshed(cityId);
            return;
        }
        data.addListener(new WeatherData.UpdateListener() {
            @Override
            public void onUpdateSucceed(int flags) {
                done();
            }

            @Override
            public void onUpdateFailed(int flags, boolean fromUser) {
                done();
            }

            private void done() {
                data.removeListener(this);
                CityDataNotifier.notifyDataRefreshed(cityId);
            }
        });
        data.requestUpdate(WeatherData.FLAG_AQI, true);
    }

    /** Whether it is daytime in the city now (its current conditions are not the night's). */
    public boolean isLightDay(int cityId) {
        WeatherData data = WeatherDataSource.getWeatherData(cityId);
        return data == null || data.currentLocation == null || !data.currentLocation.isNight;
    }
}
