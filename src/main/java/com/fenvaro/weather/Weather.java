package com.fenvaro.weather;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.j0_2;

import ads100.Ads100Platform;
import ads100.AdType100;
import ads100.AdType102;
import ads100.AdType103;

import ads200.Ads200Platform;
import ads200.AdType200;
import ads200.AdType201;
import ads200.AdType202;
import ads200.AdType203;
import ads200.AdType204;
import ads200.AdType205;
import ads200.AdType206;

import ads300.Ads300Platform;
import ads300.AdType300;
import ads300.AdType301;
import ads300.AdType302;
import ads300.AdType303;
import ads300.AdType304;
import ads300.AdType305;
import ads300.AdType306;
import ads300.AdType308;

import ads400.Ads400Platform;
import ads400.AdType400;

import adplatform.AdPlatform;
import adplatform.AdPlatform100;
import adplatform.AdPlatform200;
import adplatform.AdPlatform300;
import adplatform.AdPlatform400;

import adsettings.AdsSettings;

import adsource.AdsSource;
import adsource.PlatformAdsSource;

import adtype.AdType;

import appads.WeatherAdsSource;

import appconfig.AppConfig;

import appstate.AppState;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsUtils;

/**
 * Application subclass that supplies the ad sources and sets startup flags.
 */
public class Weather extends ApplicationWeather {


    @Override
    public List<AdsSource> adsSources() {
        // The list stays empty for ad-free users, so no ad source is offered at all.
        List<AdsSource> list = new ArrayList<>();
        if (!AppState.isAdFree()) {
            //广告处理
            AdsSettings settings = WeatherAdsSource.settings;
            PlatformAdsSource source = new WeatherAdsSource();
            // Slot keys 0 to 3 set the platform order and do not match the platform numbers. For
            // example, slot 0 holds the 200 platform and slot 1 holds the 100 platform.
            SparseArray<AdPlatform> platforms = source.platforms;
            AdPlatform200 platform200 = new Ads200Platform();
            SparseArray<AdType> types200 = platform200.adTypes;
            types200.put(200, new AdType200());
            types200.put(201, new AdType201());
            types200.put(202, new AdType202());
            types200.put(203, new AdType203());
            types200.put(204, new AdType204());
            types200.put(205, new AdType205());
            types200.put(206, new AdType206());
            platforms.put(0, platform200);
            AdPlatform100 platform100 = new Ads100Platform();
            // Only the type keys put here exist, so SparseArray.get returns null for any other
            // key, such as 101.
            platform100.adTypes.put(100, new AdType100());
            platform100.adTypes.put(102, new AdType102());
            platform100.adTypes.put(103, new AdType103());
            platforms.put(1, platform100);
            // SparseArray keeps its keys sorted, so the out-of-order puts below still iterate as
            // 300, 301 through 306, then 308. Key 307 is never registered.
            AdPlatform300 platform300 = new Ads300Platform();
            platform300.adTypes.put(301, new AdType301());
            platform300.adTypes.put(302, new AdType302());
            platform300.adTypes.put(303, new AdType303());
            platform300.adTypes.put(300, new AdType300());
            platform300.adTypes.put(304, new AdType304());
            platform300.adTypes.put(308, new AdType308());
            platform300.adTypes.put(305, new AdType305());
            platform300.adTypes.put(306, new AdType306());
            platforms.put(2, platform300);
            AdPlatform400 platform400 = new Ads400Platform();
            platform400.adTypes.put(400, new AdType400());
            platforms.put(3, platform400);
            list.add(source);
        }
        return list;
    }

    @Override
    public int store() {
        return 0;
    }

    @Override
    public boolean isAdsMuted() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This value is written on every start, after super.onCreate.
        PrefsUtils.putBoolean(AppState.appContext, "weather_pro_v", false);
        AppConfig.enabled = true;
    }

    @Override
    public void notifyStatisticsEvent(Context context) {
        j0_2.a(context);
    }
}
