package callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import DataModels.AirIndexItem;
import DataModels.DailyItem;
import app.weather.ui.WeatherDetailAdapter;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Fills the detail screen's list from the current city's weather: for each day its day header,
 * one row per index item of the day, its night header and a divider. Rise and set times are shown
 * in the city's time zone. kind is the screen's number (8 for the detail screen).
 */
public final class DetailWeatherObserver implements Observer<WeatherData> {
    public final ActivityWeatherDetail activity;
    public final int kind;

    public DetailWeatherObserver(ActivityWeatherDetail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        if (weatherData == null) {
            return;
        }
        WeatherDetailAdapter adapter = activity.weatherAdapter;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timeFormat.setTimeZone(weatherData.locationInfo.timeZone);
        adapter.timeFormat = timeFormat;
        adapter.items.clear();
        for (DailyItem day : weatherData.getDailyList()) {
            WeatherDetailAdapter.ItemModel dayHeader = new WeatherDetailAdapter.ItemModel(2);
            dayHeader.forecast = day;
            adapter.items.add(dayHeader);
            for (AirIndexItem item : day.items) {
                WeatherDetailAdapter.ItemModel row = new WeatherDetailAdapter.ItemModel(0);
                row.hourly = new ArrayList<>();
                row.hourly.add(item);
                adapter.items.add(row);
            }
            WeatherDetailAdapter.ItemModel nightHeader = new WeatherDetailAdapter.ItemModel(3);
            nightHeader.forecast = day;
            adapter.items.add(nightHeader);
            adapter.items.add(new WeatherDetailAdapter.ItemModel(4));
        }
        adapter.notifyDataSetChanged();
    }
}
