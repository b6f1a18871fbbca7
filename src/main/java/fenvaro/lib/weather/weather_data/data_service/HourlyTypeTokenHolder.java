package fenvaro.lib.weather.weather_data.data_service;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import reflect.TypeTokenBase;

/**
 * Captures _JsonHourly as its supertype argument, the same type that HourlyTypeToken declares.
 */
class HourlyTypeTokenHolder extends TypeTokenBase<_JsonHourly> {
    public HourlyTypeTokenHolder() {}
}
