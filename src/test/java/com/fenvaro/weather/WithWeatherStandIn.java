package com.fenvaro.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import DataModels.AlertItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import stubs.weatherapi.WeatherApiServer;

/** Runs the weather API stand-in for a test class and points the app at it (fenvaro.weather.api);
 *  closes the screens a test opened, so their observers of the app's static LiveData do not
 *  outlive it. */
public abstract class WithWeatherStandIn {
    protected static WeatherApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WeatherApiServer();
        System.setProperty("fenvaro.weather.api", "http://127.0.0.1:" + server.start(0) + "/");
    }

    /** A place to save, as a city found by search carries it (the time zone may be null). */
    public static AlertItem place(String name, double lat, double lon, String zone) {
        AlertItem place = new AlertItem();
        place.name = name;
        place.latitude = lat;
        place.longitude = lon;
        place.timeZone = zone;
        return place;
    }

    /** Screens a test started itself (not as a user). */
    static final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() throws InterruptedException {
        // Let updates still running on the data threads post their results within this test,
        // not into the next one's start.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) WeatherData.executors.pool;
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        User.closeAll();
        for (ActivityController<?> controller : opened) controller.close();
        opened.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
