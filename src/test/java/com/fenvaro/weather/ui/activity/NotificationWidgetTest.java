/*
 * Robolectric tests that place the weather app's home-screen widget and check its weather pushes
 * and ongoing notification, then replay taps on them. Each test starts from an empty city list and
 * adds cities with place() and fetch(). Widgets are created through the shadow AppWidgetManager
 * and their views are read back from it. Notifications are read from the shadow
 * NotificationManager by id. A tap is replayed by clicking the laid-out widget view, or by taking
 * a notification's saved intent, then starting the service or activity the system would get and
 * following the app's screens with User.
 */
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.User;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.remote_view.services.WeatherWidgetService;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import notification.NotificationScheduler;
import push.LogHelper;
import widget.WeatherWidgetProvider;
import widgets.WidgetUpdater;

/** Home-screen widgets (job 32) and the weather pushes (job 17), without the settings screens; their
 *  taps through the intent station (job 4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
public class NotificationWidgetTest extends WithWeatherStandIn {

    /**
     * Cities added by one test would otherwise still be saved for the next, and would show on its
     * widgets and notifications.
     */
    @Before
    public void fresh() {
        WeatherDataSource.reset();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static WeatherData osaka() {
        // fetch must succeed so that currentLocation holds a temperature before a widget or
        // notification reads it.
        WeatherData data = WeatherDataSource.addNow(place("Osaka", 34.69, 135.50, null));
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
        // Creating the widget runs the provider's update, so the returned view already holds the
        // city's name and temperature.
        int id = widgets.createWidget(WeatherWidgetProvider.class, R.layout.widget_weather);
        View view = widgets.getViewFor(id);
        assertEquals("Osaka", ((TextView) view.findViewById(R.id.remote_city)).getText().toString());
        double temp = city.currentLocation.temperature;
        // The expected text comes from the same formatter at the current unit setting.
        assertEquals(UnitFormatter.formatTemperatureDegrees(temp), ((TextView) view.findViewById(R.id.remote_temp)).getText().toString());

        // With unit 1 the widget must show Fahrenheit, rounded by adding 0.5 before the int cast:
        // 21.3 gives 38.34 + 32.5 = 70.84, shown as 70°.
        PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_unit", 1);
        try {
            WidgetUpdater.refreshAll();
            // refreshAll rebuilds the widget's views, so the earlier view object no longer shows
            // the change and has to be fetched again.
            view = widgets.getViewFor(id);
            assertEquals((int) (temp * 1.8 + 32.5) + "°", ((TextView) view.findViewById(R.id.remote_temp)).getText().toString());
        } finally {
            // The unit preference outlives this test, so it goes back to 0 even when an assertion
            // fails.
            PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_unit", 0);
        }
    }

    @Test
    public void dailyPushIsSetForTheChosenTimeAndPostsTheForecast() {
        osaka();
        PreferenceStore.putString(UnitPreferences.preferences, "setting_daily_push_time", "20:30");
        LogHelper.scheduleDailyPush(UnitPreferences.getDailyPushTime());
        // The alarm's trigger time, read in the local calendar, must fall on the saved hour and
        // minute.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The receiver is run directly with an empty intent, as if the alarm had fired. The push
        // is then looked up by id 10004, and its text must name the saved city.
        new NotificationScheduler.DailyPushReceiver().onReceive(app(), new Intent());
        Notification push = shadowOf(notifications()).getNotification(10004);
        assertTrue(push.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Osaka"));
    }

    @Test
    public void noNotificationWhileNotificationsAreBlocked() {
        osaka();
        UnitPreferences.setNotificationEnabled(true);
        // The app setting is on but system notifications are blocked, so scheduling must post
        // nothing. After they are unblocked, a second schedule call posts the ongoing
        // notification, so the block is checked on each call.
        shadowOf(notifications()).setNotificationsEnabled(false);
        NotificationScheduler.schedule(app());
        assertNull(shadowOf(notifications()).getNotification(NotificationScheduler.ONGOING_ID));
        shadowOf(notifications()).setNotificationsEnabled(true);
        NotificationScheduler.schedule(app());
        assertNotNull(shadowOf(notifications()).getNotification(NotificationScheduler.ONGOING_ID));
    }

    static WeatherData oslo() {
        return WeatherDataSource.addNow(place("Oslo", 59.91, 10.75, null));
    }

    /** A tap on a view of the placed widget (laid out as the launcher shows it), which the launcher
     *  hands to the view's PendingIntent. */
    static void tapWidget(int appWidgetId, int viewId) {
        // Exact 540 by 180 measure and layout give each child view a real size. Without them the
        // size check below would fail and the click would go to an unsized view.
        View widget = shadowOf(AppWidgetManager.getInstance(app())).getViewFor(appWidgetId);
        widget.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 540, 180);
        TextView view = widget.findViewById(viewId);
        // The tapped view must be visible and hold text, as a user would see it.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && view.getText().length() > 0);
        // The touch goes to the first view under the finger that takes clicks.
        View target = view;
        while (!target.isClickable()) target = (View) target.getParent();
        // performClick on the clickable view fires the PendingIntent that the widget attached
        // there.
        target.performClick();
    }

    /** The widget service answers a tap on the widget's city, as the system starts it. */
    static void runWidgetService() {
        // The city tap's PendingIntent started a service; its intent is taken here and handed to a
        // service built on the test thread. There startCommand runs its handling with flags 0 and
        // start id 1.
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(WeatherWidgetService.class, tap).create().startCommand(0, 1);
    }

    /** The app's screens from an activity the system started for a tap, once the intent station
     *  has handed the tap on to the main screen. */
    static User follow(Intent tap) {
        // follow runs again after a one-second idle so that a screen which the first screen starts
        // later is reached too.
        User user = User.open(tap);
        user.follow();
        user.idle(1000);
        user.follow();
        return user;
    }

    @Test
    public void widgetTapsOpenTheMainScreenOnItsCityOrTheManager() throws Exception {
        // Oslo is saved before Osaka, so Osaka is page 1 of the main pager, as asserted below.
        oslo();
        WeatherData osaka = osaka();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        int id = widgets.createWidget(WeatherWidgetProvider.class, R.layout.widget_weather);
        // Its city's name: the next saved city.
        tapWidget(id, R.id.remote_city);
        runWidgetService();
        // The widget first showed Oslo; the city tap moves it on to the next saved city.
        assertEquals("Osaka", ((TextView) widgets.getViewFor(id).findViewById(R.id.remote_city)).getText().toString());
        // The body: the main screen on that city.
        tapWidget(id, R.id.remote_temp);
        User user = follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityWeatherMain main = user.screen();
        user.png("widget-main");
        assertEquals(1, main.viewBinding.weatherMainPager.getCurrentItem());
        assertEquals("Osaka", main.viewBinding.weatherCityNameTv2.getText().toString());

        // With no other city to go to, the city's name opens the city manager.
        User.closeAll();
        WeatherDataSource.remove(osaka.cityInfo.id);
        // After Osaka is removed, Oslo is the only city, and the widget is rebuilt so that its
        // city tap carries the no-other-city case.
        WidgetUpdater.refreshAll();
        tapWidget(id, R.id.remote_city);
        runWidgetService();
        Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra marks the started activity to hand on to the city manager rather than the main
        // screen.
        assertTrue(manage.getBooleanExtra("to_manager_activity", false));
        assertTrue(follow(manage).screen() instanceof ActivityManagerLocation17);
    }

    @Test
    public void notificationTapOpensTheMainScreenOnItsCity() throws Exception {
        oslo();
        WeatherData osaka = osaka();
        // The notification follows the saved city id, so its tap must land on Osaka's page, not
        // the first city's.
        PreferenceStore.putInt(UnitPreferences.preferences, "setting_notify_city_id", osaka.cityInfo.id);
        UnitPreferences.setNotificationEnabled(true);
        NotificationScheduler.schedule(app());
        // A placed widget's tap (request code = its id) leaves the notification's tap as it is.
        shadowOf(AppWidgetManager.getInstance(app())).createWidgets(WeatherWidgetProvider.class, R.layout.widget_weather, 2);

        Notification ongoing = shadowOf(notifications()).getNotification(NotificationScheduler.ONGOING_ID);
        // The saved intent is what the system would start when the notification is tapped.
        User user = follow(shadowOf(ongoing.contentIntent).getSavedIntent());
        ActivityWeatherMain main = user.screen();
        assertEquals(1, main.viewBinding.weatherMainPager.getCurrentItem());
        assertEquals("Osaka", main.viewBinding.weatherCityNameTv2.getText().toString());
    }
}
