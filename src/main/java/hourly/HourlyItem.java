package hourly;

import DataModels.CurrentWeather;

/**
 * One row of the hourly forecast card: an hour (type 0, with its weather), or the sunrise (1) or
 * sunset (2) that falls between the hours.
 */
public class HourlyItem {
    public static final int TYPE_HOUR = 0;
    public static final int TYPE_SUNRISE = 1;
    public static final int TYPE_SUNSET = 2;

    public final int type;
    public final long time;
    public final CurrentWeather weather;

    public HourlyItem(int type, long time, CurrentWeather weather) {
        this.type = type;
        this.time = time;
        this.weather = weather;
    }
}
