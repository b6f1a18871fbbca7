// Stand-in for androidx.activity.EdgeToEdge (activity 1.8+), only the member the app calls.
// Why a stand-in: EdgeToEdge first ships in activity 1.8.0, which needs androidx.core >= 1.8, and
// core >= 1.7 res does not link against the API-29 framework-res (android:lStar); the build keeps
// activity 1.2.4 with core 1.6.0. It does what the library's enable(activity) does with its
// default styles: content drawn behind the system bars, a transparent status bar and a
// transparent (contrast-enforced) navigation bar on API 29+, the default light/dark scrim below
// that, and dark bar icons unless the configuration is in night mode.
package androidx.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class EdgeToEdge {
    private static final int DEFAULT_LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    private static final int DEFAULT_DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        boolean isDark = (view.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(true);
        } else if (Build.VERSION.SDK_INT >= 26) {
            window.setNavigationBarColor(isDark ? DEFAULT_DARK_SCRIM : DEFAULT_LIGHT_SCRIM);
        } else {
            window.setNavigationBarColor(DEFAULT_DARK_SCRIM);
        }
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!isDark);
        controller.setAppearanceLightNavigationBars(Build.VERSION.SDK_INT >= 26 && !isDark);
    }
}
