package consumers;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import fenvaro.lib.weather.weather_data.CityData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Delivers the loaded city tree to the picker (main thread) and shows its first level.
 */
public final class CityDataConsumer implements Consumer<CityData> {
    public final JpCityListSelectView view;

    public CityDataConsumer(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void accept(CityData cityData) {
        view.cityData = cityData;
        view.showProvinces();
    }
}
