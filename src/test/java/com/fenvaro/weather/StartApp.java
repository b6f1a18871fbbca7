package com.fenvaro.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import stubs.weatherapi.WeatherApiServer;

/**
 * Runs the app under Robolectric the way a device starts it (not a test; run it on its own):
 * {@code mvn -B test -Dtest=StartApp}. It does the host's part only: the weather stand-in runs,
 * the device reports a location (-Dstart.lat / -Dstart.lon, default Tokyo), the launcher that the
 * manifest's MAIN/LAUNCHER filter names is started, the user's answers are "Agree" to the privacy
 * policy and "Allow" to the location request, and each started screen is followed. The visible
 * texts of every screen go to stdout and target/start/screens.txt, a PNG of the last one to
 * target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WeatherApiServer server = new WeatherApiServer();
        System.setProperty("fenvaro.weather.api", "http://127.0.0.1:" + server.start(0) + "/");
        File out = new File("target/start");
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(System.getProperty("start.lat", "35.68")));
        here.setLongitude(Double.parseDouble(System.getProperty("start.lon", "139.76")));
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        try (PrintWriter log = new PrintWriter(new File(out, "screens.txt"), "UTF-8")) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = show(intent);
            report(log, screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                report(log, "dialog", dialog.getWindow().getDecorView());
                say(log, "user: Agree");
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (shadowOf(screen).getLastRequestedPermission() != null) {
                say(log, "user: Allow location");
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(screen).getLastRequestedPermission();
                int[] granted = new int[r.requestedPermissions.length];
                screen.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
                shadowOf(screen).clearNextStartedActivities(); // the system's permission prompt
            }
            // Follow each hand-off until a screen stays.
            for (int i = 0; i < 5; i++) {
                settle(2000);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null || next.getComponent() == null) break;
                say(log, "-> " + next.getComponent().getClassName());
                screen = show(next);
                report(log, screen);
            }
            settle(8000);
            report(log, screen);
            View decor = screen.getWindow().getDecorView();
            layout(decor);
            Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            say(log, "PNG: " + new File(out, "screen.png").getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** Lets the app's background threads (HTTP, disk) finish and runs what they post. */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static void layout(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 540, 960);
    }

    static void report(PrintWriter log, Activity screen) {
        report(log, screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""),
                screen.getWindow().getDecorView());
    }

    static void report(PrintWriter log, String title, View root) {
        layout(root);
        say(log, "== " + title);
        if (texts(log, root) == 0) say(log, "  (no visible text)");
    }

    static int texts(PrintWriter log, View v) {
        if (!v.isShown()) return 0;
        int n = 0;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            say(log, "  " + ((TextView) v).getText());
            n++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) n += texts(log, g.getChildAt(i));
        }
        return n;
    }

    static void say(PrintWriter log, String line) {
        System.out.println(line);
        log.println(line);
        log.flush();
    }
}
