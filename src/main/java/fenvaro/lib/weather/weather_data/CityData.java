package fenvaro.lib.weather.weather_data;

import DataModels.AlertItem;

import java.util.ArrayList;

/**
 * A node of the Japanese region / prefecture / city tree the city picker walks: its name, the
 * nodes under it and, at the last level, the places it offers.
 */
public class CityData {
    public String name;
    public ArrayList<CityData> children = new ArrayList<>();
    public ArrayList<AlertItem> alerts = new ArrayList<>();
}
