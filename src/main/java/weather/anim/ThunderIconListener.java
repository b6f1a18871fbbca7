/*
 * Tracks one combined weather code per pager page and reacts when a page is selected. It starts or
 * stops the activity's thunder animation, picks an animated icon for the code, and publishes that
 * icon through a shared LiveData and the radar settings observer. setWeatherCode fills and updates
 * the code list. When the updated slot is the selected page, it reruns the selection logic, so a
 * selection that arrived before its data is replayed once the data exists.
 */
package weather.anim;

import com.fenvaro.weather.R;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import utils.WeatherTypes;
import observers.RadarSettingsObserver;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.widget.WeatherMainViewPager;

public final class ThunderIconListener implements WeatherMainViewPager.PageSelectedListener {
    /**
     * Static, so every instance and observer shares the latest icon resource id.
     */
    public static final MutableLiveData<Integer> weatherIconLive = new MutableLiveData<>();
    public final ArrayList codes = new ArrayList();
    public final WeakReference<ActivityWeatherMain> activityRef;
    /**
     * The last selected page, kept even when its code is not known yet.
     */
    public int position;

    public ThunderIconListener(WeakReference<ActivityWeatherMain> weakReference) {
        this.activityRef = weakReference;
    }

    @Override
    public final void onPageSelected(int i) {
        this.position = i;
        // With no code yet for this page, only the position is recorded; setWeatherCode replays
        // the selection later.
        if (i >= this.codes.size()) {
            return;
        }
        int result = ((Integer) this.codes.get(i)).intValue();
        WeakReference<ActivityWeatherMain> weakReference = this.activityRef;
        // If the activity has been collected, thunder handling is skipped but the icon is still
        // published.
        if (weakReference != null) {
            ActivityWeatherMain activity = weakReference.get();
            if (activity != null) {
                if (WeatherTypes.isThunder(result)) {
                    activity.startThunderAnim();
                } else {
                    activity.stopThunderAnim();
                }
            }
        }
        int iconForCode = iconForCode(result);
        // LiveData.setValue must run on the main thread.
        weatherIconLive.setValue(iconForCode);
        RadarSettingsObserver.instance.update(iconForCode);
    }

    public final void setWeatherCode(int i, int i2, int i3) {
        // Raw code 99 is folded into 0 before combining.
        if (i2 == 99) {
            i2 = 0;
        }
        // The combined code is i3 * 20 + i2. For example, i2 = 4 and i3 = 3 give 64, which
        // iconForCode maps to ic_anim_rain_night.
        int i4 = (i3 * 20) + i2;
        // Codes are only appended in page order. An index beyond the end is ignored, and an
        // unchanged code in an existing slot does nothing.
        if (i == this.codes.size()) {
            this.codes.add(Integer.valueOf(i4));
            if (i == this.position) {
                onPageSelected(this.position);
            }
        } else if (this.codes.size() > i && i4 != ((Integer) this.codes.get(i)).intValue()) {
            this.codes.size();
            this.codes.set(i, Integer.valueOf(i4));
            if (i == this.position) {
                onPageSelected(i);
            }
        }
    }

    /**
     * Maps a combined code to a drawable resource. Codes 1 to 4 and their +20 and +40 forms share
     * icons; 8, 28 and 48 give rain; 11, 31 and 51 give snow; 60 to 64, 68 and 71 give the night
     * drawables. Every other value, including 0, falls back to ic_anim_clear.
     */
    public static int iconForCode(int i) {
        if (i == 1) {
            return R.drawable.ic_anim_cloudy;
        }
        if (i == 2) {
            return R.drawable.ic_anim_fog;
        }
        if (i == 3) {
            return R.drawable.ic_anim_windy;
        }
        if (i == 4 || i == 8 || i == 28 || i == 48) {
            return R.drawable.ic_anim_rain;
        }
        if (i == 11 || i == 31 || i == 51) {
            return R.drawable.ic_anim_snow;
        }
        if (i == 68) {
            return R.drawable.ic_anim_rain_night;
        }
        if (i == 71) {
            return R.drawable.ic_anim_snow_night;
        }
        switch (i) {
            case 21:
                return R.drawable.ic_anim_cloudy;
            case 22:
                return R.drawable.ic_anim_fog;
            case 23:
                return R.drawable.ic_anim_windy;
            case 24:
                return R.drawable.ic_anim_rain;
            default:
                switch (i) {
                    case 41:
                        return R.drawable.ic_anim_cloudy;
                    case 42:
                        return R.drawable.ic_anim_fog;
                    case 43:
                        return R.drawable.ic_anim_windy;
                    case 44:
                        return R.drawable.ic_anim_rain;
                    default:
                        switch (i) {
                            case 60:
                                return R.drawable.ic_anim_clear_night;
                            case 61:
                                return R.drawable.ic_anim_cloudy_night;
                            case 62:
                                return R.drawable.ic_anim_fog_night;
                            case 63:
                                return R.drawable.ic_anim_windy_night;
                            case 64:
                                return R.drawable.ic_anim_rain_night;
                            default:
                                return R.drawable.ic_anim_clear;
                        }
                }
        }
    }

}
