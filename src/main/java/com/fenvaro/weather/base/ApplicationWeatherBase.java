package com.fenvaro.weather.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import ads.UnitPreferences;

import app.ads2.IAdsSource;

import com.fenvaro.promotion.ads.helper.AdHelper;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Application base shared by the weather app variants. Holds the running instance, starts the
 * preferences, the weather data and (unless the variant starts them itself) the ad sources, and asks
 * the variant for its screens, icons, purchase state and ad sources.
 */
public abstract class ApplicationWeatherBase extends AbstractApplication {
    private static ApplicationWeatherBase instance;

    /**
     * The MSN news page kept alive between visits of the news card; dropped when the main screen
     * goes away.
     */
    public WebView msnWebView;

    public static ApplicationWeatherBase getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UnitPreferences.init(this);
        app.notification.NotificationPrefs.appContext = this;
        appcontext.AppContextHolder.context = this;
        WeatherDataSource.init(this);
        if (!isManuallyInit()) {
            AdHelper.Companion.getInstance(this).init(adsSources());
        }
    }

    public void removeMsnWebView() {
        WebView webView = msnWebView;
        if (webView != null) {
            msnWebView = null;
            webView.stopLoading();
            webView.destroy();
        }
    }

    // The answers of WidgetCallback, for the widgets' callback object to pass on.

    /** The saved city after the given one (wrapping round); the same id when there is no other. */
    public int nextLocationId(int currentLocationId) {
        ArrayList<WeatherData> cities = WeatherDataSource.getWeatherDataList();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).cityInfo.id == currentLocationId) {
                return cities.get((i + 1) % cities.size()).cityInfo.id;
            }
        }
        return cities.isEmpty() ? currentLocationId : cities.get(0).cityInfo.id;
    }

    /** Opens the city management (through the intent station and the main screen). */
    public Intent[] changeLocationIntents() {
        Intent intent = new Intent(this, getIntentStationClass());
        intent.putExtra("widget_come", true);
        intent.putExtra("to_manager_activity", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return new Intent[]{intent};
    }

    /** Opens the app from a widget (through the intent station). */
    public Intent[] launchIntents(int type) {
        Intent intent = new Intent(this, getIntentStationClass());
        intent.putExtra("widget_come", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return new Intent[]{intent};
    }

    public abstract int getNotificationIconResId();

    public abstract boolean isAdsMuted();

    /** True when the user has bought the ad-free (platinum) version. */
    public abstract boolean isPlatinum();

    public abstract Class<? extends Activity> getMainClass();

    /** The activity that widget, notification and shortcut taps go through. */
    public abstract Class<? extends Activity> getIntentStationClass();

    public abstract int getWeatherBackgroundResourceId(int weatherCode);

    public abstract int getWeatherIconNameFenvaroStd(int weatherCode);

    public abstract int getWeatherDarkIconNameFenvaroStd(int weatherCode);

    public abstract boolean isAqiNativeAd();

    /** The ad sources to set up; empty when no ads are shown. */
    public abstract List<IAdsSource> adsSources();

    public abstract String getAppName();

    public abstract String getAppPromotionName();

    public abstract int vipLevel();

    /** The intents that open the purchase page. */
    public abstract Intent[] vipPageIntents();

    public abstract int getDefaultDatasource();

    /** True when the variant starts the ad sources itself instead of in onCreate. */
    public abstract boolean isManuallyInit();

    /**
     * Asked by the home-screen widgets: which city comes after the shown one, and which screens open
     * from a widget.
     */
    public interface WidgetCallback {
        int nextLocationId(int currentLocationId);

        Intent[] changeLocationIntents();

        Intent[] launchIntents(int type);
    }
}
