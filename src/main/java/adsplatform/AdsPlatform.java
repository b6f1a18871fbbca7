package adsplatform;

import android.util.SparseArray;

import adunit.AdUnit;

/**
 * An ad platform: its ad formats keyed by format id, in ascending id order.
 */
public abstract class AdsPlatform {
    public final SparseArray<AdUnit> formats = new SparseArray<>();

    /** The platform's formats of the given AdUnit type, in id order. */
    public java.util.List<AdUnit> formatsOfType(int type) {
        java.util.ArrayList<AdUnit> list = new java.util.ArrayList<>();
        for (int i = 0; i < formats.size(); i++) {
            AdUnit unit = formats.valueAt(i);
            if (unit.type == type) {
                list.add(unit);
            }
        }
        return list;
    }
}
