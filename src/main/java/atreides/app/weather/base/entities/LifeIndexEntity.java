/*
 * Holds one life index as a type number and three strings, and carries it across Android
 * components as a Parcelable whose constructor reads in writeToParcel's order.
 */
package atreides.app.weather.base.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A life (health) index of a day, such as UV or running.
 */
public class LifeIndexEntity implements Parcelable {

    public int indexType;
    public String name;
    /**
     * The index's value is kept as text, not a number.
     */
    public String value;
    public String desc;

    public int getIndexType() {
        return indexType;
    }

    /**
     * Alias of getIndexType.
     */
    public int getType() {
        return indexType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public LifeIndexEntity() {
    }

    /**
     * Order is indexType, name, value, desc, matching writeToParcel; changing one side alone mixes
     * up the strings.
     */
    protected LifeIndexEntity(Parcel in) {
        indexType = in.readInt();
        name = in.readString();
        value = in.readString();
        desc = in.readString();
    }

    public static final Creator<LifeIndexEntity> CREATOR = new Creator<LifeIndexEntity>() {
        @Override
        public LifeIndexEntity createFromParcel(Parcel in) {
            return new LifeIndexEntity(in);
        }

        @Override
        public LifeIndexEntity[] newArray(int size) {
            return new LifeIndexEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(indexType);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(desc);
    }
}
