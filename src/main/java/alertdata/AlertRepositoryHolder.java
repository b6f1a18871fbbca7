package alertdata;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;

import alertmodel.AlertItem;

import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * The reminders of each city. One LiveData per city id (shared by the reminder list and the tips
 * view) announces a change; the list itself comes from the city's repository.
 */
public final class AlertRepositoryHolder {
    public static final HashMap<Integer, MutableLiveData<AlertItem>> liveDataByCity = new HashMap<>();
    /** The same map, under the name the tips view uses. */
    public static final HashMap<Integer, MutableLiveData<AlertItem>> liveDataMap = liveDataByCity;
    public static Context context;

    private AlertRepositoryHolder() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Repository repositoryFor(WeatherData city) {
        return new Repository(city);
    }

    /** The reminders of one city, built from its weather data. */
    public static final class Repository {
        public final WeatherData city;

        public Repository(WeatherData city) {
            this.city = city;
        }

        /** The city's official weather alerts as reminder rows; null when the id is not this city's. */
        public ArrayList<AlertItem> alertsFor(int cityId) {
            if (city == null || city.cityInfo == null || city.cityInfo.id != cityId) {
                return null;
            }
            ArrayList<AlertItem> items = new ArrayList<>();
            for (DataModels.AlertItem alert : city.alerts()) {
                String title = alert.title != null ? alert.title : alert.fallbackName;
                String content = alert.summary != null ? alert.summary : alert.description;
                items.add(new AlertItem(alert.id, title, content, AlertItem.TYPE_WEATHER_ALERT));
            }
            return items;
        }
    }
}
