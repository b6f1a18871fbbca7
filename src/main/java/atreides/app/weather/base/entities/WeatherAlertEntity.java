/*
 * Holds one weather alert as public fields, answers whether its end time has passed, and carries
 * it across Android components as a Parcelable whose constructor reads the eleven fields in
 * writeToParcel's order.
 */
package atreides.app.weather.base.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A weather alert issued for a city.
 */
public class WeatherAlertEntity implements Parcelable {

    public int cityId;
    public int alertId;
    public String title;
    public String description;
    public String source;
    public String level;
    public String area;
    public String content;
    public long startTime;
    public long endTime;
    /** Whether the user has opened the alert. */
    public boolean read;

    public int getCityId() {
        return cityId;
    }

    public int getAlertId() {
        return alertId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    /**
     * Alias of getSource.
     */
    public String getSourceName() {
        return source;
    }

    public String getLevel() {
        return level;
    }

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** Whether the alert's end time has passed. */
    public boolean isExpired() {
        // An endTime of 0 or below counts as no end, so the alert never expires; otherwise it is
        // compared with the device clock, e.g. endTime 1000 with the clock at 2000 gives true, and
        // endTime equal to the clock gives false.
        return endTime > 0 && endTime < System.currentTimeMillis();
    }

    public WeatherAlertEntity() {
    }

    /**
     * Strings come between the two ints and the two longs; the order must match writeToParcel
     * field for field.
     */
    protected WeatherAlertEntity(Parcel in) {
        cityId = in.readInt();
        alertId = in.readInt();
        title = in.readString();
        description = in.readString();
        source = in.readString();
        level = in.readString();
        area = in.readString();
        content = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        // read travels as a byte, any non-zero value meaning true.
        read = in.readByte() != 0;
    }

    public static final Creator<WeatherAlertEntity> CREATOR = new Creator<WeatherAlertEntity>() {
        @Override
        public WeatherAlertEntity createFromParcel(Parcel in) {
            return new WeatherAlertEntity(in);
        }

        @Override
        public WeatherAlertEntity[] newArray(int size) {
            return new WeatherAlertEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityId);
        dest.writeInt(alertId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(source);
        dest.writeString(level);
        dest.writeString(area);
        dest.writeString(content);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // The read flag is written last, so it survives a Parcel copy along with the alert.
        dest.writeByte((byte) (read ? 1 : 0));
    }
}
