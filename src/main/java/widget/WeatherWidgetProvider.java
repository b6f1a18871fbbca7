package widget;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;
import widgets.WidgetController;

/**
 * The app's home-screen weather widget (res/xml/weather_widget_info.xml).
 */
public class WeatherWidgetProvider extends BaseWidget {

    /** Fills again the widgets showing this city, after its weather was updated. */
    public static void updateWidgets(int cityId, boolean updated) {
        WidgetController.updateCity(cityId);
    }
}
