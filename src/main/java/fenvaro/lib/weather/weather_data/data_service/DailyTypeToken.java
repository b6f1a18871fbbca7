/*
 * Gson type token that carries the full generic type _JsonDaily for deserialization.
 */
package fenvaro.lib.weather.weather_data.data_service;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import com.google.gson.reflect.TypeToken;

class DailyTypeToken extends TypeToken<_JsonDaily> {
    public DailyTypeToken() {}
}
