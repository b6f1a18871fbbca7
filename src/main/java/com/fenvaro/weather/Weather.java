/*
 * Application class that returns itself as a typed singleton, keeps the last share-screen capture
 * for reuse, and builds the ad sources the base class asks for. adsSources returns an empty list
 * when isPlatinum() is true. Otherwise it returns a single AdsModule whose platforms array holds
 * four platforms under keys 0 to 3, each carrying its own ad units keyed by number. onCreate
 * writes a false flag to shared preferences after the base startup runs, while store and
 * isAdsMuted report fixed values.
 */
package com.fenvaro.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.fragment.app.j0_2;

import adcache.AdsCacheClearable;

import adsplatform.AdsPlatform;

import adunit.AdUnit;

import ads.PreferenceStore;
import ads.UnitPreferences;

import app.ads.revenue.AdsModule;
import app.ads2.AdsSource;
import app.ads2.IAdsSource;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import primary.PrimaryAds200;
import primary.PrimaryAds201;
import primary.PrimaryAds202;
import primary.PrimaryAds203;
import primary.PrimaryAds204;
import primary.PrimaryAds205;
import primary.PrimaryAds206;
import primary.PrimaryPlatform;

import quaternary.QuaternaryAds400;
import quaternary.QuaternaryPlatform;

import secondary.SecondaryAds100;
import secondary.SecondaryAds102;
import secondary.SecondaryAds103;
import secondary.SecondaryPlatform;

import tertiary.TertiaryAds300;
import tertiary.TertiaryAds301;
import tertiary.TertiaryAds302;
import tertiary.TertiaryAds303;
import tertiary.TertiaryAds304;
import tertiary.TertiaryAds305;
import tertiary.TertiaryAds306;
import tertiary.TertiaryAds308;
import tertiary.TertiaryPlatform;

import java.util.ArrayList;
import java.util.List;

public class Weather extends ApplicationWeather {

    /** The last screen capture of the share screen, kept for later shares. */
    private Bitmap screenCaptureBitmap;

    public static Weather getInstance() {
        // The cast holds only when the running application object is this class; any other type
        // throws ClassCastException.
        return (Weather) ApplicationWeatherBase.getInstance();
    }

    public Bitmap getScreenCaptureBitmap() {
        return screenCaptureBitmap;
    }

    public void setScreenCaptureBitmap(Bitmap bitmap) {
        // Keeps just the reference, so a null argument clears the stored capture.
        screenCaptureBitmap = bitmap;
    }

    @Override
    public List<IAdsSource> adsSources() {
        List<IAdsSource> list = new ArrayList<>();
        // In platinum mode nothing is built and the returned list is empty.
        if (!isPlatinum()) {
            //广告处理
            AdsCacheClearable settings = AdsModule.Companion.getAdConfig();
            AdsSource source = new AdsModule();
            // The module's own array is filled in place through this reference, so the source
            // added at the end carries every platform put below.
            SparseArray<AdsPlatform> platforms = source.platforms;
            PrimaryPlatform platform200 = new PrimaryPlatform();
            SparseArray<AdUnit> types200 = platform200.formats;
            types200.put(200, new PrimaryAds200());
            types200.put(201, new PrimaryAds201());
            types200.put(202, new PrimaryAds202());
            types200.put(203, new PrimaryAds203());
            types200.put(204, new PrimaryAds204());
            types200.put(205, new PrimaryAds205());
            types200.put(206, new PrimaryAds206());
            // Platform keys run from 0 to 3, while the unit keys inside each platform use their
            // own numbers, here 200 to 206.
            platforms.put(0, platform200);
            SecondaryPlatform platform100 = new SecondaryPlatform();
            platform100.formats.put(100, new SecondaryAds100());
            platform100.formats.put(102, new SecondaryAds102());
            platform100.formats.put(103, new SecondaryAds103());
            platforms.put(1, platform100);
            TertiaryPlatform platform300 = new TertiaryPlatform();
            platform300.formats.put(301, new TertiaryAds301());
            platform300.formats.put(302, new TertiaryAds302());
            platform300.formats.put(303, new TertiaryAds303());
            // SparseArray keeps its keys sorted, so putting 300 after 303 does not change
            // iteration order; 300 still comes first.
            platform300.formats.put(300, new TertiaryAds300());
            platform300.formats.put(304, new TertiaryAds304());
            platform300.formats.put(308, new TertiaryAds308());
            platform300.formats.put(305, new TertiaryAds305());
            platform300.formats.put(306, new TertiaryAds306());
            platforms.put(2, platform300);
            QuaternaryPlatform platform400 = new QuaternaryPlatform();
            platform400.formats.put(400, new QuaternaryAds400());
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
        // Runs after super.onCreate, so on every launch the flag stored under weather_pro_v is
        // reset to false once the base startup is done.
        UnitPreferences.putBoolean(PreferenceStore.shared, "weather_pro_v", false);
    }

    public void notifyStatisticsEvent(Context context) {
        j0_2.a(context);
    }
}
