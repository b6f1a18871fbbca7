/*
 * Holds a saved city as public fields, several getters being aliases of the same field, and moves
 * it between Android components as a Parcelable. The Parcel constructor reads the fields in the
 * same order writeToParcel writes them, so the two must change together. getTimeZone turns the
 * stored zone id into a TimeZone, using the device's zone when there is no id.
 */
package atreides.app.weather.base.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

/**
 * A saved city: its id and weather key, names, coordinates and time zone.
 */
public class CityEntity implements Parcelable {

    public int id;
    public String key;
    public String cityName;
    public String adminArea;
    public String countryName;
    public String countryCode;
    public double latitude;
    public double longitude;
    public boolean locationCity;
    public int order;
    /**
     * A java.util.TimeZone id; null makes getTimeZone use the device zone.
     */
    public String timeZoneId;

    public int getId() {
        return id;
    }

    /**
     * Same value as getId.
     */
    public int getCityId() {
        return id;
    }

    /** The weather service's key of the city. */
    public String getKey() {
        return key;
    }

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return cityName;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Whether this is the city found by locating. */
    public boolean isLocationCity() {
        return locationCity;
    }

    /** Whether this is the city found by locating. */
    public boolean isLocated() {
        return locationCity;
    }

    /** Whether this is the city found by locating. */
    public boolean isAutoLocation() {
        return locationCity;
    }

    /**
     * Fourth accessor of locationCity, as are isLocationCity, isLocated and isAutoLocation.
     */
    public boolean isLocatedCity() {
        return locationCity;
    }

    public int getOrder() {
        return order;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    /** The city's time zone; the device's when none is known. */
    public TimeZone getTimeZone() {
        // A non-null id that TimeZone does not recognise gives GMT rather than the device zone.
        return timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public CityEntity() {
    }

    /**
     * Reads in the exact order writeToParcel writes; a field added to one side at a different
     * position shifts every later value.
     */
    protected CityEntity(Parcel in) {
        id = in.readInt();
        key = in.readString();
        cityName = in.readString();
        adminArea = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // The boolean travels as a byte, 1 for true, so any non-zero byte reads as true.
        locationCity = in.readByte() != 0;
        order = in.readInt();
        timeZoneId = in.readString();
    }

    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(key);
        dest.writeString(cityName);
        dest.writeString(adminArea);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (locationCity ? 1 : 0));
        dest.writeInt(order);
        dest.writeString(timeZoneId);
    }
}
