/*
 * Handles LiveData changes for two activities, chosen by the id given at construction. Id 0 takes
 * a WeatherData for the alert screen. When it is not null, the shared alert card from RadarHolder
 * is attached to alertLayout for that city and the layout is given a translucent light grey
 * background. A null value leaves the screen untouched. Any other id takes an Integer drawable
 * resource and makes it the earthquake activity's window background.
 */
package app.weather.callbacks;

import android.graphics.Color;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherEarthquake;

import cards.CardViewHelper;
import fenvaro.lib.weather.weather_data.WeatherData;
import radar.RadarHolder;

public final class EarthquakeAlertObserver implements androidx.lifecycle.Observer {
    public final int id;
    public final BaseActivity owner;

    public EarthquakeAlertObserver(BaseActivity activity, int i) {
        this.id = i;
        this.owner = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        int i = this.id;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                WeatherData weatherData = (WeatherData) obj;
                ActivityAlertWithEarthquakeBase activityAlertWithEarthquakeBase = (ActivityAlertWithEarthquakeBase) baseActivity;
                if (weatherData != null) {
                    // Attaching comes first, so the background colour is applied to the layout
                    // after the card is attached.
                    RadarHolder.alertCard.attach(weatherData.city.id, ((ActivityAlertWithEarthquakeBaseBinding) activityAlertWithEarthquakeBase.viewBinding).alertLayout);
                    // The eight-digit form puts alpha first, so the grey is drawn partly
                    // transparent over whatever lies behind it.
                    CardViewHelper.setBackgroundColor(((ActivityAlertWithEarthquakeBaseBinding) activityAlertWithEarthquakeBase.viewBinding).alertLayout, Color.parseColor("#AAEEEEEE"));
                    return;
                }
                return;
            default:
                ((ActivityWeatherEarthquake) baseActivity).getWindow().setBackgroundDrawableResource(((Integer) obj).intValue());
                return;
        }
    }
}
