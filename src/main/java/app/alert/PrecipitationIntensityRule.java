/*
 * Warns about precipitation that starts later by scanning hourly entries and building a message
 * from the first hour with weather code 6 or 7. When the current hour already has one of those
 * codes, it looks only five hours ahead and only for code 7. Each alert it returns also stores
 * that hour's time in the inherited time field.
 */
package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class PrecipitationIntensityRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.size() < 24)
            return null;
        // The current hour is not code 6 or 7, so it searches hours 1 to 23 for the first one that
        // is.
        if (hourlyList.get(0).weatherCode != 6
                && hourlyList.get(0).weatherCode != 7) {
            CurrentWeather hourlyItem;
            for (int i = 1; i < 24; i++) {
                hourlyItem = hourlyList.get(i);
                int wc = hourlyItem.weatherCode;
                if ((wc == 6
                        || wc == 7)) {
                    long end = hourlyItem.time;
                    // Code 7 returns the snow message at once, without checking intensity.
                    if (wc == 7) {
                        time = end;
                        return ResourceStrings.getString(R.string.snow_occurrence);
                    }
                    // Reads the intensity from value 25 and falls back to value 27 when value 25
                    // is zero or negative.
                    double rainIntensity = toFloat(hourlyItem.getValue(25));
                    if (rainIntensity <= 0.0) {
                        rainIntensity = toFloat(hourlyItem.getValue(27));
                    }
                    // The bands are: from 0.1 up to 0.3 light rain, below 1.0 drizzle, below 2.5
                    // moderate, above 10 torrential, otherwise heavy. For example, 5.0 passes the
                    // first four tests and gives heavy rain, and exactly 10 is heavy too.
                    if (rainIntensity >= 0.1) {
                        time = end;
                        return rainIntensity < 0.3 ? ResourceStrings.getString(R.string.light_rain)
                                : rainIntensity < 1.0 ? ResourceStrings.getString(R.string.drizzle)
                                : rainIntensity < 2.5 ? ResourceStrings.getString(R.string.moderate_rain)
                                : rainIntensity > 10 ? ResourceStrings.getString(R.string.torrential_rain)
                                : ResourceStrings.getString(R.string.heavy_rain);
                    } else if (hourlyItem.precipitationProbability > 80) {
                        // An intensity under 0.1 still alerts as light rain when probability
                        // exceeds 80. Otherwise the scan moves on to later hours.
                        time = end;
                        return ResourceStrings.getString(R.string.light_rain);
                    }
                }
            }
        } else {
            // The current hour is code 6 or 7, so only hours 1 to 5 are checked, and only code 7
            // gives an alert.
            for (int i = 1; i < 6; i++) {
                CurrentWeather hourlyItem = hourlyList.get(i);
                if (hourlyItem.weatherCode == 7) {
                    time = hourlyItem.time;
                    return ResourceStrings.getString(R.string.snow_occurrence);
                }
            }
        }
        return null;
    }
}
