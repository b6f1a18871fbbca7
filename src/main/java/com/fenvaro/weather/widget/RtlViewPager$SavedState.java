/*
 * Carries a pager's parent view state and a page position through a Parcel. CREATOR rebuilds it,
 * with or without a class loader supplied. The constructor reads the fields in the same order that
 * writeToParcel writes them, parent state first and then the position, and any change to one side
 * must be mirrored on the other.
 */
package com.fenvaro.weather.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State persisted across instances
 */
public class RtlViewPager$SavedState implements Parcelable {
    public static final Parcelable.ClassLoaderCreator CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new RtlViewPager$SavedState(in, null);
        }

        @Override
        public Object[] newArray(int size) {
            return new RtlViewPager$SavedState[size];
        }

        @Override
        public Object createFromParcel(Parcel in, ClassLoader loader) {
            return new RtlViewPager$SavedState(in, loader);
        }
    };

    public final Parcelable superState;
    public final int position;

    public RtlViewPager$SavedState(Parcel in, ClassLoader loader) {
        if (loader == null) {
            // Without a supplied loader, the class's own loader is used to read the nested parent
            // state.
            loader = getClass().getClassLoader();
        }
        superState = in.readParcelable(loader);
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
