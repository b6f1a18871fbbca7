package app.weather.emptycity;

import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Loads the city list and posts it to the city grid of the view for display.
 */
public final class CityLoader implements Runnable {

    /**
     * The list is loaded on the calling thread, and the grid update is then posted so the view is
     * only touched from its own thread.
     */
    @Override
    public void run() {
        var viewCityBookBean = WeatherDataSource.DataManager.getAlertItems();
        view.binding.rvListCity.post(new CityListPopulator(this, viewCityBookBean));
    }

    public final EmptyCityTipsView view;

    public CityLoader(EmptyCityTipsView view) {
        super();
        this.view = view;
    }
}
