package d.d.b.a;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c.a.a.a.d.CityWeather;

/**
 * The current city's weather for the screens of this version: {@link #l()} holds
 * {@link CityWeather#getCurrent()} after each {@link #refresh()}.
 */
public class AppViewModel extends ViewModel {

    private static final MutableLiveData<CityWeather> current = new MutableLiveData<>();

    /** The current city's weather. */
    public static LiveData<CityWeather> l() {
        return current;
    }

    /** Publishes the current city's weather again (after a city was saved or updated). */
    public static void refresh() {
        CityWeather weather = CityWeather.getCurrent();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            current.setValue(weather);
        } else {
            current.postValue(weather);
        }
    }

    /** Forgets the published weather (before the location changes). */
    public static void clear() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            current.setValue(null);
        } else {
            current.postValue(null);
        }
    }
}
