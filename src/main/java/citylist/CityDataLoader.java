/*
 * Builds a three-level tree from the city catalog, keeping only entries whose country code is "JP"
 * in any letter case. Entries are grouped into prefecture nodes by state. Each entry adds a city
 * node with a single place node that holds the entry as its alert.
 */
package citylist;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import DataModels.AlertItem;

import fenvaro.lib.weather.weather_data.CityData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

/**
 * Builds the tree the Japanese city picker walks from the known Japanese places: prefecture
 * (state) -> city -> the city's place (its alert areas). Runs on an io thread.
 */
public final class CityDataLoader implements Callable<CityData> {
    public final JpCityListSelectView view;

    public CityDataLoader(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public CityData call() {
        CityData root = new CityData();
        // Finds a prefecture that already exists by its state. A prefecture joins root.children
        // the first time it is seen, so prefectures keep catalog order.
        LinkedHashMap<String, CityData> prefectures = new LinkedHashMap<>();
        for (AlertItem item : WeatherDataSource.CityCatalog.getCities()) {
            if (!"JP".equalsIgnoreCase(item.countryCode)) {
                continue;
            }
            // An entry without a state becomes its own prefecture, named after itself.
            String state = item.state != null ? item.state : item.name;
            CityData prefecture = prefectures.get(state);
            if (prefecture == null) {
                prefecture = new CityData();
                prefecture.name = state;
                prefectures.put(state, prefecture);
                root.children.add(prefecture);
            }
            // Every entry adds a new city node, so two entries with the same name give two cities.
            CityData city = new CityData();
            city.name = item.name;
            CityData place = new CityData();
            place.name = item.name;
            place.alerts.add(item);
            city.children.add(place);
            prefecture.children.add(city);
        }
        return root;
    }
}
