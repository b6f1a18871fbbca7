package fields;

import DataModels.CurrentWeather;

/** Text value of one weather element (type id, see CurrentWeather) of an hour, or null. */
public final class FieldValues {
    private FieldValues() {
    }

    public static String getValue(CurrentWeather weather, int type) {
        return weather == null ? null : weather.getValue(type);
    }
}
