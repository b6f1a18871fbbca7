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
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.User;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Function;

import DataModels.AirIndexItem;
import DataModels.AlertItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.HealthItem;
import app.weather.adapters.MainCardAdapter;
import box.BoxView;
import chartmarker.ChartMarkerView;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.ViewAndDateUtils;
import observers.RadarLayerObserver;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import quavitia.moon.common_ui.horoscope.main.ConstellationHoroscopeDetailActivity;

/**
 * The detail screens opened from the main page's cards and tips, each started the way its card
 * starts it, showing the current city's weather from the stand-in. Screens are named by class
 * name so this test compiles while a screen is still left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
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
        WeatherData data = WeatherDataSource.addNow(place("Osaka", 34.69, 135.50, "Asia/Tokyo"));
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

    public static String text(Activity screen, int id) {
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

    /**
     * Main wind box -> trend screen on wind -> its wind-speed bubble -> wind detail: one page per
     * forecast day, the first day's direction and speed drawn in white on a dark screen; a swipe
     * on the pager shows the next day's wind and date.
     */
    @Test
    public void windScreenFromTheTrendBubbleShowsEachDaysWind() throws Exception {
        User user = mainScreenWith(place("Osaka", 34.69, 135.50, "Asia/Tokyo"));
        WeatherData data = WeatherDataSource.getCities().get(0);
        List<DailyItem> days = data.getDailyData();
        // The wind box is taller than the list's window: its title is what shows whole.
        View title = onMainPage(user, MainCardAdapter.TYPE_MAP_CAMERA,
                card -> ((BoxView) card.findViewById(R.id.box_1)).boxBinding.tvTitle);
        ActivityWeatherTrend trend = user.tap(title);
        assertEquals(4, trend.trendType);
        user.idle(1000).png("trend_wind");
        // The bubble marks the first hour; it passes that hour's id, which names no day: page 0.
        ActivityWindDirection screen = tapBubble(user, trend.rainfallChart, trend.rainfallMarker);
        // The arrow turns to the wind's direction in 0.8 s.
        user.idle(1000).png("wind");
        ViewPager2 pager = screen.forecastPager;
        assertEquals(days.size(), pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertWindOf(data, days.get(0), screen);
        // The view draws in white: what lies behind it is dark.
        View decor = screen.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(drawn));
        int[] at = new int[2];
        screen.windDirectionView.getLocationInWindow(at);
        assertTrue("the white drawing lies on a light ground", Color.luminance(drawn.getPixel(at[0] + 1, at[1] + 1)) < 0.3f);

        user.swipe(pager, -300, 0);
        user.idle(1000).png("wind_next_day");
        assertEquals(1, pager.getCurrentItem());
        assertWindOf(data, days.get(1), screen);
    }

    /** The wind screen shows this day's date, direction and speed. */
    static void assertWindOf(WeatherData data, DailyItem day, ActivityWindDirection screen) {
        DateFormat date = ViewAndDateUtils.getShortDateFormat();
        date.setTimeZone(data.cityInfo.timeZone);
        assertEquals(date.format(new Date(day.time)), screen.titleNavigator.getText().toString());
        AirIndexItem direction = day.getElement(15) != null ? day.getElement(15) : day.getElement(16);
        assertEquals(direction.value, screen.windDirectionView.direction);
        assertEquals(UnitFormatter.formatSpeedWithUnit(day.getElement(13).value), screen.windDirectionView.speed);
        assertTrue(screen.windDirectionView.isShown() && screen.windDirectionView.getHeight() > 0);
    }

    /**
     * A tap at the centre of the bubble that a chart draws over its point (the chart draws it and
     * hands it the click; it is no view of the window).
     */
    static <T extends Activity> T tapBubble(User user, View chart, ChartMarkerView bubble) {
        assertTrue("the chart shows no bubble", chart.isShown() && bubble.getAlpha() > 0);
        assertTrue("the bubble shows no word", bubble.textView.getText().length() > 0);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        float x = at[0] + bubble.getDrawLeft() + bubble.getWidth() / 2f;
        float y = at[1] + bubble.getDrawTop() + bubble.getHeight() / 2f;
        View root = chart.getRootView();
        assertTrue("the bubble lies outside the window", x < root.getWidth() && y < root.getHeight());
        return user.tapAt(root, x, y);
    }

    /** A city in Japan (as the stand-in finds Osaka at its point) shows the volcano, JMA report and JMA
     *  map cards; the first two cards' title rows open their screens with the map pages of its area. */
    @Test
    public void jmaScreensOpenFromTheirCardTitles() throws Exception {
        User user = mainScreenWith(WeatherDataSource.searchByCoordinates(34.69, 135.50));
        String area = WeatherDataSource.getCities().get(0).location.areaId;
        onMainPage(user, MainCardAdapter.TYPE_JMA_MAP, R.id.view_more);
        View title = onMainPage(user, MainCardAdapter.TYPE_VOLCANO, R.id.view_more);
        user.png("main_volcano_card");
        Activity volcano = user.tap(title);
        assertEquals(PKG + "ActivityJmaVolcano", volcano.getClass().getName());
        user.idle(1500).png("volcano");
        String page = pageOf(volcano, R.id.volcano_layout);
        assertTrue(page, page.contains("volcano &middot; " + area) && area != null);
        user.back();
        Activity report = user.tap(onMainPage(user, MainCardAdapter.TYPE_JMA_REPORT, R.id.view_more));
        assertEquals(PKG + "ActivityJmaReport", report.getClass().getName());
        user.idle(1500).png("jma_report");
        page = pageOf(report, R.id.report_layout);
        assertTrue(page, page.contains("jma_report &middot; " + area));
    }

    /**
     * Card title rows: the earthquake card's opens the earthquake screen with the earthquake map
     * of the city, the horoscope card's the horoscope, the widgets card's the widgets screen.
     */
    @Test
    public void earthquakeHoroscopeAndWidgetCardTitlesOpenTheirScreens() throws Exception {
        User user = mainScreenWith(place("Oslo", 59.91, 10.75, "Europe/Oslo"));
        Activity screen = user.tap(onMainPage(user, MainCardAdapter.TYPE_EARTHQUAKE, R.id.view_more));
        assertEquals(PKG + "ActivityWeatherEarthquake", screen.getClass().getName());
        user.idle(1000).png("earthquake");
        String page = pageOf(screen, R.id.earth_quake_fragment);
        assertTrue(page, page.contains("earthquake") && page.contains("59.9100, 10.7500"));
        user.back();

        View horoscope = onMainPage(user, MainCardAdapter.TYPE_HOROSCOPE, R.id.divMore);
        user.png("main_horoscope_card");
        assertEquals(ConstellationHoroscopeDetailActivity.class, user.tap(horoscope).getClass());
        user.png("horoscope");
        user.back();
        View widgets = onMainPage(user, MainCardAdapter.TYPE_WEATHER_WIDGET, R.id.divMore);
        user.png("main_widgets_card");
        assertEquals(ActivityWeatherWidget.class, user.tap(widgets).getClass());
        user.png("widgets");
    }

    /** The map page that the screen's frame shows (a web page, which draws nothing under Robolectric). */
    static String pageOf(Activity screen, int frame) {
        WebView page = (WebView) ((ViewGroup) screen.findViewById(frame)).getChildAt(0);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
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

    /** Main temperature -> current conditions -> shower value -> today's health cards; a card opens its detail. */
    @Test
    public void healthScreenListsTodaysIndicesAndOpensOne() throws Exception {
        User user = mainScreenWith(place("Oslo", 59.91, 10.75, "Europe/Oslo"));
        WeatherData data = WeatherDataSource.getCities().get(0);
        // The summary folds away once the page has loaded; scrolled back to the top it shows again.
        ActivityWeatherMain main = user.screen();
        RecyclerView cards = main.pagerAdapter.getPage(0).recyclerView;
        user.swipe(cards, -200).swipe(cards, 150);
        assertEquals(PKG + "ActivityWeatherCurrent", user.tap(R.id.tv_summary_temp).getClass().getName());
        Activity screen = user.tap(R.id.tv_shower);
        assertEquals(PKG + "ActivityWeatherHealth", screen.getClass().getName());
        user.idle(500).png("health");
        RecyclerView list = screen.findViewById(R.id.rv_today_forecast);
        assertEquals(data.getHealthItems().size(), list.getAdapter().getItemCount());
        HealthItem first = data.getHealthItems().get(0);
        assertTrue(user.texts(), user.texts().contains(first.title));
        Activity detail = user.tap(list.findViewHolderForAdapterPosition(0).itemView);
        user.png("health_detail");
        assertEquals(first.title, text(detail, R.id.health_detail_title_tv));
        assertEquals(first.content, text(detail, R.id.health_detail_desc_tv));
        // Without an index to show, the detail screen closes.
        assertTrue(build(new Intent().setClassName(app(), PKG + "ActivityHealthDetail")).isFinishing());
    }

    /** The app started from its icon with this one saved city: its main screen, weather loaded. */
    public static User mainScreenWith(AlertItem place) {
        WeatherDataSource.reset();
        WeatherDataSource.addNow(place);
        User user = User.launch().idle(1500);
        assertEquals(ActivityWeatherMain.class, user.follow().getClass());
        return user.idle(2000);
    }

    /**
     * Swipes the main page's cards until the view with this id in the card of this type lies
     * wholly in the list's window, and returns it.
     */
    public static View onMainPage(User user, int cardType, int id) {
        return onMainPage(user, cardType, card -> card.findViewById(id));
    }

    /** As above, for the part of the card that this finds in it (a view without an id). */
    public static View onMainPage(User user, int cardType, Function<View, View> part) {
        ActivityWeatherMain main = user.screen();
        RecyclerView cards = main.pagerAdapter.getPage(main.viewBinding.weatherMainPager.getCurrentItem()).recyclerView;
        int position = 0;
        while (MainCardAdapter.cardTypes[position] != cardType) position++;
        int[] window = new int[2];
        cards.getLocationInWindow(window);
        int top = window[1] + cards.getPaddingTop();
        int bottom = window[1] + cards.getHeight() - cards.getPaddingBottom();
        for (int i = 0; i < 60; i++) {
            RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(position);
            View view = card == null ? null : part.apply(card.itemView);
            int[] at = new int[2];
            if (view != null) view.getLocationInWindow(at);
            if (view != null && view.isShown() && at[1] >= top && at[1] + view.getHeight() <= bottom) return view;
            boolean above = view == null ? position < ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition()
                    : at[1] < top;
            user.swipe(cards, above ? 150 : -150);
        }
        throw new AssertionError("card type " + cardType + " does not show on the main page");
    }

    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/shots/" + name + ".png");
    }
}
