package fenvaro.lib.weather.weather_data;

import android.os.Handler;
import android.os.Looper;

import DataModels.AlertItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Searches cities by name on a background thread and hands the result (an empty list when the
 * server could not be asked) to the listener on the main thread, if it is still there.
 */
public class CitySearchTask implements Runnable {
    public final String query;
    public final WeakReference<? extends WeatherDataSource.SearchCache.UpdateListener> listener;

    public CitySearchTask(String query, WeakReference<? extends WeatherDataSource.SearchCache.UpdateListener> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<AlertItem> found = WeatherDataSource.searchCities(query);
        final ArrayList<AlertItem> result = found != null ? found : new ArrayList<AlertItem>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WeatherDataSource.SearchCache.UpdateListener l = listener.get();
                if (l != null) l.onResult(query, result);
            }
        });
    }
}
