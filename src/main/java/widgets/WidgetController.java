package widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.fenvaro.weather.R;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import appcontext.AppContextHolder;
import core.WidgetRegistry;
import fenvaro.lib.weather.remote_view.services.WeatherWidgetService;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import notification.NotificationScheduler;
import widget.WeatherWidgetProvider;

/**
 * One kind of home-screen widget (its provider and layout). Fills each placed widget of that kind
 * with the weather of the city chosen for it (ACTION_CHANGE_LOCATION cycles it), or of the first
 * saved city when none was chosen.
 */
public final class WidgetController {
    public static final String TAG = "WidgetController";
    public static final String ACTION_CHANGE_LOCATION = "fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_CHANGE_LOCATION";
    public static final String ACTION_REFRESH_DATA = "fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_REFRESH_DATA";

    public static final Set<WidgetController> instances = new CopyOnWriteArraySet<>();

    static {
        instances.add(new WidgetController(WeatherWidgetProvider.class, R.layout.widget_weather));
    }

    public final Class<?> providerClass;
    public final int layoutId;

    public WidgetController(Class<?> providerClass, int layoutId) {
        this.providerClass = providerClass;
        this.layoutId = layoutId;
        WidgetRegistry.entries.add(new WidgetRegistry.Entry(providerClass, layoutId));
    }

    private static Context context() {
        return AppContextHolder.context;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("weather_widgets", Context.MODE_PRIVATE);
    }

    /** The ids of the placed widgets of this kind. */
    public int[] getAppWidgetIds() {
        return AppWidgetManager.getInstance(context()).getAppWidgetIds(new ComponentName(context(), providerClass));
    }

    /** The controller whose provider owns the widget id; null for an unknown id. */
    public static WidgetController find(int appWidgetId) {
        for (WidgetController controller : instances) {
            for (int id : controller.getAppWidgetIds()) {
                if (id == appWidgetId) {
                    return controller;
                }
            }
        }
        return null;
    }

    /** Forgets the city chosen for a removed widget. */
    public void remove(int appWidgetId) {
        prefs().edit().remove("location_" + appWidgetId).apply();
    }

    /** The id of the city the widget shows; -1 when no city is saved. */
    public static int getLocationId(int appWidgetId) {
        WeatherData city = cityOf(appWidgetId);
        return city == null ? -1 : city.cityInfo.id;
    }

    public static void setLocationId(int appWidgetId, int locationId) {
        prefs().edit().putInt("location_" + appWidgetId, locationId).apply();
    }

    /** Fills every placed widget again. */
    public static void updateAll() {
        for (WidgetController controller : new ArrayList<>(instances)) {
            for (int id : controller.getAppWidgetIds()) {
                controller.refresh(id, null);
            }
        }
    }

    /** Fills again the widgets that show this city. */
    public static void updateCity(int cityId) {
        for (WidgetController controller : new ArrayList<>(instances)) {
            for (int id : controller.getAppWidgetIds()) {
                WeatherData city = cityOf(id);
                if (city == null || city.cityInfo.id == cityId) {
                    controller.refresh(id, null);
                }
            }
        }
    }

    /** The widget's city: the chosen one while it is saved, else the first saved city. */
    public static WeatherData cityOf(int appWidgetId) {
        WeatherData city = WeatherDataSource.getWeatherData(prefs().getInt("location_" + appWidgetId, -1));
        if (city != null) {
            return city;
        }
        ArrayList<WeatherData> cities = WeatherDataSource.getWeatherDataList();
        return cities.isEmpty() ? null : cities.get(0);
    }

    /** Builds the widget's views from its city's data and hands them to the launcher. */
    public void refresh(int appWidgetId, Bundle options) {
        Context context = context();
        WeatherData city = cityOf(appWidgetId);
        RemoteViews views;
        if (city == null) {
            views = new RemoteViews(context.getPackageName(), layoutId);
            views.setTextViewText(R.id.remote_city, context.getString(R.string.co_no_cities));
            views.setTextViewText(R.id.remote_temp, "--");
        } else {
            views = NotificationScheduler.buildRemoteViews(context, city, layoutId);
            views.setOnClickPendingIntent(R.id.remote_city, serviceIntent(context, ACTION_CHANGE_LOCATION, appWidgetId));
        }
        views.setOnClickPendingIntent(R.id.remote_refresh, serviceIntent(context, ACTION_REFRESH_DATA, appWidgetId));
        Intent[] launch = AppContextHolder.callback.launchIntents(0);
        if (city != null) {
            // The main screen opens on the city the widget shows.
            launch[0].putExtra("city_id", city.cityInfo.id);
        }
        views.setOnClickPendingIntent(R.id.remote_root, PendingIntent.getActivities(context, appWidgetId, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
        Log.d(TAG, "refresh: " + appWidgetId + " city=" + (city == null ? "none" : city.cityInfo.id));
        for (WidgetRegistry.Listener listener : WidgetRegistry.listeners) {
            listener.onWidgetUpdated(appWidgetId, city == null ? -1 : city.cityInfo.id);
        }
    }

    private static PendingIntent serviceIntent(Context context, String action, int appWidgetId) {
        Intent intent = new Intent(context, WeatherWidgetService.class);
        intent.setAction(action);
        intent.putExtra("appWidgetId", appWidgetId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        int requestCode = appWidgetId * 2 + (ACTION_REFRESH_DATA.equals(action) ? 1 : 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, requestCode, intent, flags);
        }
        return PendingIntent.getService(context, requestCode, intent, flags);
    }
}
