package common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import config.NetworkConfig;

/** Loads the weather data source's icon images. */
public final class WeatherIconLoader {

    private WeatherIconLoader() {
    }

    /** The address of the icon of a weather code on the weather API server. */
    public static String getIconUrl(int iconId) {
        return NetworkConfig.baseUrl() + "icons/" + iconId + ".png";
    }

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Loads the first address, falling back to the second when it fails. */
    public static void load(ImageView view, String url, String fallbackUrl) {
        Glide.with(view).load(url).error(Glide.with(view).load(fallbackUrl)).into(view);
    }
}
