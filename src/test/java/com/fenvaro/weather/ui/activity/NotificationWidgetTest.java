package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.WithWeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.weather.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import DataModels.AlertItem;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import notification.NotificationScheduler;
import push.LogHelper;
import widget.WeatherWidgetProvider;
import widgets.WidgetUpdater;

/** Home-screen widgets (job 32) and the weather pushes (job 17), without the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationWidgetTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        WeatherDataSource.reset();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static WeatherData osaka() {
        AlertItem city = new AlertItem();
        city.name = "Osaka";
        city.latitude = 34.69;
        city.longitude = 135.50;
        WeatherData data = WeatherDataSource.addNow(city);
        assertTrue(data.fetch(8));
        return data;
    }

    static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void widgetIsFilledFromItsCityAndFollowsTheUnit() throws Exception {
        WeatherData city = osaka();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        int id = widgets.createWidget(WeatherWidgetProvider.class, R.layout.widget_weather);
        View view = widgets.getViewFor(id);
        assertEquals("Osaka", ((TextView) view.findViewById(R.id.remote_city)).getText().toString());
        double temp = city.currentLocation.temperature;
        assertEquals(UnitFormatter.formatTemperatureDegrees(temp), ((TextView) view.findViewById(R.id.remote_temp)).getText().toString());

        PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_unit", 1);
        try {
            WidgetUpdater.refreshAll();
            view = widgets.getViewFor(id);
            assertEquals((int) (temp * 1.8 + 32.5) + "°", ((TextView) view.findViewById(R.id.remote_temp)).getText().toString());
        } finally {
            PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_unit", 0);
        }
    }

    @Test
    public void dailyPushIsSetForTheChosenTimeAndPostsTheForecast() {
        osaka();
        PreferenceStore.putString(UnitPreferences.preferences, "setting_daily_push_time", "20:30");
        LogHelper.scheduleDailyPush(UnitPreferences.getDailyPushTime());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        new NotificationScheduler.DailyPushReceiver().onReceive(app(), new Intent());
        Notification push = shadowOf(notifications()).getNotification(10004);
        assertTrue(push.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Osaka"));
    }

    @Test
    public void noNotificationWhileNotificationsAreBlocked() {
        osaka();
        UnitPreferences.setNotificationEnabled(true);
        shadowOf(notifications()).setNotificationsEnabled(false);
        NotificationScheduler.schedule(app());
        assertNull(shadowOf(notifications()).getNotification(NotificationScheduler.ONGOING_ID));
        shadowOf(notifications()).setNotificationsEnabled(true);
        NotificationScheduler.schedule(app());
        assertNotNull(shadowOf(notifications()).getNotification(NotificationScheduler.ONGOING_ID));
    }
}
