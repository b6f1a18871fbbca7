package com.fenvaro.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.PrintWriter;

import stubs.weatherapi.WeatherApiServer;

/**
 * Runs the app under Robolectric the way a device starts it (not a test; run it on its own):
 * {@code mvn -B test -Dtest=StartApp}. It does the host's part and the user's: the weather
 * stand-in runs, the device reports a location (-Dstart.lat / -Dstart.lon, default Lima), the
 * launcher that the manifest's MAIN/LAUNCHER filter names is started, and on a fresh install the
 * user taps through the guide's pages and allows location. The visible texts of every screen go
 * to stdout and target/start/screens.txt, a PNG of the last one to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
public class StartApp {

    @Test
    public void start() throws Exception {
        WeatherApiServer server = new WeatherApiServer();
        System.setProperty("fenvaro.weather.api", "http://127.0.0.1:" + server.start(0) + "/");
        File out = new File("target/start");
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(System.getProperty("start.lat", "-12.05")));
        here.setLongitude(Double.parseDouble(System.getProperty("start.lon", "-77.04")));
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        try (PrintWriter log = new PrintWriter(new File(out, "screens.txt"), "UTF-8")) {
            User user = User.launch();
            report(log, user);
            user.idle(2000).follow();
            report(log, user);
            if (user.screen().getClass().getSimpleName().equals("ActivityLocalGuide")) {
                for (int i = 0; i < 4; i++) {
                    say(log, "user: Next");
                    user.tap(R.id.tv_next);
                }
                report(log, user);
                say(log, "user: Allow");
                user.tap("Allow");
                say(log, "user: Allow location (the system's prompt)");
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                Activity guide = user.screen();
                ShadowActivity.PermissionsRequest r = shadowOf(guide).getLastRequestedPermission();
                guide.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                user.idle(3000).follow();
            }
            user.idle(5000).follow();
            report(log, user);
            user.png("../start/screen");
            say(log, "PNG: " + new File(out, "screen.png").getAbsolutePath());
        } finally {
            User.closeAll();
            server.stop();
        }
    }

    static void report(PrintWriter log, User user) {
        Activity screen = user.screen();
        say(log, "== " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        String texts = user.texts();
        say(log, texts.isEmpty() ? "  (no visible text)" : "  " + texts.trim().replace("\n", "\n  "));
    }

    static void say(PrintWriter log, String line) {
        System.out.println(line);
        log.println(line);
        log.flush();
    }
}
