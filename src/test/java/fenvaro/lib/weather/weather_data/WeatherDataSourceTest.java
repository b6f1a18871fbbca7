package fenvaro.lib.weather.weather_data;

import com.fenvaro.weather.WithWeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import DataModels.AirIndexItem;
import DataModels.AlertItem;
import DataModels.CurrentWeather;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;

/** The data layer against the weather API stand-in: add, read, restart, source choice, errors, units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherDataSourceTest extends WithWeatherStandIn {
    @Before
    public void init() {
        server.forcedStatus = 0;
        WeatherDataSource.init(RuntimeEnvironment.getApplication());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with a 25 ms sleep, about 5 s in all, and returns silently on
        // timeout, leaving the caller's next assertion to report it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static WeatherData add(String name) throws InterruptedException {
        ArrayList<AlertItem> found = WeatherDataSource.searchCities(name);
        assertEquals(name, found.get(0).name);
        // A one-slot array, because the anonymous callback can only write through an effectively
        // final variable; the slot stays null if the callback never succeeds, and add then returns
        // null.
        WeatherData[] added = new WeatherData[1];
        WeatherDataSource.addCity(found.get(0), null, false, false, 0, new WeatherDataSource.AddCallback() {
            public void onSucceed(AlertItem c, WeatherData d) { added[0] = d; }
            public void onFailed(AlertItem c) { fail("add failed"); }
            public void onCancel(AlertItem c) { fail("add cancelled"); }
        });
        waitFor(() -> added[0] != null);
        return added[0];
    }

    @Test
    public void addedCityHasItsForecastAndSurvivesARestartWithTheSourceChoice() throws Exception {
        WeatherData berlin = add("Berlin");
        assertEquals(72, berlin.getHourlyList().size());
        assertEquals(15, berlin.getDailyList().size());
        double temperature = berlin.getCurrentList().get(0).temperature;

        WeatherDataSource.WeatherSourceSelector.select(3);
        // reset() reloads the layer as after a restart, so the source chosen by select(3) must
        // come back from what was saved.
        WeatherDataSource.reset();
        assertEquals(3, WeatherDataSource.getDataSource());
        int id = berlin.locationInfo.id;
        WeatherData again = WeatherDataSource.getWeatherData(id);
        assertEquals("Berlin", again.locationInfo.name);
        assertEquals(temperature, again.getCurrentList().get(0).temperature, 0.001);
        // the new source marks the saved weather stale until a refresh fetches it
        assertEquals(8, again.getUpdateFlags(8));
        WeatherDataSource.refresh();
        waitFor(() -> WeatherDataSource.getWeatherData(id).getUpdateFlags(8) == 0);
        assertEquals(0, WeatherDataSource.getWeatherData(id).getUpdateFlags(8));
    }

    @Test
    public void serverErrorReportsFailureAndKeepsTheOldData() throws Exception {
        WeatherData city = add("Paris");
        int[] result = {0};
        city.addListener(new WeatherData.UpdateListener() {
            // Success stores the flags and failure stores their negation, so 0 means no answer yet
            // and -8 means a failed update of flag 8.
            public void onUpdateSucceed(int flags) { result[0] = flags; }
            public void onUpdateFailed(int flags, boolean user) { result[0] = -flags; }
        });
        server.forcedStatus = 500;
        city.requestUpdate(8, true);
        waitFor(() -> result[0] != 0);
        assertEquals(-8, result[0]);
        assertFalse(city.getCurrentList().isEmpty());
        // Malformed JSON yields null rather than an exception.
        assertNull(WeatherData.parse("{not json"));
    }

    @Test
    public void elementsAreFormattedByTheirKindInTheChosenUnits() throws Exception {
        CurrentWeather now = add("Tokyo").getCurrentList().get(0);
        // an element read from the API is formatted by its kind, not by its id
        AirIndexItem humidity = now.getAirIndex(CurrentWeather.HUMIDITY);
        // The value string is cut to its integer part, so "63.7" gives "63%".
        assertEquals((int) Double.parseDouble(humidity.value) + "%", UnitFormatter.formatValue(humidity));

        AirIndexItem temperature = new AirIndexItem(CurrentWeather.TEMPERATURE, "Temperature", "20", "C");
        AirIndexItem pressure = new AirIndexItem(CurrentWeather.PRESSURE, "Pressure", "1013.25", "hPa");
        assertEquals("20℃", UnitFormatter.formatValue(temperature));
        assertEquals("1013hPa", UnitFormatter.formatValue(pressure));
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.putInt(app, UnitPreferences.KEY_TEMPERATURE_UNIT, 1);
        PreferenceStore.putInt(app, UnitPreferences.KEY_PRESSURE_UNIT, 2);
        // With the temperature unit at 1, 20 ℃ becomes 20 × 9/5 + 32 = 68 ℉; the same item object
        // now formats differently, so the preference is read on each call.
        assertEquals("68℉", UnitFormatter.formatValue(temperature));
        // Pressure unit 2 gives millimetres of mercury: 1013.25 hPa × 0.75006 ≈ 760.
        assertEquals("760mmHg", UnitFormatter.formatValue(pressure));
    }
}
