package DataModels;

/**
 * A place as the city search, the popular-city list and the saved-city list know it, and (through
 * {@link LocationInfo#getAlerts()}) a weather alert of a place: the screens use one item type for
 * both.
 */
public class AlertItem {
    // a city
    public String key;
    public String name;
    public String cityName;
    public String state;
    public String country;
    public String countryName;
    public String countryCode;
    public String indexKey;
    public String timeZone;
    public double latitude;
    public double longitude;
    /** Area code of the place (Japan only), handed on to {@link LocationInfo#areaId}. */
    public String areaId;

    // an alert
    public String id;
    public String title;
    public String summary;
    public String area;
    public String source;
    public String originalText;
    public String fallbackName;
    public String description;
    public int level;
    public long startTime;
    public long endTime;

    public AlertItem fill() {
        if (cityName == null) cityName = name;
        if (name == null) name = cityName;
        if (countryName == null) countryName = country;
        if (country == null) country = countryName;
        if (summary == null) summary = description;
        if (fallbackName == null) fallbackName = description;
        return this;
    }

    @Override
    public String toString() {
        return "AlertItem{" + (name != null ? name : title) + "}";
    }
}
