package DataModels;

import java.util.ArrayList;

/**
 * The weather of one hour (or the current conditions) of a place. The elements the cards show
 * (wind, humidity, UV, pressure, ...) sit in items, keyed by their type id.
 * The screens read some fields under more than one name; {@link #fill()} keeps those in step with
 * the fields the parser sets.
 */
public class CurrentWeather {
    /** Element type ids used by the screens. */
    public static final int TEMPERATURE = 10;
    public static final int WIND_SPEED = 13;
    public static final int WIND_DEGREE = 14;
    public static final int WIND_DIRECTION = 15;
    public static final int WIND_DESCRIPTION = 16;
    public static final int HUMIDITY = 21;
    public static final int VISIBILITY = 22;
    public static final int RAIN_AMOUNT = 25;
    public static final int UV_INDEX = 32;
    public static final int PRESSURE = 72;

    public String id;
    public int cityId;
    public long time;
    public double temperature;
    public double feelsLike;
    public double highTemp;
    public double lowTemp;
    public String description;
    public int weatherCode;
    public int iconCode;
    public boolean isNight;
    public double precipProbability;
    public ArrayList<AirIndexItem> items = new ArrayList<>();

    // Same values under the other names the screens use.
    public transient String location;
    public transient double temp;
    public transient String desc;
    public transient String summary;
    public transient int code;
    public transient int iconRes;
    public transient int icon;
    public transient int color;
    public transient ArrayList entries;
    public transient long timeMillis;
    public transient int iconResId;
    /** Rule names of the header tips: precipProbability and feelsLike. */
    public transient double precipitationProbability;
    public transient double apparentTemperature;

    public CurrentWeather fill() {
        location = id;
        timeMillis = time;
        temp = temperature;
        desc = description;
        summary = description;
        code = weatherCode;
        precipitationProbability = precipProbability;
        apparentTemperature = feelsLike;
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

    /** The text value of an element (see the type ids above), or null. */
    public String getValue(int type) {
        AirIndexItem item = getAirIndex(type);
        return item == null ? null : item.value;
    }

    public AirIndexItem getAirIndexItem(int type) {
        return getAirIndex(type);
    }

    public AirIndexItem getElement(int type) {
        return getAirIndex(type);
    }

    public AirIndexItem getIndex(int type) {
        return getAirIndex(type);
    }

    public AirIndexItem getIndexItem(int type) {
        return getAirIndex(type);
    }

    public AirIndexItem findIndex(int type) {
        return getAirIndex(type);
    }
}
