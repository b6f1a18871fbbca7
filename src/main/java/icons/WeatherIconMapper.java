package icons;

import com.fenvaro.weather.R;

import weather.anim.ThunderIconListener;

/**
 * The app's weather drawables: by the app's weather code (time code * 20 + weather code), or by
 * an AccuWeather icon number (1-44, 33 and up are night icons).
 */
public final class WeatherIconMapper {

    private WeatherIconMapper() {
    }

    /** The drawable of an app weather code. */
    public static int getIconResId(int weatherCode) {
        return ThunderIconListener.iconForCode(weatherCode);
    }

    /** The drawable of an AccuWeather icon number. */
    public static int getIconRes(int accuIcon) {
        boolean night = accuIcon >= 33;
        switch (accuIcon) {
            case 1: case 2: case 30: case 31: case 32:
                return R.drawable.ic_anim_clear;
            case 33: case 34:
                return R.drawable.ic_anim_clear_night;
            case 3: case 4: case 5:
                return R.drawable.ic_anim_partly_cloudy;
            case 35: case 36: case 37:
                return R.drawable.ic_anim_partly_cloudy_night;
            case 6: case 7: case 38:
                return night ? R.drawable.ic_anim_cloudy_night : R.drawable.ic_anim_cloudy;
            case 8: case 11:
                return R.drawable.ic_anim_overcast;
            case 15: case 16: case 17: case 41: case 42:
                return night ? R.drawable.ic_anim_thunder_night : R.drawable.ic_anim_thunder;
            case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 29: case 43: case 44:
                return R.drawable.ic_anim_snow;
            case 12: case 13: case 14: case 18: case 39: case 40:
                return R.drawable.ic_anim_rain;
            default:
                return night ? R.drawable.ic_anim_overcast_night : R.drawable.ic_anim_overcast;
        }
    }

    public static int getWeatherIcon(int accuIcon) {
        return getIconRes(accuIcon);
    }

    public static int getIconResource(int accuIcon) {
        return getIconRes(accuIcon);
    }

    public static int d(int accuIcon) {
        return getIconRes(accuIcon);
    }

    /** The background drawable of an AccuWeather icon by day or night. */
    public static int getBackgroundRes(int accuIcon, boolean isDay) {
        int res = getIconRes(accuIcon);
        if (!isDay) {
            if (res == R.drawable.ic_anim_clear) return R.drawable.ic_anim_clear_night;
            if (res == R.drawable.ic_anim_partly_cloudy) return R.drawable.ic_anim_partly_cloudy_night;
            if (res == R.drawable.ic_anim_cloudy) return R.drawable.ic_anim_cloudy_night;
            if (res == R.drawable.ic_anim_overcast) return R.drawable.ic_anim_overcast_night;
            if (res == R.drawable.ic_anim_thunder) return R.drawable.ic_anim_thunder_night;
        }
        return res;
    }

    /** The icon of a life index type; none is known, so no icon (0). */
    public static int getLifeIndexIcon(int type) {
        return 0;
    }
}
