package widget;

import fenvaro.lib.weather.remote_view.ui.configuration._BaseWidgetConfigurationActivity;

/**
 * Configuration screen of WeatherWidgetProvider: picks the widget's city.
 */
public class WeatherWidgetConfigurationActivity extends _BaseWidgetConfigurationActivity {
    @Override
    public int getWidgetType() {
        return 0;
    }
}
