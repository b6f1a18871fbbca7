package di;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import background.BackgroundManager;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Colours a screen after a city: its background is the city's weather background (the shared
 * snapshot BackgroundManager keeps), with an optional mask colour laid over it.
 */
public final class ImmersiveColorInfo {

    /** Puts the city's weather background behind the view; a city without weather is left as is. */
    public void applyCity(View view, int cityId) {
        if (WeatherDataSource.getWeatherData(cityId) == null) {
            return;
        }
        BackgroundManager.Holder.INSTANCE.applyBackground(null, view);
    }

    /** Lays the colour over the view's background (or makes it the background when there is none). */
    public void applyMaskColor(View view, int color) {
        Drawable background = view.getBackground();
        ColorDrawable mask = new ColorDrawable(color);
        view.setBackground(background == null ? mask : new LayerDrawable(new Drawable[]{background, mask}));
    }
}
