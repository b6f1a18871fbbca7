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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import DataModels.AlertItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import androidx.recyclerview.widget.RecyclerView;
import app.aqi.AqiCityPagerFragment;
import app.aqi.AqiMainFragment;
import app.weather.adapters.MainCardAdapter;
import app.weather.adapters.CityForecastAdapter;
import forecast.ui.ForecastAdapter;
import app.weather.detail.WeatherDetailFragment;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.R;
import lib.weather.base.core.utils.SettingsUtils;
import com.fenvaro.weather.User;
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
@Config(qualifiers = User.SCREEN)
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
        return current(place("Osaka", 34.69, 135.50, "Asia/Tokyo"));
    }

    static WeatherData current(AlertItem city) {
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

    /**
     * Main header's daily row -> daily screen, one page and one tab per day, opened on the tapped
     * day, whose header shows its max/min; the day tabs show below the pages and a tap on another
     * day's tab shows that day. The header's "5-day forecast" opens it on today; its moon button
     * opens the moon of the day shown.
     */
    @Test
    public void dailyScreenOpensOnTheTappedDay() throws Exception {
        User user = DetailScreensTest.mainScreenWith(place("Lima", -12.05, -77.04, "America/Lima"));
        WeatherData data = WeatherDataSource.getCities().get(0);
        List<DailyItem> days = data.getDailyList();
        RecyclerView rows = (RecyclerView) DetailScreensTest.onMainPage(user, MainCardAdapter.TYPE_MAIN_HEADER, R.id.holderDailyRv);
        ActivityWeatherDaily screen = user.tap(rows.findViewHolderForAdapterPosition(2).itemView);
        settle();
        user.png("daily");
        assertEquals("Lima", screen.viewBinding.titleView.tvTitle.getText().toString());
        assertEquals(days.size(), screen.tabAdapter.getItemCount());
        assertEquals(days.size(), screen.dailyAdapter.getItemCount());
        assertEquals(2, screen.viewBinding.dailyPager.getCurrentItem());
        assertEquals(maxMin(days.get(2)), headerTemp(screen, 2));
        // Made a day of full moon (2000-01-21), the fifth day shows the full moon's icon.
        ((DailyItem) screen.dailyAdapter.items.get(4)).date = 948429600000L;
        user.tap(screen.viewBinding.dailyRv.findViewHolderForAdapterPosition(4).itemView);
        settle();
        user.png("daily_tab_4");
        assertEquals(4, screen.viewBinding.dailyPager.getCurrentItem());
        assertEquals(maxMin(days.get(4)), headerTemp(screen, 4));
        assertEquals(R.drawable.weather_ic_gh_moon_phase_full_moon, shadowOf(screen.viewBinding.titleView.ivMoonPhase.getDrawable()).getCreatedFromResId());
        user.back();

        View label = DetailScreensTest.onMainPage(user, MainCardAdapter.TYPE_MAIN_HEADER, R.id.holderDailyShow10DaysBtn);
        user.png("main_daily_label");
        screen = user.tap(label);
        settle();
        assertEquals(0, screen.viewBinding.dailyPager.getCurrentItem());
        Activity moon = user.tap(R.id.ivMoonPhase);
        user.png("daily_moon");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        date.setTimeZone(TimeZone.getTimeZone("America/Lima"));
        assertEquals(date.format(new Date(days.get(0).time)), DetailScreensTest.text(moon, R.id.moon_phase_date));
    }

    static String maxMin(DailyItem day) {
        return UnitFormatter.formatTemperatureDegrees(day.maxTemperature) + "/" + UnitFormatter.formatTemperatureDegrees(day.minTemperature);
    }

    /** The max/min that the header of the daily screen's page for this day shows. */
    static String headerTemp(ActivityWeatherDaily screen, int day) {
        RecyclerView pages = (RecyclerView) screen.viewBinding.dailyPager.getChildAt(0);
        RecyclerView page = ((CityForecastAdapter.CityForecastHolder) pages.findViewHolderForAdapterPosition(day)).recycler;
        HeaderViewHolder header = (HeaderViewHolder) page.findViewHolderForAdapterPosition(0);
        assertTrue(header.binding.detailHeaderTempTv.isShown());
        return header.binding.detailHeaderTempTv.getText().toString();
    }

    /** No saved city: the daily screen has no days to show and closes. */
    @Test
    public void dailyScreenClosesWithoutACity() throws Exception {
        RadarLayerObserver.currentWeather.setValue(null);
        ActivityWeatherDaily.actionStart(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(startNext(ActivityWeatherDaily.class).isFinishing());
    }

    /**
     * Main header's AQI, at rest (the summary folded away two seconds after the page loaded and
     * the header moved up): it shows below the city name and opens the AQI screen, the city's
     * page, its name and its AQI on the arc.
     */
    @Test
    public void aqiScreenShowsTheCityAqi() throws Exception {
        User user = DetailScreensTest.mainScreenWith(place("Osaka", 34.69, 135.50, "Asia/Tokyo"));
        WeatherData data = WeatherDataSource.getCities().get(0);
        user.idle(3000).png("main_at_rest");
        ActivityWeatherMain home = user.screen();
        assertEquals(View.INVISIBLE, home.viewBinding.divSummaryWeatherInfo.getVisibility());
        assertTrue(home.viewBinding.divMainInfoLayout.getTranslationY() < 0);
        int[] city = new int[2];
        int[] aqi = new int[2];
        home.viewBinding.divMainTitle2.getLocationInWindow(city);
        home.viewBinding.mainHeaderAqiTv.getLocationInWindow(aqi);
        assertTrue("the AQI does not show below the city name", aqi[1] >= city[1] + home.viewBinding.divMainTitle2.getHeight());
        assertEquals(String.valueOf((int) data.getAirQuality().value), home.viewBinding.mainHeaderAqiTv.getText().toString());
        ActivityWeatherAqi screen = user.tap(R.id.div_header_aqi_v);
        user.png("aqi");
        AqiCityPagerFragment page = (AqiCityPagerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_aqi);
        assertEquals("Osaka", page.cityNameView.getText().toString());
        AqiMainFragment main = (AqiMainFragment) page.getChildFragmentManager().findFragmentByTag("BaseAqiMainFragment");
        assertEquals((int) data.getAirQuality().value, main.arcHolder.aqiArcView.lastValue);
        // Each forecast day's max and min stand as bars of their share of the chart's top.
        RecyclerView days = (RecyclerView) main.dailyHolder.chartContainer.getChildAt(0);
        ForecastAdapter.ForecastViewHolder day = (ForecastAdapter.ForecastViewHolder) days.findViewHolderForAdapterPosition(0);
        assertTrue(day.minBar.ratio > 0 && day.maxBar.ratio > 0);
    }

    /** Main UV box -> trend screen on UV: one UV point per forecast hour, each the hour's index;
     *  the pressure chart in inHg keeps each hour's decimals. */
    @Test
    public void trendScreenChartsUvPerHour() throws Exception {
        WeatherData data = osaka();
        SettingsUtils.setPressureUnit(1);
        ActivityWeatherTrend.actionStart(Robolectric.buildActivity(Activity.class).setup().get(), 8);
        ActivityWeatherTrend screen = startNext(ActivityWeatherTrend.class);
        shot(screen, "trend_uv");
        assertEquals(8, screen.trendType);
        assertTrue(screen.titleView.getText().toString().endsWith("Osaka"));
        List<CurrentWeather> hours = data.getHourlyList();
        assertEquals(hours.size(), screen.windHolder.values.length);
        assertEquals((int) Float.parseFloat(hours.get(5).getIndex(32).value), (int) screen.windHolder.values[5]);
        double hPa = Double.parseDouble(hours.get(0).getIndex(72).value);
        assertEquals(hPa * 0.750061682704 * 0.039370079, screen.pressureValues[0], 0.001);
    }

    /** Main data-source card -> source comparison: each source's weather now; the pick is kept on confirm. */
    @Test
    public void datasourceScreenComparesAndKeepsThePick() throws Exception {
        User user = DetailScreensTest.mainScreenWith(place("Oslo", 59.91, 10.75, "Europe/Oslo"));
        WeatherData data = WeatherDataSource.getCities().get(0);
        View card = DetailScreensTest.onMainPage(user, MainCardAdapter.TYPE_DATA_SOURCE, R.id.tv_data_source_content);
        user.png("main_datasource_card");
        ActivityDatasourceSwitch screen = user.tap(card);
        // The screen asks every source about the city in the background: wait for their answers.
        for (int i = 0; i < 50 && data.getResultsByDataSource().size() < 4; i++) {
            Thread.sleep(100);
        }
        settle();
        user.png("datasource");
        assertEquals("Oslo", screen.viewBinding.titleView.tvTitle.getText().toString());
        WeatherDetailFragment home = (WeatherDetailFragment) screen.fragmentMap.get(0);
        CurrentWeather ow = data.getResultsByDataSource().get(WeatherDataSource.SOURCE_OPEN_WEATHER).getCurrentWeather();
        assertEquals(UnitFormatter.formatTemperature(ow.temperature), home.binding.owTempTv.getText().toString());
        assertEquals(ow.description, home.binding.owDescTv.getText().toString());
        user.tap(home.binding.owLayout);
        user.tap(screen.viewBinding.btnConfirm);
        assertTrue(screen.isFinishing());
        assertEquals(WeatherDataSource.SOURCE_OPEN_WEATHER, WeatherDataSource.getDataSource());
    }

    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/shots/" + name + ".png");
    }
}
