package DataModels;

import java.util.ArrayList;

/**
 * The weather of one day of a place: day and night parts, temperatures, sun and moon times and the
 * day's elements keyed by type id (see {@link CurrentWeather}). The screens read some fields under
 * more than one name; {@link #fill()} keeps those in step with the fields the parser sets.
 */
public class DailyItem {
    public String id;
    public int cityId;
    /** Start of the day (ms). */
    public long time;
    /** Kind of day entry (the header's holiday tip checks entries of type 2). */
    public transient int type;
    public long endTime;
    public double maxTemperature;
    public double minTemperature;
    public String dayDescription;
    public String dayLongDescription;
    public String nightDescription;
    public String nightLongDescription;
    public int dayWeatherCode;
    public int nightWeatherCode;
    public double dayPrecipProbability;
    public double nightPrecipProbability;
    public long sunriseTime;
    public long sunsetTime;
    public long moonriseTime;
    public long moonsetTime;
    public ArrayList<AirIndexItem> items = new ArrayList<>();

    // Same values under the other names the screens use.
    public transient String key;
    public transient String location;
    public transient long date;
    public transient long timestamp;
    public transient double high;
    public transient double highTemp;
    public transient double max;
    public transient double maxTemp;
    public transient double low;
    public transient double lowTemp;
    public transient double min;
    public transient double minTemp;
    public transient String desc;
    public transient String description;
    public transient String altDesc;
    public transient double precipProbability;
    public transient double precipitationProbability;
    public transient int dayIconId;
    public transient int nightIconId;
    public transient int dayIconRes;
    public transient int nightIconRes;
    public transient int dayIcon;
    public transient int nightIcon;
    public transient int icon;
    public transient int altIcon;
    public transient int locationId;
    public transient String dayDesc;
    public transient String dayLongDesc;
    public transient String nightDesc;
    public transient String nightLongDesc;
    /** Whether the day and the night part both have a text (the detail header can switch). */
    public transient boolean hasSwitch;
    public transient ArrayList<AirIndexItem> dayDetails;
    public transient ArrayList<AirIndexItem> nightDetails;
    /** Hours from sunrise to sunset. */
    public transient double dayLength;
    public transient long sunrise;
    public transient long sunset;
    public transient long moonrise;
    public transient long moonset;

    public DailyItem fill() {
        key = id;
        location = id;
        date = time;
        timestamp = time;
        high = highTemp = max = maxTemp = maxTemperature;
        low = lowTemp = min = minTemp = minTemperature;
        desc = dayDescription;
        description = dayDescription;
        altDesc = nightDescription;
        precipProbability = precipitationProbability = Math.max(dayPrecipProbability, nightPrecipProbability);
        locationId = cityId;
        dayDesc = dayDescription;
        dayLongDesc = dayLongDescription;
        nightDesc = nightDescription;
        nightLongDesc = nightLongDescription;
        hasSwitch = dayDescription != null && nightDescription != null;
        dayDetails = items;
        nightDetails = items;
        dayLength = sunsetTime > sunriseTime ? (sunsetTime - sunriseTime) / 3600_000.0 : 0;
        sunrise = sunriseTime;
        sunset = sunsetTime;
        moonrise = moonriseTime;
        moonset = moonsetTime;
        dayIconId = dayWeatherCode;
        nightIconId = nightWeatherCode;
        if (items == null) items = new ArrayList<>();
        return this;
    }

    public AirIndexItem getAirIndex(int type) {
        if (items == null) return null;
        for (AirIndexItem item : items) {
            if (item != null && item.id == type) return item;
        }
        return null;
    }

    public AirIndexItem getElement(int type) {
        return getAirIndex(type);
    }

    public AirIndexItem getIndex(int type) {
        return getAirIndex(type);
    }

    public AirIndexItem getItem(int type) {
        return getAirIndex(type);
    }
}
