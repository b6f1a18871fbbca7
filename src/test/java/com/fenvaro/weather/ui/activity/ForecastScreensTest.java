package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.WithWeatherStandIn;

import com.fenvaro.weather.Shots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import DataModels.AlertItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import androidx.recyclerview.widget.RecyclerView;
import app.aqi.AqiCityPagerFragment;
import app.aqi.AqiMainFragment;
import app.soldenor.SoldeNorRemindFragment;
import app.weather.adapters.CityForecastAdapter;
import app.weather.detail.WeatherDetailFragment;
import com.fenvaro.weather.R;
import weather.daily.HeaderViewHolder;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;
import observers.RadarLayerObserver;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The forecast screens of the current city, each started through the app's own start call.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForecastScreensTest extends WithWeatherStandIn {


    @Before
    public void fresh() {
        WeatherDataSource.reset();
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Osaka saved with its weather and chosen as the current city, as the main screen does. */
    static WeatherData osaka() {
        AlertItem city = new AlertItem();
        city.name = "Osaka";
        city.latitude = 34.69;
        city.longitude = 135.50;
        city.timeZone = "Asia/Tokyo"; // as a city found by search carries it
        WeatherData data = WeatherDataSource.addNow(city);
        assertTrue(data.fetch(WeatherData.FLAGS_ONE_ANSWER));
        PreferenceStore.putInt(app(), UnitPreferences.KEY_CURRENT_CITY_ID, data.locationInfo.id);
        // The main page hands its current city's updated data to the screens (WeatherPagerItem).
        RadarLayerObserver.currentWeather.setValue(data);
        return data;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext(Class<T> cls) throws InterruptedException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().visible().get();
        settle();
        return screen;
    }

    /** Runs what the disk executor posts back (loaders, delayed scrolls). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Main shortcut / hourly card: one cell and one page per forecast hour, header from today. */
    @Test
    public void hourlyScreenShowsEveryForecastHour() throws Exception {
        WeatherData data = osaka();
        ActivityWeatherHourly.actionStart(app());
        ActivityWeatherHourly screen = startNext(ActivityWeatherHourly.class);
        shot(screen, "hourly");
        int hours = Math.min(72, data.getHourlyList().size());
        assertTrue(hours > 24);
        assertEquals(hours, screen.tabAdapter.getItemCount());
        assertEquals(hours, screen.pagerAdapter.getItemCount());
        assertEquals(hours, screen.tabAdapter.chartData.highPoints.size());
        assertEquals(View.VISIBLE, screen.viewPager.getVisibility());
        assertTrue(screen.titleView.getText().toString().endsWith("Osaka"));
        assertEquals(UnitFormatter.formatTemperatureDegrees(data.getDailyList().get(0).maxTemperature),
                screen.bottomTitleText.getText().toString());
    }

    /** Daily screen hour row: the list starts at the tapped hour; an unknown city closes the screen. */
    @Test
    public void hourlyScreenFromATimeStartsThereAndClosesWithoutCity() throws Exception {
        WeatherData data = osaka();
        List<CurrentWeather> all = data.getHourlyList();
        long time = all.get(30).time;
        ActivityWeatherHourly.actionStart(app(), data.locationInfo.id, time);
        ActivityWeatherHourly screen = startNext(ActivityWeatherHourly.class);
        assertEquals(time, ((CurrentWeather) screen.tabAdapter.items.get(0)).time);
        assertEquals(Math.min(72, all.size() - 30), screen.tabAdapter.getItemCount());

        ActivityWeatherHourly.actionStart(app(), 9999, 0L);
        assertTrue(startNext(ActivityWeatherHourly.class).isFinishing());
    }

    /** Main shortcut 3: the current city's feels-like, humidity and the grid of its values. */
    @Test
    public void currentScreenShowsTheCityNow() throws Exception {
        WeatherData data = osaka();
        ActivityWeatherCurrent.actionStart(app());
        ActivityWeatherCurrent screen = startNext(ActivityWeatherCurrent.class);
        shot(screen, "current");
        CurrentWeather now = data.currentLocation;
        assertEquals("Osaka", screen.title.getText().toString());
        assertEquals(UnitFormatter.formatTemperatureDegrees(now.feelsLike), screen.realFeel.getText().toString());
        assertEquals(now.getAirIndex(21).value + "%", screen.humidity.getText().toString());
        assertEquals(now.items.size(), screen.mForecastAdapter.getItemCount());
    }

    /** Main daily row: one page and one tab per day, opened on the tapped day, whose header shows its max/min. */
    @Test
    public void dailyScreenOpensOnTheTappedDay() throws Exception {
        WeatherData data = osaka();
        List<DailyItem> days = data.getDailyList();
        // The main page's daily row starts it from its own (activity) context.
        ActivityWeatherDaily.actionStart(Robolectric.buildActivity(Activity.class).setup().get(), days.get(2).id);
        ActivityWeatherDaily screen = startNext(ActivityWeatherDaily.class);
        shot(screen, "daily");
        assertEquals("Osaka", screen.viewBinding.titleView.tvTitle.getText().toString());
        assertEquals(days.size(), screen.tabAdapter.getItemCount());
        assertEquals(days.size(), screen.dailyAdapter.getItemCount());
        assertEquals(2, screen.viewBinding.dailyPager.getCurrentItem());
        RecyclerView pages = (RecyclerView) screen.viewBinding.dailyPager.getChildAt(0);
        RecyclerView page = ((CityForecastAdapter.CityForecastHolder) pages.findViewHolderForAdapterPosition(2)).recycler;
        HeaderViewHolder header = (HeaderViewHolder) page.findViewHolderForAdapterPosition(0);
        DailyItem day = days.get(2);
        assertEquals(UnitFormatter.formatTemperatureDegrees(day.maxTemperature) + "/" + UnitFormatter.formatTemperatureDegrees(day.minTemperature),
                header.binding.detailHeaderTempTv.getText().toString());
    }

    /** No saved city: the daily screen has no days to show and closes. */
    @Test
    public void dailyScreenClosesWithoutACity() throws Exception {
        RadarLayerObserver.currentWeather.setValue(null);
        ActivityWeatherDaily.actionStart(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(startNext(ActivityWeatherDaily.class).isFinishing());
    }

    /** Notification tap: the current city's alerts, one row each (none when the city has none). */
    @Test
    public void alarmScreenListsTheCityAlerts() throws Exception {
        WeatherData data = osaka();
        ActivityWeatherAlarm.actionStart(app());
        ActivityWeatherAlarm screen = startNext(ActivityWeatherAlarm.class);
        shot(screen, "alarm");
        SoldeNorRemindFragment list = (SoldeNorRemindFragment) screen.getSupportFragmentManager().findFragmentById(R.id.alarm_weather_container);
        assertEquals(data.locationInfo.id, list.getCityId());
        assertEquals(data.alerts().size(), list.getBinding().rvList.getAdapter().getItemCount());
    }

    /** Main AQI card -> AQI screen: the city's page, its name and its AQI on the arc. */
    @Test
    public void aqiScreenShowsTheCityAqi() throws Exception {
        WeatherData data = osaka();
        ActivityWeatherAqi.actionStart(Robolectric.buildActivity(Activity.class).setup().get());
        ActivityWeatherAqi screen = startNext(ActivityWeatherAqi.class);
        shot(screen, "aqi");
        AqiCityPagerFragment page = (AqiCityPagerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_aqi);
        assertEquals("Osaka", page.cityNameView.getText().toString());
        AqiMainFragment main = (AqiMainFragment) page.getChildFragmentManager().findFragmentByTag("BaseAqiMainFragment");
        assertEquals((int) data.getAirQuality().value, main.arcHolder.aqiArcView.lastValue);
    }

    /** Main UV box -> trend screen on UV: one UV point per forecast hour, each the hour's index. */
    @Test
    public void trendScreenChartsUvPerHour() throws Exception {
        WeatherData data = osaka();
        ActivityWeatherTrend.actionStart(Robolectric.buildActivity(Activity.class).setup().get(), 8);
        ActivityWeatherTrend screen = startNext(ActivityWeatherTrend.class);
        shot(screen, "trend_uv");
        assertEquals(8, screen.trendType);
        assertTrue(screen.titleView.getText().toString().endsWith("Osaka"));
        List<CurrentWeather> hours = data.getHourlyList();
        assertEquals(hours.size(), screen.windHolder.values.length);
        assertEquals((int) Float.parseFloat(hours.get(5).getIndex(32).value), (int) screen.windHolder.values[5]);
    }

    /** Main data-source card -> source comparison: each source's weather now; the pick is kept on confirm. */
    @Test
    public void datasourceScreenComparesAndKeepsThePick() throws Exception {
        WeatherData data = osaka();
        ActivityDatasourceSwitch.actionStart(Robolectric.buildActivity(Activity.class).setup().get());
        ActivityDatasourceSwitch screen = startNext(ActivityDatasourceSwitch.class);
        // The screen asks every source about the city in the background: wait for their answers.
        for (int i = 0; i < 50 && data.getResultsByDataSource().size() < 3; i++) {
            Thread.sleep(100);
        }
        settle();
        shot(screen, "datasource");
        assertEquals("Osaka", screen.viewBinding.titleView.tvTitle.getText().toString());
        WeatherDetailFragment home = (WeatherDetailFragment) screen.fragmentMap.get(0);
        CurrentWeather wb = data.getResultsByDataSource().get(WeatherDataSource.SOURCE_WEATHER_BIT).getCurrentWeather();
        assertEquals(UnitFormatter.formatTemperature(wb.temperature), home.binding.wbTempTv.getText().toString());
        home.binding.wbLayout.performClick();
        screen.viewBinding.btnConfirm.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(WeatherDataSource.SOURCE_WEATHER_BIT, WeatherDataSource.getDataSource());
    }

    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/shots/" + name + ".png");
    }
}
