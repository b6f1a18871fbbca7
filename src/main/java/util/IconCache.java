package util;

import android.util.SparseIntArray;

/** Weather code to icon resource cache shared by the city list. */
public final class IconCache {

    public static final SparseIntArray icons = new SparseIntArray();

    private IconCache() {
    }
}
