package com.fenvaro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import DataModels.AlertItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The start as Android does it: the manifest's Application, the launcher that its MAIN/LAUNCHER
 * filter names (privacy, location permission, hand-off to the main screen) and the intent station
 * that app shortcuts open. Screens are named by class name so this test compiles on its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends WithWeatherStandIn {
    static final String MAIN = "com.fenvaro.weather.ui.pager.ActivityWeatherMain";
    static final String STATION = "com.fenvaro.weather.ui.activity.ActivityIntentStation";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts what the launcher icon starts: the MAIN/LAUNCHER activity of the manifest. */
    static Activity launch(Intent extras) throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (extras != null) intent.putExtras(extras);
        return start(intent.getComponent().getClassName(), intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(String name, Intent intent) throws Exception {
        intent.setClassName(app(), name);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
    }

    static void acceptPrivacy() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("privacy_accepted", true).commit();
    }

    /** Draws the screen at 540x960 into target/NAME.png (to look at). */
    static void png(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/" + name + ".png");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launcherWithLocationGrantedHandsOffToMainScreenWithItsExtras() throws Exception {
        assertTrue(app() instanceof ApplicationWeather);
        acceptPrivacy();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity launcher = launch(new Intent().putExtra("city_id", 7));

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        png(launcher, "start-launcher");
        idle(500);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("city_id", -1));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void privacyMustBeAcceptedBeforeTheLocationRequestAndRefusalCloses() throws Exception {
        Activity refused = launch(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(refused).getLastRequestedPermission());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        Activity accepted = launch(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("privacy_accepted", false));
        assertNotNull(shadowOf(accepted).getLastRequestedPermission());
    }

    @Test
    public void locationDeniedStillReachesMainScreen() throws Exception {
        acceptPrivacy();
        Activity launcher = launch(null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(launcher).clearNextStartedActivities(); // the system's permission prompt
        idle(2000);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(500);
        assertEquals(MAIN, shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutThroughIntentStationOpensTheScreenItsIdNames() throws Exception {
        Intent shortcut = new Intent(Intent.ACTION_VIEW).putExtra("shortcut_come", true).putExtra("shortcut_id", 2);
        WeatherDataSource.reset(); // the list is static; this test's fresh storage holds no city
        // No saved city yet: the station sends the shortcut's extras through the normal launch.
        Activity first = start(STATION, new Intent(shortcut));
        Intent toLauncher = shadowOf(first).getNextStartedActivity();
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(),
                toLauncher.getComponent());
        assertEquals(2, toLauncher.getIntExtra("shortcut_id", 0));

        AlertItem city = new AlertItem();
        city.name = "Osaka";
        city.latitude = 34.69;
        city.longitude = 135.50;
        WeatherData osaka = WeatherDataSource.addNow(city);
        // A published shortcut carries the selected city's id (BaseActivity.buildShortcut).
        Activity station = start(STATION, new Intent(shortcut).putExtra("city_id", osaka.location.id));
        Intent toMain = shadowOf(station).getNextStartedActivity();
        assertEquals(MAIN, toMain.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, toMain.getAction());
        // The main screen's weather background animates; Robolectric advances its clock on every
        // frame unless the Choreographer is paused, which would run the station's 500 ms step early.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity main = start(MAIN, toMain);
        shadowOf(main).clearNextStartedActivities();
        assertFalse(station.isFinishing());
        png(main, "start-shortcut-main");

        idle(500);
        assertTrue(station.isFinishing());
        assertEquals("com.fenvaro.weather.ui.activity.ActivityWeatherDaily",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
