package app.weather.callbacks;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import cards.CardViewHelper;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import widgets.RadarHolder;

/**
 * Binds the shared RadarHolder.radarCard into this activity's radarLayout, using the report type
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
                CardViewHelper radarCard = RadarHolder.radarCard;
                FrameLayout frameLayout = ((ActivityWeatherRadarBaseBinding) androidActivityRecycler.viewBinding).radarLayout;
                int alertLevel = weatherData2.report.reportType;

                radarCard.bind(alertLevel, frameLayout);
            }
            return;
        }

        CardViewHelper radarCard2 = RadarHolder.radarCard;
        FrameLayout frameLayout2 = ((ActivityWeatherRadarBaseBinding)androidActivityRecycler.viewBinding).radarLayout;
        // A non-null value must carry a non-null report, or reading reportType throws.
        int alertLevel2 = weatherData.report.reportType;

        radarCard2.bind(alertLevel2, frameLayout2);
    }
}
