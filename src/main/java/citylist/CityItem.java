package citylist;

import DataModels.AlertItem;

import fenvaro.lib.weather.weather_data.CityData;

/**
 * One row of the Japanese city picker: a region or city with the nodes under it (data), a
 * place that can be added (alert), or a bracketed header with neither.
 */
public class CityItem {
    public String title;
    public CityData data;
    public AlertItem alert;
}
