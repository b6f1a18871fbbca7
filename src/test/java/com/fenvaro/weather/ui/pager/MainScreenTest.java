package com.fenvaro.weather.ui.pager;

import com.fenvaro.weather.WithWeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ads.UnitFormatter;
import app.weather.refresh.WeatherPagerItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/** Main screen: a page per city, pull-to-refresh, the data-source label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The data layer dates its weather with System.currentTimeMillis(); Robolectric moves that clock with
// the looper only in instrumented classes, so the data layer is instrumented for "half an hour later".
@Config(instrumentedPackages = "fenvaro.lib.weather.weather_data")
public class MainScreenTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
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
}
