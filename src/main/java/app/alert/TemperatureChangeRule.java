/*
 * Reports a large gap between the current hour's temperature and its apparent temperature, adding
 * the apparent temperature in the user's chosen unit. Only the first hourly entry is used.
 */
package app.alert;

import ads.BundleFactory;
import ads.PreferenceStore;
import ads.UnitPreferences;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class TemperatureChangeRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.isEmpty())
            return null;

        CurrentWeather currentWeather = hourlyList.get(0);
        // Despite its name, this holds the plain temperature field, not the apparent one.
        double realFeelingTemp = currentWeather.temperature;
        double apparentTemp = currentWeather.apparentTemperature;

        // A gap of 5 or more in either direction alerts: 20 against 25 does, while 20 against 24.9
        // does not.
        if (Math.abs(realFeelingTemp - apparentTemp) >= 5.0) {
            String str1 = ResourceStrings.getString(R.string.real_temp_has_significant_change);
            String str2 = ResourceStrings.getString(R.string.apparent_temperature);

            String str3;
            // Fahrenheit is used only when the preference store exists and the unit setting is
            // non-zero; otherwise Celsius is used.
            if (PreferenceStore.instance != null && UnitPreferences.getTemperatureUnit() != 0) {
                // Converts and rounds; for example, 30.4 °C becomes 86.72 and then 87 °F.
                int tempFahrenheit = (int) Math.round(apparentTemp * 1.8 + 32);
                str3 = BundleFactory.join(tempFahrenheit, "°F");
            } else {
                int tempCelsius = (int) Math.round(apparentTemp);
                str3 = BundleFactory.join(tempCelsius, "°C");
            }

            // The result reads as the change message, a comma, the apparent-temperature label and
            // the value with its unit.
            return str1 + ", " + str2 + " " + str3;
        }
        return null;
    }
}
