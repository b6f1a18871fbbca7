package lib.shared.air.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import com.fenvaro.weather.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Air quality helpers: the level of an AQI value (US EPA bands 0-50, 51-100, 101-150, 151-200,
 * 201-300, 301+) and its colour, title and description; pollutant types 0-5 are PM2.5, PM10, O3,
 * NO2, SO2 and CO.
 */
public final class AdUtils {

    private static final String[] POLLUTANTS = {"PM2.5", "PM10", "O₃", "NO₂", "SO₂", "CO"};

    private AdUtils() {
    }

    /** The level of an AQI value: 1 (good) to 6 (hazardous), 0 when unknown (negative). */
    public static int level(int aqi) {
        if (aqi < 0) return 0;
        if (aqi <= 50) return 1;
        if (aqi <= 100) return 2;
        if (aqi <= 150) return 3;
        if (aqi <= 200) return 4;
        if (aqi <= 300) return 5;
        return 6;
    }

    public static int getAqiColorRes(int aqi) {
        switch (level(aqi)) {
            case 1: return R.color.aqi_good;
            case 2: return R.color.aqi_moderate;
            case 3: return R.color.aqi_sensitive;
            case 4: return R.color.aqi_unhealthy;
            case 5: return R.color.aqi_very_unhealthy;
            case 6: return R.color.aqi_hazardous;
            default: return R.color.aqi_unknown;
        }
    }

    public static int getAqiBackground(int aqi) {
        return getAqiColorRes(aqi);
    }

    /** The colour of a pollutant's AQI sub-index. */
    public static int getLevelColorRes(int value, int type) {
        return getAqiColorRes(value);
    }

    public static int getLevelTitleRes(int aqi, int type) {
        switch (level(aqi)) {
            case 2: return R.string.aqi_level_2;
            case 3: return R.string.aqi_level_3;
            case 4: return R.string.aqi_level_4;
            case 5: return R.string.aqi_level_5;
            case 6: return R.string.aqi_level_6;
            default: return R.string.aqi_level_1;
        }
    }

    public static int getLevelDescRes(int aqi) {
        switch (level(aqi)) {
            case 2: return R.string.aqi_level_desc_2;
            case 3: return R.string.aqi_level_desc_3;
            case 4: return R.string.aqi_level_desc_4;
            case 5: return R.string.aqi_level_desc_5;
            case 6: return R.string.aqi_level_desc_6;
            default: return R.string.aqi_level_desc_1;
        }
    }

    /** Shows a pollutant's value and what its level means. */
    public static void showPollutantDetail(WeakReference<Context> ref, int type, int value) {
        Context context = ref == null ? null : ref.get();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        String name = type >= 0 && type < POLLUTANTS.length ? POLLUTANTS[type] : "";
        new AlertDialog.Builder(context)
                .setTitle(String.format(Locale.getDefault(), "%s %d · %s", name, value,
                        context.getString(getLevelTitleRes(value, type))))
                .setMessage(getLevelDescRes(value))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Sets the status bar of the screen: light or dark icons over the colour. */
    public static void setStatusBar(Activity activity, boolean lightBars, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightBars);
    }
}
