/*
 * Checks RainOrSnowRule and HeatWarningRule: each returns its message when the hours meet it and
 * null when they fall short.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import DataModels.CurrentWeather;

/** The main header's quick tips: a rule fires on data that meets it and not otherwise. */
@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest {

    /**
     * Every hour shares one weather code and one precipitation probability. Temperatures come from
     * temps in order, and the remaining hours get 20: hours(1, 0, 35, 35, 35.1) gives 35, 35,
     * 35.1, then 21 hours at 20. Each hour passes through fill() before it is added.
     */
    static ArrayList<CurrentWeather> hours(int code, double probability, double... temps) {
        ArrayList<CurrentWeather> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            CurrentWeather hour = new CurrentWeather();
            hour.weatherCode = code;
            hour.precipProbability = probability;
            hour.temperature = i < temps.length ? temps[i] : 20;
            list.add(hour.fill());
        }
        return list;
    }

    @Test
    public void rulesFireOnlyOnDataThatMeetsThem() {
        // Probability 90 fires and 70 does not, so the rain threshold lies between them. Only 23
        // hours of qualifying data also give null. For heat, a high of 35.1 fires and three hours
        // at exactly 35 do not.
        assertEquals("Precipitation in the next hours", new RainOrSnowRule().evaluate(null, hours(6, 90), new ArrayList<>()));
        assertNull(new RainOrSnowRule().evaluate(null, hours(6, 70), new ArrayList<>()));
        assertNull(new RainOrSnowRule().evaluate(null, hours(6, 90).subList(0, 23), new ArrayList<>()));
        assertEquals("Heat wave", new HeatWarningRule().evaluate(null, hours(1, 0, 35, 35, 35.1), new ArrayList<>()));
        assertNull(new HeatWarningRule().evaluate(null, hours(1, 0, 35, 35, 35), new ArrayList<>()));
    }
}
