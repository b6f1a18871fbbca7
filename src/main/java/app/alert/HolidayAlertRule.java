/*
 * Returns the holiday alert when the first daily item has type 2 and its date, formatted in its
 * city's time zone, appears in the holiday list from HolidayData. Only the daily list is read;
 * hourly data is ignored.
 */
package app.alert;

import arrayutil.ArrayUtils;

import com.fenvaro.weather.base.R;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import app.holiday.HolidayData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import resutil.ResourceStrings;

public final class HolidayAlertRule extends AlertRule {

    /**
     * Holds the same array as HolidayData.holidays, matched by exact text against yyyy-MM-dd
     * output, so an entry only hits when written in that form.
     */
    public final String[] holidays;
    /**
     * Reused across calls; checkAlert resets its time zone before each format.
     */
    public final SimpleDateFormat dateFormat;

    public HolidayAlertRule() {
        SimpleDateFormat holidayFormat = HolidayData.dateFormat;
        holidays = HolidayData.holidays;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (dailyItems.isEmpty())
            return null;
        DailyItem dailyItem = dailyItems.get(0);
        if (dailyItem.type == 2) {
            WeatherData weatherData = WeatherDataSource.getWeatherData(dailyItem.cityId);
            // With no weather data for the item's city id there is no time zone to format in, so
            // there is no alert.
            if (weatherData == null) {
               return null;
            }
            // Formatting in the city's zone keeps the date on that place's calendar day, since the
            // same instant can fall on a different day in the device's zone.
            dateFormat.setTimeZone(weatherData.location.timeZone);
            String d = dateFormat.format(dailyItem.time);
            if (d == null) {
                return null;
            }
            if (ArrayUtils.contains(holidays, d)) {
                return ResourceStrings.getString(R.string.holiday);
            }
        }
        return null;
    }
}
