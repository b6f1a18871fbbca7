/*
 * Defers one of three context-bound jobs as a Runnable, with action choosing the job. Action 0
 * finishes an ActivityIntentStationBase and hands its intent to every registered LaunchCallback.
 * Action 1 schedules or cancels notifications, depending on the stored preference. Any other value
 * refreshes VIP state on the application from a stored flag. The context must be of the class that
 * the chosen branch casts to.
 */
package app.weather.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import ads.UnitPreferences;

import com.fenvaro.weather.ApplicationWeather;
import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;

import tracking.EventTracker;
import events.LaunchCallback;

import notification.NotificationScheduler;

import vip.VipFlags;

public final class DeferredAction implements Runnable {
    public final int action;
    public final ContextWrapper context;

    public DeferredAction(ContextWrapper contextWrapper, int i) {
        this.action = i;
        this.context = contextWrapper;
    }

    @Override
    public final void run() {
        int i = action;
        ContextWrapper contextWrapper = context;
        switch (i) {
            case 0:
                int i2 = ActivityIntentStationBase.stationCode;
                Activity activityIntentStationBase = (ActivityIntentStationBase) contextWrapper;

                // finish() only requests closing, so getIntent() still returns this activity's
                // intent afterwards.
                activityIntentStationBase.finish();
                Intent intent = activityIntentStationBase.getIntent();

                // Each listener gets the intent with true as the second argument; with no
                // listeners registered, nothing happens after finish().
                for (LaunchCallback callback : EventTracker.listeners) {
                    callback.onIntentReceived(intent, true);
                }
                return;
            case 1:
                int i3 = ActivityWeatherSettingsBase.CLASS_NOTIFICATION;
                Context activityWeatherSettingsBase = (ActivityWeatherSettingsBase) contextWrapper;
                activityWeatherSettingsBase.getClass();

                // The preference is read when the task runs, so the state at run time decides, not
                // the state at construction.
                if (UnitPreferences.isNotificationsOn()) {
                    NotificationScheduler.schedule(activityWeatherSettingsBase.getApplicationContext());
                    return;
                } else {
                    NotificationScheduler.cancel(activityWeatherSettingsBase.getApplicationContext());
                    return;
                }
            default:
                // A missing isVipNow key counts as false.
                boolean sharedPreferencesVipNow = VipFlags.vipPreferences
                        .sharedPreferences.getBoolean("isVipNow", false);
                // Default branch for any action other than 0 or 1, so the context must be an
                // ApplicationWeather.
                VipFlags.update((ApplicationWeather) contextWrapper,
                        sharedPreferencesVipNow);
        }
    }
}
