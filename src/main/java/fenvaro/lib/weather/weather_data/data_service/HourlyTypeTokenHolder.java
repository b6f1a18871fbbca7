/*
 * Gson type token that carries the full generic type _JsonHourly for deserialization.
 */
package fenvaro.lib.weather.weather_data.data_service;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import com.google.gson.reflect.TypeToken;

class HourlyTypeTokenHolder extends TypeToken<_JsonHourly> {
    public HourlyTypeTokenHolder() {}
}
