package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.WithWeatherStandIn;

import com.fenvaro.weather.Shots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import DataModels.AlertItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.HealthItem;
import ads.PreferenceStore;
import ads.UnitFormatter;
import observers.RadarLayerObserver;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The detail screens opened from the main page's cards and tips, each started the way its card
 * starts it, showing the current city's weather from the stand-in. Screens are named by class
 * name so this test compiles while a screen is still left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailScreensTest extends WithWeatherStandIn {
    static final String PKG = "com.fenvaro.weather.ui.activity.";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls a static method of a screen class, e.g. its actionStart. */
    static Object call(String cls, String method, Class<?>[] types, Object... args) throws Exception {
        return Class.forName(cls).getMethod(method, types).invoke(null, args);
    }

    @SuppressWarnings("unchecked")
    static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** Builds the screen that the last start asked for, checking it is the expected one. */
    static Activity startNext(Activity from, String cls) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls, next.getComponent().getClassName());
        return build(next);
    }

    /** A saved city with the stand-in's weather, made the current city as the main page does. */
    static WeatherData currentCity() {
        WeatherDataSource.reset();
        AlertItem city = new AlertItem();
        city.name = "Osaka";
        city.latitude = 34.69;
        city.longitude = 135.50;
        city.timeZone = "Asia/Tokyo"; // as a city found by search carries it
        WeatherData data = WeatherDataSource.addNow(city);
        assertTrue(data.fetch(8 | 64));
        PreferenceStore.putInt(app(), "current_city_id", data.locationInfo.id);
        // The main page hands its current city's updated data to the screens (WeatherPagerItem).
        RadarLayerObserver.currentWeather.setValue(data);
        return data;
    }

    /** The screen a card sits on: cards start detail screens with their own (activity) context. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Activity sunScreen(String city, double lat, double lon, int year, int month, int day, String zone) throws Exception {
        TimeZone tz = TimeZone.getTimeZone(zone);
        Calendar c = Calendar.getInstance(tz);
        c.clear();
        c.set(year, month, day, 12, 0);
        String sun = "com.fenvaro.jpweatherinfo.sun.SunInfoActivity";
        Activity card = host();
        call(sun, "startAction", new Class<?>[]{Context.class, String.class, double.class, double.class, long.class, TimeZone.class},
                card, city, lat, lon, c.getTimeInMillis(), tz);
        return startNext(card, sun);
    }

    /** Sun card / daily sun row -> sun screen: the times are computed for the place and day. */
    @Test
    public void sunScreenShowsSunriseAndSunsetOfThePlace() throws Exception {
        Activity screen = sunScreen("Tokyo", 35.68, 139.76, 2024, Calendar.JUNE, 21, "Asia/Tokyo");
        shot(screen, "sun");
        assertEquals("Tokyo", text(screen, R.id.tv_title));
        // Tokyo at the June solstice: sunrise 04:25, sunset 19:00 local time.
        String rise = text(screen, R.id.tv_sunrise_time);
        String set = text(screen, R.id.tv_sunset_time);
        assertTrue(rise, rise.matches("AM: 04:2[4-6]"));
        assertTrue(set, set.matches("PM: 0(6:59|7:0[01])"));
    }

    /** In polar night there is no sunrise or sunset: the screen shows "--". */
    @Test
    public void sunScreenInPolarNightShowsNoTimes() throws Exception {
        Activity screen = sunScreen("Tromso", 69.65, 18.96, 2024, Calendar.DECEMBER, 21, "Europe/Oslo");
        assertEquals("--", text(screen, R.id.tv_sunrise_time));
        assertEquals("--", text(screen, R.id.tv_sunset_time));
    }

    /** Moon card -> moon phase screen: the full moon of 2024-06-22 01:08 UTC. */
    @Test
    public void moonScreenShowsThePhaseOfTheDay() throws Exception {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance(utc);
        c.clear();
        c.set(2024, Calendar.JUNE, 22, 1, 8);
        Intent intent = (Intent) call("com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity", "getActionIntent",
                new Class<?>[]{Context.class, double.class, double.class, long.class, TimeZone.class},
                app(), 35.68, 139.76, c.getTimeInMillis(), utc);
        Activity screen = build(intent);
        shot(screen, "moon");
        assertEquals(app().getString(R.string.moon_phase_full), text(screen, R.id.moon_phase_name));
        String lit = text(screen, R.id.moon_phase_illumination);
        assertTrue(lit, lit.matches(app().getString(R.string.moon_illumination) + ": (9[7-9]|100)%"));
        screen.findViewById(R.id.moon_phase_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Clothing tip -> clothing screen: advice for the felt temperature now and per forecast day. */
    @Test
    public void clothScreenRecommendsForTheCurrentCity() throws Exception {
        WeatherData data = currentCity();
        Activity screen = build(new Intent().setClassName(app(), PKG + "ActivityClothRecommendLocal"));
        idle(100);
        shot(screen, "cloth");
        CurrentWeather now = data.currentLocation;
        assertEquals(UnitFormatter.formatTemperatureDegrees(now.feelsLike), text(screen, R.id.tv_weather_temp));
        int advice = (Integer) call("callbacks.ClothRecommendObserver", "adviceFor", new Class<?>[]{double.class}, now.feelsLike);
        // Each day row has a tv_cloth_recommend too: read the one beside the screen's own date.
        ViewGroup header = (ViewGroup) screen.findViewById(R.id.tv_weather_date).getParent();
        String own = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.tv_cloth_recommend) {
                own = ((TextView) header.getChildAt(i)).getText().toString();
            }
        }
        assertEquals(app().getString(advice), own);
        RecyclerView days = screen.findViewById(R.id.rv_cloth_recommend_list);
        assertEquals(data.getDailyData().size(), days.getAdapter().getItemCount());
    }

    /** No current city: the clothing screen says it has no data and lists no day. */
    @Test
    public void clothScreenWithoutDataSaysSo() throws Exception {
        WeatherDataSource.reset();
        RadarLayerObserver.currentWeather.setValue(null);
        Activity screen = build(new Intent().setClassName(app(), PKG + "ActivityClothRecommendLocal"));
        idle(100);
        assertEquals(app().getString(R.string.cloth_no_data), text(screen, R.id.tv_cloth_recommend));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_cloth_recommend_list)).getAdapter().getItemCount());
    }

    /** Trend card -> wind screen for one day: one page per forecast day, opened on that day. */
    @Test
    public void windScreenOpensOnTheChosenDay() throws Exception {
        WeatherData data = currentCity();
        List<DailyItem> days = data.getDailyData();
        Intent intent = new Intent().setClassName(app(), PKG + "ActivityWindDirection")
                .putExtra("city_id", data.locationInfo.id).putExtra("dailyId", days.get(3).id);
        Activity screen = build(intent);
        shot(screen, "wind");
        ViewPager2 pager = screen.findViewById(R.id.forecast_view_pager);
        assertEquals(days.size(), pager.getAdapter().getItemCount());
        assertEquals(3, pager.getCurrentItem());
        // An id that is not in the list opens the first page.
        ViewPager2 other = build(intent.putExtra("dailyId", "no-such-day")).findViewById(R.id.forecast_view_pager);
        assertEquals(0, other.getCurrentItem());
    }

    /** Volcano and JMA report cards -> their screens, showing the shared scene of the card. */
    @Test
    public void jmaScreensShowTheirCard() throws Exception {
        currentCity();
        Activity card = host();
        call(PKG + "ActivityJmaVolcano", "actionStart", new Class<?>[]{Context.class}, card);
        Activity volcano = startNext(card, PKG + "ActivityJmaVolcano");
        idle(1500);
        ViewGroup volcanoLayout = volcano.findViewById(R.id.volcano_layout);
        assertTrue(volcanoLayout.getChildCount() > 0);
        assertEquals(View.VISIBLE, volcanoLayout.getVisibility());
        call(PKG + "ActivityJmaReport", "actionStart", new Class<?>[]{Context.class}, card);
        Activity report = startNext(card, PKG + "ActivityJmaReport");
        idle(1500);
        assertTrue(((ViewGroup) report.findViewById(R.id.report_layout)).getChildCount() > 0);
    }

    /** Earthquake card -> earthquake screen with the shared earthquake scene. */
    @Test
    public void earthquakeScreenShowsTheScene() throws Exception {
        currentCity();
        Activity card = host();
        call(PKG + "ActivityWeatherEarthquake", "actionStart", new Class<?>[]{Context.class}, card);
        Activity screen = startNext(card, PKG + "ActivityWeatherEarthquake");
        idle(1000);
        shot(screen, "earthquake");
        assertTrue(((ViewGroup) screen.findViewById(R.id.earth_quake_fragment)).getChildCount() > 0);
    }

    /** Trend card's info icon -> UV index info: a tap on the card stays, a tap beside it closes. */
    @Test
    public void uvInfoClosesOnTapOutsideTheCard() throws Exception {
        Activity host = host();
        call(PKG + "ActivityUvIndexInfo", "actionStart", new Class<?>[]{Activity.class, androidx.core.util.Pair[].class},
                host, new androidx.core.util.Pair[0]);
        Activity screen = startNext(host, PKG + "ActivityUvIndexInfo");
        shot(screen, "uv");
        screen.findViewById(R.id.tips_container).performClick();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.uv_index_root_container).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Current screen's health row -> today's health indices; a tap opens the index's detail. */
    @Test
    public void healthScreenListsTodaysIndicesAndOpensOne() throws Exception {
        WeatherData data = currentCity();
        Activity card = host();
        call(PKG + "ActivityWeatherHealth", "actionStart", new Class<?>[]{Context.class}, card);
        Activity screen = startNext(card, PKG + "ActivityWeatherHealth");
        idle(100);
        shot(screen, "health");
        RecyclerView list = screen.findViewById(R.id.rv_today_forecast);
        assertEquals(data.getHealthItems().size(), list.getAdapter().getItemCount());
        HealthItem first = data.getHealthItems().get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = startNext(screen, PKG + "ActivityHealthDetail");
        shot(detail, "health_detail");
        assertEquals(first.title, text(detail, R.id.health_detail_title_tv));
        assertEquals(first.content, text(detail, R.id.health_detail_desc_tv));
        // Without an index to show, the detail screen closes.
        assertTrue(build(new Intent().setClassName(app(), PKG + "ActivityHealthDetail")).isFinishing());
    }

    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/shots/" + name + ".png");
    }
}
