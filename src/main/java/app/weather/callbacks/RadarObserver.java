package app.weather.callbacks;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import cards.CardViewHelper;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import radar.RadarHolder;

/**
 * Binds the shared full-screen radar scene into this activity's radarLayout, using the city id
 * of the current data.
 */
public final class RadarObserver implements Observer {
    public final ActivityWeatherRadarBase activity;

    public RadarObserver(ActivityWeatherRadarBase activityWeatherRadarBase) {
        this.activity = activityWeatherRadarBase;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherData weatherData = (WeatherData) obj;
        int i = ActivityWeatherRadarBase.defaultMode;

        BaseActivity androidActivityRecycler = this.activity;

        androidActivityRecycler.getClass();

        // Without new data, fall back to the last stored location
        if (weatherData == null) {
            WeatherData weatherData2 = WeatherDataSource.findWeatherData(
                    ads.UnitPreferences.getLastLocationId());

            // If the last location has no stored data either, the card keeps whatever it showed
            // before.
            if (weatherData2 != null) {
                RadarHolder.Scene radarCard = RadarHolder.helper;
                FrameLayout frameLayout = ((ActivityWeatherRadarBaseBinding) androidActivityRecycler.viewBinding).radarLayout;
                int alertLevel = weatherData2.city.id;

                radarCard.bind(alertLevel, frameLayout);
            }
            return;
        }

        RadarHolder.Scene radarCard2 = RadarHolder.helper;
        FrameLayout frameLayout2 = ((ActivityWeatherRadarBaseBinding)androidActivityRecycler.viewBinding).radarLayout;
        // A non-null value must carry a non-null city, or reading the city id throws.
        int alertLevel2 = weatherData.city.id;

        radarCard2.bind(alertLevel2, frameLayout2);
    }
}
