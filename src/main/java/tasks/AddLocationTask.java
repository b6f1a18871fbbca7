package tasks;

import dialog.LoadingDialog;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Back pressed on the "adding" dialog of the search screen: the running add is cancelled and the
 * dialog may close.
 */
public final class AddLocationTask implements LoadingDialog.BackCallback {
    public final WeatherDataSource.AddRequest request;

    public AddLocationTask(WeatherDataSource.AddRequest request) {
        this.request = request;
    }

    @Override
    public boolean shouldDismiss() {
        if (request != null) {
            request.cancel();
        }
        return true;
    }
}
