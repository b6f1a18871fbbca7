package DataModels;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * A saved place: its id in the saved list, name, coordinates, time zone, the API's city code and
 * its alerts. isLocated marks the place found by the device location.
 */
public class LocationInfo {
    public int id;
    /** Same as id. */
    public transient int cityId;
    public transient int locationId;
    /** Same as isLocated. */
    public transient boolean isLocation;
    public transient boolean isCurrent;
    public String name;
    public String cityName;
    public String state;
    public String country;
    public String countryCode;
    public String cityCode;
    public double latitude;
    public double longitude;
    public String timeZoneId;
    public boolean isLocated;
    /** Area code of the place for the earthquake map (Japan only), or null. */
    public String areaId;
    /** Folder name of this place's cached answers. */
    public String cacheKey;
    /** Key under which updates of this place are recorded. */
    public String locationKey;
    public transient TimeZone timeZone = TimeZone.getDefault();
    public transient boolean hasAlerts;
    public transient ArrayList<AlertItem> alerts = new ArrayList<>();

    public LocationInfo fill() {
        if (cityName == null) cityName = name;
        if (name == null) name = cityName;
        timeZone = timeZoneId != null ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
        cityId = id;
        locationId = id;
        isLocation = isLocated;
        isCurrent = isLocated;
        cacheKey = "loc_" + id;
        locationKey = String.valueOf(id);
        if (alerts == null) alerts = new ArrayList<>();
        hasAlerts = !alerts.isEmpty();
        return this;
    }

    public ArrayList<AlertItem> getAlerts() {
        return alerts;
    }
}
