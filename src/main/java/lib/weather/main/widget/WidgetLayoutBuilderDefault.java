package lib.weather.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import c.a.a.a.d.CityWeather;
import icons.WeatherIconMapper;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.forecast.channel.R;

/**
 * The weather service's city notification views (layout notification_weather): the first hourly
 * entry's icon, temperature and text with the city name; the expanded view adds today's high and
 * low. The other styles (Detailed, Full, Compact) build the same views.
 */
public class WidgetLayoutBuilderDefault {

    public static RemoteViews build(Context context, CityWeather weather, boolean expanded) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_weather);
        views.setTextViewText(R.id.remote_city, weather.getCity().getName());
        List<HourlyWeatherEntity> hourlies = weather.getHourlyWeathers();
        if (hourlies != null && !hourlies.isEmpty()) {
            HourlyWeatherEntity now = hourlies.get(0);
            views.setImageViewResource(R.id.remote_icon, WeatherIconMapper.getIconRes(now.getIconId()));
            views.setTextViewText(R.id.remote_temp, WeatherFormatter.formatTemperature(now.getTemperature()));
            views.setTextViewText(R.id.remote_desc, now.getWeatherText());
        }
        List<DailyWeatherEntity> dailies = weather.getDailyWeathers();
        if (expanded && dailies != null && !dailies.isEmpty()) {
            DailyWeatherEntity today = dailies.get(0);
            views.setTextViewText(R.id.remote_high_low, WeatherFormatter.formatTemperature(today.getMaxTemperature())
                    + " / " + WeatherFormatter.formatTemperature(today.getMinTemperature()));
            views.setViewVisibility(R.id.remote_high_low, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.remote_high_low, View.GONE);
        }
        return views;
    }
}
