package app.weather.adapters;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

import ads.PreferenceStore;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import notification.NotificationScheduler;

/**
 * Runnable that makes the selected city the notification
 * city when its id differs from the stored one, then
 * refreshes the activity's list and the notification via
 * NotificationScheduler.
 */
public final class CityIdChangeTask implements Runnable {
    /**
     * The holder is used only to reach the activity.
     */
    public final LocationAdapter.LocationHolder owner;
    /** Selected city whose id drives the update. */
    public final WeatherData city;

    public CityIdChangeTask(LocationAdapter.LocationHolder owner,
                     WeatherData city, int index) {
        this.owner = owner;
        this.city  = city;
    }

    @Override
    public void run() {
        ActivityManagerLocation17 a =
                this.owner.getAdapter().activityListener.activity;
        WeatherData selected = this.city;
        int oldId = UnitPreferences.getNotifyCityId();
        int newId = selected.cityInfo.id;
        // When the ids match, nothing is written and neither refresh runs.
        if (oldId != newId) {
            // The new id is stored before the list and notification refreshes run.
            PreferenceStore.putInt(UnitPreferences.preferences,
                    "setting_notify_city_id", newId);
            a.adapter.notifyDataSetChanged();
            NotificationScheduler.refresh(
                    ApplicationWeatherBase.getInstance());
        }
    }
}
