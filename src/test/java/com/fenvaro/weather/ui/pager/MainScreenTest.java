package com.fenvaro.weather.ui.pager;

import com.fenvaro.weather.WithWeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;


import com.fenvaro.weather.R;
import com.fenvaro.weather.Shots;
import com.fenvaro.weather.User;
import com.fenvaro.weather.dynamic.detail.Snowy;
import com.fenvaro.weather.dynamic.detail.Sunny;
import com.fenvaro.weather.dynamic.detail.Windy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;

import ads.UnitFormatter;
import animation.AnimUtils;
import app.weather.refresh.WeatherPagerItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/** Main screen: a page per city, pull-to-refresh, the data-source label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The data layer dates its weather with System.currentTimeMillis(); Robolectric moves that clock with
// the looper only in instrumented classes, so the data layer is instrumented for "half an hour later",
// and utils (ThemeResolver's day or night) for a set hour.
@Config(instrumentedPackages = {"fenvaro.lib.weather.weather_data", "utils"})
public class MainScreenTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        // The weather background animates without end on a sunny day; with the Choreographer
        // paused its frames run as the clock moves instead of each frame moving the clock.
        ShadowChoreographer.setPaused(true);
        server.forcedStatus = 0;
        server.fixedNow = null;
        WeatherDataSource.reset();
        for (WeatherData city : WeatherDataSource.getCities()) WeatherDataSource.remove(city.location.id);
        WeatherDataSource.setDataSource(1);
    }

    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static WeatherData add(String name) {
        return WeatherDataSource.addNow(WeatherDataSource.searchCities(name).get(0));
    }

    /** Tokyo as the stand-in finds it at its point, with its weather, as locating the device adds it. */
    static WeatherData tokyo() {
        WeatherData tokyo = WeatherDataSource.addNow(WeatherDataSource.searchByCoordinates(35.68, 139.76));
        assertTrue(tokyo.fetch(WeatherData.FLAGS_ONE_ANSWER));
        return tokyo;
    }

    static ActivityWeatherMain start() throws InterruptedException {
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().visible().get();
        settle(2000);
        layout(main);
        return main;
    }

    static void layout(ActivityWeatherMain main) {
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 540, 960);
    }

    static String shownTemp(ActivityWeatherMain main) {
        return main.viewBinding.tvSummaryTemp.getText().toString();
    }

    static String temp(WeatherData city) {
        return UnitFormatter.formatTemperatureDegrees(city.getCurrentList().get(0).temperature);
    }

    @Test
    public void twoCitiesGiveTwoPagesWithTheirOwnTemperature() throws Exception {
        WeatherData oslo = add("Oslo");
        WeatherData lima = add("Lima");
        ActivityWeatherMain main = start();
        assertEquals(2, main.pagerAdapter.getCount());
        assertEquals(temp(oslo), shownTemp(main));
        main.viewBinding.weatherMainPager.setCurrentItem(1);
        settle(1000);
        assertEquals(temp(lima), shownTemp(main));
        assertNotEquals(temp(oslo), temp(lima));

        layout(main);
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        main.getWindow().getDecorView().draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @Test
    public void pullToRefreshFetchesTheExpiredPage() throws Exception {
        add("Oslo");
        ActivityWeatherMain main = start();
        // Half an hour later the page's weather has expired; the user pulls the list down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        int before = server.requestCount;
        WeatherPagerItem page = main.pagerAdapter.getPage(0);
        page.refreshView.dragOffset = page.recyclerView.getHeight();
        page.refreshView.onStopNestedScroll(page.recyclerView, 0);
        assertTrue(page.refreshing);
        assertEquals(View.VISIBLE, main.viewBinding.tvUpdateState.getVisibility());
        settle(1500);
        assertTrue(server.requestCount > before);
        assertEquals(0, WeatherDataSource.getCities().get(0).getExpiredFlags(8));
    }

    @Test
    public void dataSourceLabelSwitchesSourceAndData() throws Exception {
        WeatherData oslo = add("Oslo");
        ActivityWeatherMain main = start();
        String accuWeather = shownTemp(main);
        main.viewBinding.weatherMainDatasourceTv.performClick();
        assertEquals("DATASOURCE_WORLD_WEATHER_ONLINE", main.viewBinding.weatherMainDatasourceTv.getText().toString());
        assertEquals(2, WeatherDataSource.getDataSourceType());
        settle(2000);
        assertEquals(temp(WeatherDataSource.getWeatherData(oslo.location.id)), shownTemp(main));
        assertNotEquals(accuWeather, shownTemp(main));
    }

    /** Tokyo at noon under the stand-in's clear sky of 2024-07-15: the sun's swing runs frame by frame. */
    @Test
    public void sunnyDaytimePageStaysResponsive() throws Exception {
        Instant noon = Instant.parse("2024-07-15T03:00:00Z");
        server.fixedNow = noon;
        SystemClock.setCurrentTimeMillis(noon.toEpochMilli());
        WeatherData tokyo = tokyo();
        ActivityWeatherMain main = start();
        Shots.png(main, "target/shots/main-sunny.png");
        assertEquals(temp(tokyo), shownTemp(main));
        Object sun = main.dynamicDrawable.pageFactory.getPage(0);
        assertTrue(sun instanceof Sunny);
        // A swing lasts 20 s; at its end the sun turns back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        float before = AnimUtils.animatorFor(sun).read("rotation");
        settle(500);
        float after = AnimUtils.animatorFor(sun).read("rotation");
        assertNotEquals(before, after, 0f);
        assertTrue(after + "", Math.abs(after) <= 54f);
    }

    /** A refresh that fails shows "update failed"; the cards it rebinds do not ask again at once. */
    @Test
    public void failedRefreshIsNotRepeatedAtOnce() throws Exception {
        WeatherData oslo = add("Oslo");
        assertTrue(oslo.fetch(WeatherData.FLAGS_ONE_ANSWER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        server.forcedStatus = 500;
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().visible().get();
        settle(1000);
        assertEquals(main.getString(R.string.weather_update_failed), main.viewBinding.tvUpdateState.getText().toString());
        int failed = server.requestCount;
        settle(2000);
        assertEquals(failed, server.requestCount);
    }

    /** At noon UTC of 2024-01-11 the stand-in has thunderstorms at 57N 28E and snow at 65N 155W. */
    @Test
    @Config(qualifiers = User.SCREEN)
    public void thunderstormShowsTheStormWithThunderAndSnowTheSnowflakes() throws Exception {
        Instant noon = Instant.parse("2024-01-11T12:00:00Z");
        server.fixedNow = noon;
        SystemClock.setCurrentTimeMillis(noon.toEpochMilli());
        WeatherDataSource.addNow(place("Storm", 57, 28, "UTC"));
        WeatherDataSource.addNow(place("Snow", 65, -155, "UTC"));
        User user = User.launch().idle(1500);
        ActivityWeatherMain main = user.follow();
        user.png("main-thunderstorm");
        assertTrue(main.dynamicDrawable.pageFactory.getPage(0) instanceof Windy);
        assertTrue(main.isThunderPlaying);
        user.swipe(main.viewBinding.weatherMainPager, -400, 0).idle(1000).png("main-snow");
        assertEquals(1, main.viewBinding.weatherMainPager.getCurrentItem());
        assertTrue(main.dynamicDrawable.pageFactory.getPage(1) instanceof Snowy);
        assertFalse(main.isThunderPlaying);
    }
}
