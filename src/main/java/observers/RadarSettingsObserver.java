package observers;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Despite its name, the app-wide LiveData of the window background drawable that matches the
 * weather of the city on the main screen (-1: keep the current background). The main screen's
 * ThunderIconListener updates it; the detail screens observe it. All fields are the same object.
 */
public final class RadarSettingsObserver extends MutableLiveData<Integer> {

    public static final RadarSettingsObserver instance = new RadarSettingsObserver();
    public static final RadarSettingsObserver INSTANCE = instance;
    public static final RadarSettingsObserver liveData = instance;
    public static final RadarSettingsObserver data = instance;

    private RadarSettingsObserver() {
    }

    public void update(int backgroundRes) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(backgroundRes);
        } else {
            postValue(backgroundRes);
        }
    }
}
