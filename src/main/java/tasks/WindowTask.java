package tasks;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

import app.weather.callbacks2.FinishWithResultTask;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * kind 2 (on the background executor, from the setting window's confirm of SETTING_TYPE 12):
 * switches the weather data source to the picked one, then closes the window with result 274 so
 * the settings screen closes and the main screen reloads. Other kinds (3, from TrendChartBinder's
 * reveal) have no known step.
 */
public final class WindowTask implements Runnable {
    public final int kind;
    public final Object target;

    public WindowTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ActivitySettingWindow window = (ActivitySettingWindow) target;
            WeatherDataSource.setUserSpecifiedSource(window.defaultUnit);
            window.runOnUiThread(new FinishWithResultTask(window));
        }
    }
}
