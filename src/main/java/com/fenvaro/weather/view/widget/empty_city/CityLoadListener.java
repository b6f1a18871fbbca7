/*
 * Forwards the outcome of a weather data load to the tips view's click listener. Cancel and
 * failure report false and success reports true. The listener is read from the owner when each
 * callback arrives, so a null listener drops the result.
 */
package com.fenvaro.weather.view.widget.empty_city;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.AlertItem;

public final class CityLoadListener implements WeatherDataSource.LoadCallback {
    public final EmptyCityTipsView owner;

    public CityLoadListener(EmptyCityTipsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(AlertItem alertItem) {
        EmptyCityTipsView.EmptyCityClickListener listener = owner.clickListener;
        if (listener != null) listener.onCityLoadResult(false);
    }

    @Override
    public final void onFailed(AlertItem alertItem) {
        EmptyCityTipsView.EmptyCityClickListener listener = owner.clickListener;
        if (listener != null) listener.onCityLoadResult(false);
    }

    @Override
    public final void onSucceed(AlertItem alertItem, WeatherData weatherData) {
        // The loaded weather data is not passed on; the listener only learns that the load
        // succeeded.
        EmptyCityTipsView.EmptyCityClickListener listener = owner.clickListener;
        if (listener != null) listener.onCityLoadResult(true);
    }
}
