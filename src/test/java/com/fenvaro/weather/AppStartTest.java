/*
 * Drives the app's start in Robolectric through the User helper, which launches, follows the
 * started screen, taps, reads the visible text and saves screenshots. Each test begins by clearing
 * WeatherDataSource's static city list. deviceFix, toLocationRequest and answer are used in that
 * order: set a GPS fix, walk the guide to its location request, then answer the system prompt. The
 * last test drives the intent station directly, once with no saved city and once with a city id,
 * and holds the frame clock so the station's delayed step runs only when the test idles.
 */
package com.fenvaro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import ads.UnitFormatter;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The start as a user makes it: the launcher icon, the first-run guide and its location request,
 * the main screen; and the intent station that app shortcuts open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
public class AppStartTest extends WithWeatherStandIn {
    /**
     * These fully qualified names are compared with getClass().getName() and loaded with
     * Class.forName, so they must match the activities exactly.
     */
    static final String MAIN = "com.fenvaro.weather.ui.pager.ActivityWeatherMain";
    static final String GUIDE = "com.fenvaro.weather.ui.activity.ActivityLocalGuide";
    static final String MANAGER = "com.fenvaro.weather.ui.activity.ActivityManagerLocation17";
    static final String STATION = "com.fenvaro.weather.ui.activity.ActivityIntentStation";

    @Before
    public void fresh() {
        WeatherDataSource.reset(); // the list is static; this test's fresh storage holds no city
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    static Activity start(String name, Intent intent) throws Exception {
        // Sets the component on the caller's intent, so each call needs its own Intent; a name
        // that is not an Activity fails only when the unchecked cast is used.
        intent.setClassName(app(), name);
        return open((Class<? extends Activity>) Class.forName(name), intent);
    }

    static void png(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/" + name + ".png");
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task posted to fire within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The device knows where it is (Lima). */
    static void deviceFix() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.05);
        here.setLongitude(-77.04);
        // The fix is stamped with the current time, so it reads as fresh, not as an old last-known
        // location.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** From the launcher icon through the guide's pages to its location request. */
    static User toLocationRequest() throws Exception {
        // No city is saved after fresh(), so the first screen reached is the guide.
        User user = User.launch().idle(1500);
        assertEquals(GUIDE, user.follow().getClass().getName());
        user.png("start-guide");
        // Four taps of the next button reach the guide's location page, whose "Allow" button
        // raises the permission prompt.
        for (int i = 0; i < 4; i++) user.tap(com.fenvaro.weather.R.id.tv_next);
        user.png("start-guide-location");
        user.tap("Allow");
        return user;
    }

    /** The system's permission prompt, answered. */
    static void answer(User user, boolean allow) {
        Activity screen = user.screen();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED. On allow, granting the two
        // permissions makes later permission checks agree; on deny, every entry becomes
        // PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Robolectric shows no prompt, so the result is delivered straight to the screen that
        // asked.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void freshInstallGoesThroughTheGuideToTheLocatedCitysWeather() throws Exception {
        deviceFix();
        User user = toLocationRequest();
        answer(user, true);
        // The 3 s idle lets the located city and its weather load before the main screen is
        // expected.
        assertEquals(MAIN, user.idle(3000).follow().getClass().getName());
        WeatherData city = WeatherDataSource.getCities().get(0);
        assertTrue(city.locationInfo.isLocated);
        String texts = user.texts();
        // The collected text is the assertion message, so a failure shows what the screen held.
        assertTrue(texts, texts.contains(city.location.name));
        assertTrue(texts, texts.contains(UnitFormatter.formatTemperatureDegrees(city.getCurrentList().get(0).temperature)));
        user.png("start-main");
        // The city manager's way out leads back to the main screen.
        assertEquals(MANAGER, user.tap(com.fenvaro.weather.R.id.manage_btn).getClass().getName());
        assertEquals(MAIN, user.back().getClass().getName());
    }

    @Test
    public void locationRefusedInTheGuideGoesOnToTheCityManager() throws Exception {
        User user = toLocationRequest();
        answer(user, false);
        // A refusal saves no city and leaves the user in the city manager to add one.
        assertEquals(MANAGER, user.idle(500).follow().getClass().getName());
        assertEquals(0, WeatherDataSource.getCityCount());
    }

    @Test
    public void aSavedCityGoesStraightToTheMainScreen() throws Exception {
        WeatherDataSource.addNow(place("Lima", -12.05, -77.04, null));
        assertEquals(MAIN, User.launch().idle(1500).follow().getClass().getName());
    }

    @Test
    public void shortcutThroughIntentStationOpensTheScreenItsIdNames() throws Exception {
        // Each start below copies this intent, since start writes the target class into the intent
        // it gets.
        Intent shortcut = new Intent(Intent.ACTION_VIEW).putExtra("shortcut_come", true).putExtra("shortcut_id", 2);
        // No saved city yet: the station sends the shortcut's extras through the normal launch.
        Activity first = start(STATION, new Intent(shortcut));
        Intent toLauncher = shadowOf(first).getNextStartedActivity();
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(),
                toLauncher.getComponent());
        // The shortcut id survives the detour through the launch activity.
        assertEquals(2, toLauncher.getIntExtra("shortcut_id", 0));

        WeatherData osaka = WeatherDataSource.addNow(place("Osaka", 34.69, 135.50, null));
        // A published shortcut carries the selected city's id (BaseActivity.buildShortcut).
        Activity station = start(STATION, new Intent(shortcut).putExtra("city_id", osaka.location.id));
        Intent toMain = shadowOf(station).getNextStartedActivity();
        assertEquals(MAIN, toMain.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, toMain.getAction());
        // The main screen's weather background animates; Robolectric advances its clock on every
        // frame unless the Choreographer is paused, which would run the station's 500 ms step early.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity main = start(MAIN, toMain);
        // Dropping what the main screen started on its own leaves only what the station's delayed
        // step causes.
        shadowOf(main).clearNextStartedActivities();
        assertFalse(station.isFinishing());
        png(main, "start-shortcut-main");

        // After 500 ms the station finishes, and the screen for shortcut id 2 is started from the
        // main screen, not from the station.
        idle(500);
        assertTrue(station.isFinishing());
        assertEquals("com.fenvaro.weather.ui.activity.ActivityWeatherDaily",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
