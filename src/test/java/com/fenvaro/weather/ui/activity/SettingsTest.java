package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.WithWeatherStandIn;

import com.fenvaro.weather.Shots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fenvaro.weather.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import DataModels.AlertItem;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;
import events.LaunchCallback;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import tracking.EventTracker;

/** Settings (jobs 13-16, 34) and the notification switch (17); widgets and pushes: NotificationWidgetTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        WeatherDataSource.reset();
    }

    static Application app() {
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

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ActivityWeatherSettings settings() {
        return start(ActivityWeatherSettings.class, new Intent(app(), ActivityWeatherSettings.class));
    }

    static Notification ongoing() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(notification.NotificationScheduler.ONGOING_ID);
    }

    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/screens/" + name + ".png");
    }

    @Test
    public void unitChosenInSettingWindowIsSavedAndReachesTheMainScreen() throws Exception {
        ArrayList<Integer> changed = new ArrayList<>();
        LaunchCallback main = new LaunchCallback() {
            @Override
            public void onSettingChanged(int type) {
                changed.add(type);
            }
        };
        EventTracker.listeners.add(main);
        try {
            Intent intent = new Intent(app(), ActivitySettingWindow.class).putExtra("SETTING_TYPE", ActivitySettingWindow.UNIT_TEMP);
            ActivitySettingWindow window = start(ActivitySettingWindow.class, intent);
            shot(window, "setting_window_unit");
            RadioGroup group = window.findViewById(R.id.unit_setting);
            group.getChildAt(1).performClick();
            assertEquals(1, UnitPreferences.getTemperatureUnit());
            assertEquals("68°", UnitFormatter.formatTemperatureDegrees(20));
            assertEquals("[3]", changed.toString());
            assertTrue(window.isFinishing());
        } finally {
            EventTracker.listeners.remove(main);
            PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_unit", 0);
        }
        Intent daily = new Intent(app(), ActivitySettingWindow.class).putExtra("SETTING_TYPE", ActivitySettingWindow.PUSH_DAILY);
        shot(start(ActivitySettingWindow.class, daily), "setting_window_daily_push");
    }

    @Test
    public void notificationSwitchPostsTheOngoingNotificationWithTheCityWeather() throws Exception {
        WeatherData city = osaka();
        // The notification is on by default (UnitPreferences): start from a user who switched it off.
        UnitPreferences.setNotificationEnabled(false);
        ActivityWeatherSettings screen = settings();
        assertNull(ongoing());
        shot(screen, "settings");
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        assertTrue(UnitPreferences.isNotificationEnabled());
        Notification n = ongoing();
        assertNotNull(n);
        String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertEquals(UnitFormatter.formatTemperatureDegrees(city.currentLocation.temperature) + " Osaka", title);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        screen.findViewById(R.id.rl_div_notification_set_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityWeatherNotification.class.getName(), detail.getComponent().getClassName());
        shot(start(ActivityWeatherNotification.class, detail), "notification_settings");

        screen.findViewById(R.id.rl_div_notification_set).performClick();
        assertFalse(UnitPreferences.isNotificationEnabled());
        assertNull(ongoing());
    }

    @Test
    public void deniedNotificationPermissionIsAskedForAndTheSwitchStaysOff() {
        osaka();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        org.robolectric.android.controller.ActivityController<ActivityWeatherSettings> controller =
                Robolectric.buildActivity(ActivityWeatherSettings.class, new Intent(app(), ActivityWeatherSettings.class)).setup().visible();
        ActivityWeatherSettings screen = controller.get();
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        assertFalse(UnitPreferences.isNotificationEnabled());
        assertNull(ongoing());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The user allows notifications in the system screen and comes back.
        shadowOf(nm).setNotificationsEnabled(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(UnitPreferences.isNotificationEnabled());
        assertNotNull(ongoing());
    }

    @Test
    public void withoutCityTheSwitchedOnNotificationIsNotPosted() {
        UnitPreferences.setNotificationEnabled(true);
        ActivityWeatherSettings screen = settings();
        assertTrue(((androidx.appcompat.widget.SwitchCompat) screen.findViewById(R.id.image_notification_set_switch)).isChecked());
        assertNull(ongoing());
        osaka();
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        assertNotNull(ongoing());
    }

    @Test
    public void widgetsIconOpensTheWidgetGallery() throws Exception {
        osaka();
        ActivityWeatherSettings screen = settings();
        screen.findViewById(R.id.ivWidgets).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityWeatherWidget.class.getName(), gallery.getComponent().getClassName());
        shot(start(ActivityWeatherWidget.class, gallery), "widget_gallery");
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        ActivityWeatherSettings screen = settings();
        screen.findViewById(R.id.share_view).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvaro.weather", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
