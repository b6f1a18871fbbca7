/*
 * Rebuilds a HeartRating from a Bundle: fromBundle checks the stored rating type, then returns an
 * unrated or a rated heart rating. join is a small string helper that UnitFormatter uses.
 */
package ads;

import android.os.Bundle;


import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class BundleFactory implements Bundleable.Creator {
    public static String join(int level, String unit) {
        return level + unit;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        boolean value = false;
        int ratingType = bundle.getInt(Util.intToStringMaxRadix(0), -1);
        // A missing type key reads as -1, so this check fails and throws.
        Assertions.checkArgument(ratingType == 0);
        String ratedKey = Util.intToStringMaxRadix(1);
        if (bundle.getBoolean(ratedKey, false)) {
            String valueKey = Util.intToStringMaxRadix(2);
            if (bundle.getBoolean(valueKey, false)) {
                value = true;
            }
            return new HeartRating(value);
        } else {
            return new HeartRating();
        }
    }
}
