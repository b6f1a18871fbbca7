package d.d.b.a;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c.a.a.a.d.CityWeather;
import common.weather.data.core.style.ItemStyle;
import weather.lib.base.core.model.ResultEvent;
import app.weather.base.core.model.HourlyCurvePair;

import java.util.List;

/**
 * The current city's weather for the screens of this version: {@link #getCurrent()} holds
 * {@link CityWeather#getCurrent()} after each {@link #refresh()}.
 */
public class AppViewModel extends ViewModel {

    private static final MutableLiveData<CityWeather> current = new MutableLiveData<>();
    private static final MutableLiveData<List<CityWeather>> cities = new MutableLiveData<>();
    private static final MutableLiveData<ItemStyle> itemStyle = new MutableLiveData<>();
    private static final MutableLiveData<ResultEvent> resultEvents = new MutableLiveData<>();
    private static final MutableLiveData<HourlyCurvePair> curveStore = new MutableLiveData<>();

    /** The current city's weather. */
    public static LiveData<CityWeather> getCurrent() {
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

    /** Publishes the current city's weather again once the app's data (promotions, ads) was loaded. */
    public static void refreshAppData() {
        refresh();
    }

    /** Forgets the published weather (before the location changes). */
    public static void clear() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            current.setValue(null);
        } else {
            current.postValue(null);
        }
    }

    /** The saved cities in their stored order, published by {@link #refreshCities()}. */
    public static LiveData<List<CityWeather>> getCities() {
        return cities;
    }

    /** Publishes the saved cities again (after one was added, removed or moved). */
    public static void refreshCities() {
        List<CityWeather> all = CityWeather.getAll();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cities.setValue(all);
        } else {
            cities.postValue(all);
        }
    }

    /** Stores the order of the given list as the cities' order and publishes both again. */
    public static void saveCities(List<CityWeather> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getCity() != null) {
                list.get(i).getCity().setOrder(i);
            }
        }
        CityWeather.saveOrder();
        refreshCities();
        refresh();
    }

    /** The located (GPS) city among the saved ones, or null. */
    public static CityWeather getLocatedCity() {
        for (CityWeather weather : CityWeather.getAll()) {
            if (weather.getCity() != null && weather.getCity().isLocationCity()) {
                return weather;
            }
        }
        return null;
    }

    /** Publishes the cities and the current city again after a city was added. */
    public static void notifyCityAdded() {
        refreshCities();
        refresh();
    }

    /** The card style of the detail pages. */
    public static LiveData<ItemStyle> getItemStyle() {
        return itemStyle;
    }

    /** The outcomes of background jobs, for the screens that show them. */
    public static LiveData<ResultEvent> getResultEvents() {
        return resultEvents;
    }

    /** The hourly strip's two temperature lines, when already computed (else empty). */
    public static LiveData<HourlyCurvePair> getCurveStore() {
        return curveStore;
    }
}
