package app.weather.callbacks;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

/**
 * One stateless object acts as scroll listener, ThumbRating creator and listener event.
 */
public final class SettingsCallbacks implements
        NestedScrollLayout.ScrollListener, Bundleable.Creator<Rating>, ListenerSet.Event<Object> {

    @Override
    public void onScrolled(int i) {
        ActivityWeatherSettingsBase.activityLaunchCount = i;
    }

    @Override
    public void invoke(Object obj) {
        obj.getClass();
    }

    @Override
    public Rating fromBundle(Bundle bundle) {
        // ExoPlayer's ThumbRating creator (merged here by the build): the stored rating type has to be 3
        Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3);

        // isThumbsUp is read only when rated is true, and both default to false when missing.
        boolean bool = bundle.getBoolean(Util.intToStringMaxRadix(1), false);
        if (bool) {
            return new ThumbRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false));
        } else {
            return new ThumbRating();
        }
    }
}
