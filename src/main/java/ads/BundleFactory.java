package ads;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputLayout;

import media.BooleanRating;
import media.Bundleable;
import media.Rating;
import util.Assertions;

public final class BundleFactory implements TextInputLayout.e_2, Bundleable.Creator {
    /**
     * join(3, "°") gives "3°".
     */
    public static String join(int level, String unit) {
        return level + unit;
    }

    @Override
    public Bundleable createFromBundle(Bundle bundle) {
        boolean value = false;
        int ratingType = bundle.getInt(Rating.KEY_RATING_TYPE, -1);
        // A missing type reads as -1, so anything but 0 fails the check.
        Assertions.checkArgument(ratingType == 0);
        String ratedKey = BooleanRating.KEY_RATED;
        // The value key is read only when rated; unrated bundles give the no-argument rating.
        if (bundle.getBoolean(ratedKey, false)) {
            String valueKey = BooleanRating.KEY_VALUE;
            if (bundle.getBoolean(valueKey, false)) {
                value = true;
            }
            return new BooleanRating(value);
        } else {
            return new BooleanRating();
        }
    }
}
