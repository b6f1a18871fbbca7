package icons;

import com.fenvaro.weather.R;

import weather.anim.ThunderIconListener;

/**
 * The app's weather drawables: by the app's icon code, or by an AccuWeather icon number (1-44, 33
 * and up are night icons).
 */
public final class WeatherIconMapper {

    private WeatherIconMapper() {
    }

    /** The background code of each icon code, as the main screen maps them (ActivityWeatherMain). */
    private static final int[] BACKGROUND_CODES = {0, 0, 0, 1, 1, 2, 8, 4, 11, 11, 8, 3};

    /** The drawable of an icon code: the picture of its background code. */
    public static int getIconResId(int iconCode) {
        return ThunderIconListener.iconForCode(iconCode >= 0 && iconCode < BACKGROUND_CODES.length ? BACKGROUND_CODES[iconCode] : 0);
    }

    /** The drawable of an AccuWeather icon number. */
    public static int getIconRes(int accuIcon) {
        boolean night = accuIcon >= 33;
        switch (accuIcon) {
            case 1: case 2: case 30: case 31: case 32:
                return R.drawable.ic_anim_clear;
            case 33: case 34:
                return R.drawable.ic_anim_clear_night;
            case 3: case 4: case 5: case 6: case 7: case 8: case 35: case 36: case 37: case 38:
                return night ? R.drawable.ic_anim_cloudy_night : R.drawable.ic_anim_cloudy;
            case 11:
                return R.drawable.ic_anim_fog;
            case 15: case 16: case 17: case 41: case 42:
                return night ? R.drawable.ic_anim_rain_night : R.drawable.ic_anim_rain;
            case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 29: case 43: case 44:
                return R.drawable.ic_anim_snow;
            case 12: case 13: case 14: case 18: case 39: case 40:
                return night ? R.drawable.ic_anim_rain_night : R.drawable.ic_anim_rain;
            default:
                return night ? R.drawable.ic_anim_cloudy_night : R.drawable.ic_anim_cloudy;
        }
    }

    public static int getWeatherIcon(int accuIcon) {
        return getIconRes(accuIcon);
    }

    public static int getIconResource(int accuIcon) {
        return getIconRes(accuIcon);
    }

    /** The background drawable of an AccuWeather icon by day or night. */
    public static int getBackgroundRes(int accuIcon, boolean isDay) {
        int res = getIconRes(accuIcon);
        if (!isDay) {
            if (res == R.drawable.ic_anim_clear) return R.drawable.ic_anim_clear_night;
            if (res == R.drawable.ic_anim_cloudy) return R.drawable.ic_anim_cloudy_night;
            if (res == R.drawable.ic_anim_fog) return R.drawable.ic_anim_fog_night;
            if (res == R.drawable.ic_anim_rain) return R.drawable.ic_anim_rain_night;
            if (res == R.drawable.ic_anim_snow) return R.drawable.ic_anim_snow_night;
        }
        return res;
    }

    /** The icon of a life index type; none is known, so no icon (0). */
    public static int getLifeIndexIcon(int type) {
        return 0;
    }
}
