package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.User;
import com.fenvaro.weather.WithWeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import DataModels.AlertItem;
import app.soldenor.AlertViewHolder;
import app.soldenor.SoldeNorRemindFragment;
import com.fenvaro.weather.smart.databinding.SoldeNorRemindListItemBinding;
import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;
import fenvaro.iab.lib.vip.activity.QuavitiaVipBillingActivity;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import observers.RadarLayerObserver;
import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;

/**
 * Settings (jobs 13-17, 34, 38, 39) as a user reaches them: the launcher icon, the main screen's
 * menu button, then taps on the rows and in the windows they open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
public class SettingsTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        WeatherDataSource.reset();
        // The current city's weather is held across tests; the settings screen reads it.
        RadarLayerObserver.currentWeather.setValue(null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static WeatherData osaka() {
        WeatherData data = WeatherDataSource.addNow(place("Osaka", 34.69, 135.50, null));
        assertTrue(data.fetch(8));
        return data;
    }

    /** From the launcher icon to the main screen. */
    static User toMain() {
        User user = User.launch().idle(1500);
        assertTrue(user.follow() instanceof ActivityWeatherMain);
        return user;
    }

    /** On to the settings screen through the main screen's menu button. */
    static User toSettings() {
        User user = toMain();
        assertTrue(user.tap(R.id.main_menu_btn) instanceof ActivityWeatherSettings);
        return user;
    }

    /** Swipes the settings list until the view lies whole in the window. */
    static View shown(User user, int id) {
        Activity screen = user.screen();
        View view = screen.findViewById(id);
        View list = screen.findViewById(R.id.scrollLayout);
        int[] at = new int[2];
        for (int i = 0; i < 10; i++) {
            view.getLocationInWindow(at);
            if (at[1] + view.getHeight() <= view.getRootView().getHeight()) break;
            // The list flings on after the finger leaves; a tap while it moves only stops it.
            user.swipe(list, -300).idle(1000);
        }
        return view;
    }

    /** A day of the main screen's forecast rows, as it shows there (MM/dd at first). */
    static String dayOnMain(User user) {
        java.util.regex.Matcher day = java.util.regex.Pattern.compile("\\d\\d/\\d\\d").matcher(user.texts());
        assertTrue(user.texts(), day.find());
        return day.group();
    }

    static String text(User user, int id) {
        return ((TextView) user.screen().findViewById(id)).getText().toString();
    }

    /** The label of the window's checked option. */
    static String checked(User user) {
        RadioGroup group = user.screen().findViewById(R.id.unit_setting);
        return ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static Notification ongoing() {
        return shadowOf(notifications()).getNotification(notification.NotificationScheduler.ONGOING_ID);
    }

    @Test
    public void everyRowOpensTheWindowOfItsTitle() throws Exception {
        osaka();
        User user = toSettings();
        user.png("settings");
        int[] rows = {R.id.div_setting_temperature, R.id.div_setting_location, R.id.div_setting_wind, R.id.div_setting_pressure,
                R.id.div_setting_visibility, R.id.div_setting_theme, R.id.div_setting_language, R.id.div_setting_date_time,
                R.id.div_setting_update_frequency, R.id.div_setting_font_scale, R.id.div_setting_extra};
        int[] types = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 12};
        for (int i = 0; i < rows.length; i++) {
            ActivitySettingWindow window = user.tap(shown(user, rows[i]));
            assertEquals(types[i], window.settingType);
            user.png("setting-window-" + types[i]);
            assertTrue(user.tap("Cancel") instanceof ActivityWeatherSettings);
        }
        user.png("settings-end");
    }

    /** °F and the date format: saved, shown in their rows, and the main screen follows. */
    @Test
    public void unitAndDateFormatChosenInTheirWindowsShowInTheirRowsAndOnTheMainScreen() throws Exception {
        WeatherData city = osaka();
        User user = toMain();
        String day = dayOnMain(user);
        user.tap(R.id.main_menu_btn);
        assertEquals("°C", text(user, R.id.text_setting_temperature_summary));
        user.tap(shown(user, R.id.div_setting_pressure));
        assertEquals("°C", checked(user));
        assertTrue(user.tap("°F") instanceof ActivityWeatherSettings);
        assertEquals(1, UnitPreferences.getTemperatureUnit());
        assertEquals("°F", text(user, R.id.text_setting_temperature_summary));

        // The stored format (MM/dd/yyyy unless changed) is the one checked when the window opens.
        assertEquals("MM/dd/yyyy", text(user, R.id.text_setting_date_format_summary));
        user.tap(shown(user, R.id.div_setting_update_frequency));
        assertEquals(ViewAndDateUtils.formatCurrentDate("MM/dd/yyyy"), checked(user));
        user.tap(ViewAndDateUtils.formatCurrentDate("dd/MM/yyyy"));
        assertEquals("dd/MM/yyyy", UnitPreferences.getDateFormat());
        assertEquals("dd/MM/yyyy", text(user, R.id.text_setting_date_format_summary));
        assertEquals(ViewAndDateUtils.formatCurrentDate("dd/MM/yyyy"), text(user, R.id.text_setting_update_frequency_summary));
        user.png("settings-changed");

        user.back();
        user.png("main-after-settings");
        String texts = user.texts();
        assertTrue(texts, texts.contains(UnitFormatter.formatTemperatureDegrees(city.currentLocation.temperature)));
        String[] monthDay = day.split("/");
        assertTrue(texts, texts.contains(monthDay[1] + "/" + monthDay[0]));
    }

    /**
     * The data source window on a fresh install (no exact alarms allowed; a source change sets
     * none): the stored source is checked; the picked one is saved on OK, the main screen reloads
     * with its values and settings show it in its row. Two sources in turn.
     */
    @Test
    public void dataSourcePickedInItsWindowIsSavedAndShownInItsRow() throws Exception {
        osaka();
        User user = toMain();
        String shown = UnitFormatter.formatTemperatureDegrees(WeatherDataSource.getCities().get(0).currentLocation.temperature);
        user.tap(R.id.main_menu_btn);
        assertEquals("AccuWeather", text(user, R.id.display_datasource_content));
        String[] picks = {"World Weather Online", "Weather Bit"};
        int[] sources = {WeatherDataSource.SOURCE_WWO, WeatherDataSource.SOURCE_WEATHER_BIT};
        String was = "AccuWeather";
        for (int i = 0; i < picks.length; i++) {
            user.tap(shown(user, R.id.div_setting_extra));
            assertEquals(was, checked(user));
            user.tap(picks[i]);
            // OK switches the source off the main thread, then settings closes for the main screen to reload.
            user.tap("OK");
            assertTrue(user.idle(1000).follow() instanceof ActivityWeatherMain);
            assertEquals(sources[i], WeatherDataSource.getDataSource());
            // The main screen reloads its pages with the picked source's values (each source
            // answers its own temperature).
            String texts = user.idle(2000).texts();
            String temperature = UnitFormatter.formatTemperatureDegrees(WeatherDataSource.getCities().get(0).currentLocation.temperature);
            assertFalse(shown + " again", temperature.equals(shown));
            assertTrue(texts, texts.contains(temperature));
            user.png("main-source-" + sources[i]);
            shown = temperature;
            // Opened again, settings show the source in its row.
            assertTrue(user.tap(R.id.main_menu_btn) instanceof ActivityWeatherSettings);
            assertEquals(picks[i], text(user, R.id.display_datasource_content));
            was = picks[i];
        }
    }

    /** The daily push window's OK saves the wheels' time, shown in its row, and sets the push for it. */
    @Test
    public void dailyPushTimeSavedInItsWindowShowsInItsRowAndIsSet() throws Exception {
        osaka();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
        User user = toSettings();
        user.tap(shown(user, R.id.div_setting_wind));
        assertTrue(user.tap("OK") instanceof ActivityWeatherSettings);
        String time = UnitPreferences.getDailyPushTime();
        assertEquals("20:00", time);
        assertEquals(UnitPreferences.is24HourFormat() ? time : UnitFormatter.formatTime(time), text(user, R.id.text_setting_location_summary));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
    }

    /** Exact alarms not yet allowed: OK asks for them, and the time is saved once the user comes back with them allowed. */
    @Test
    public void dailyPushTimeIsSavedWhenExactAlarmsAreAllowedOnTheWayBack() throws Exception {
        osaka();
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ShadowSettings.setCanDrawOverlays(true);
        User user = toSettings();
        ActivitySettingWindow window = user.tap(shown(user, R.id.div_setting_wind));
        assertTrue(user.tap("OK") instanceof ActivitySettingWindow);
        assertEquals("", UnitPreferences.getDailyPushTime());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(window).receiveResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + window.getPackageName())), Activity.RESULT_OK, null);
        assertTrue(user.idle(500).follow() instanceof ActivityWeatherSettings);
        assertEquals("20:00", UnitPreferences.getDailyPushTime());
    }

    /**
     * A place on the equator where today's high in the stand-in's World Weather Online data
     * (source 2) reaches 35° and brings a heat warning: the highs there swing with the longitude.
     */
    static WeatherData hotCity() {
        WeatherDataSource.setDataSource(WeatherDataSource.SOURCE_WWO);
        for (int lon = 0; lon < 49; lon += 7) {
            WeatherData data = WeatherDataSource.addNow(place("Equator " + lon, 0, lon, null));
            assertTrue(data.fetch(8));
            if (!data.alerts().isEmpty()) return data;
            WeatherDataSource.remove(data.locationInfo.id);
        }
        throw new AssertionError("no heat warning on the equator today");
    }

    /** Alert push on: the city's alert is posted; its tap goes through the intent station to the alert list. */
    @Test
    public void alertPushPostsTheCityAlertWhoseTapShowsItInTheAlertList() throws Exception {
        WeatherData city = hotCity();
        AlertItem alert = city.alerts().get(0);
        User user = toSettings();
        user.tap(shown(user, R.id.div_setting_location));
        assertEquals("Off", checked(user));
        assertTrue(user.tap("All alerts") instanceof ActivityWeatherSettings);
        assertEquals(1, UnitPreferences.getAlertPushMode());
        Notification posted = shadowOf(notifications()).getNotification(("key_alert_pushed_" + alert.id).hashCode());
        assertNotNull(posted);
        assertEquals(alert.title, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The window opens again on the saved choice.
        user.tap(shown(user, R.id.div_setting_location));
        assertEquals("All alerts", checked(user));
        user.tap("Cancel");

        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        User.closeAll();
        User tapped = User.open(tap).idle(1000);
        ActivityWeatherAlarm screen = tapped.follow();
        tapped.png("alarm-from-notification");
        // One row an alert, which reads from top to bottom: its title, its text, its button.
        SoldeNorRemindFragment list = (SoldeNorRemindFragment) screen.getSupportFragmentManager().findFragmentById(R.id.alarm_weather_container);
        RecyclerView rows = list.getBinding().rvList;
        assertEquals(city.alerts().size(), rows.getAdapter().getItemCount());
        SoldeNorRemindListItemBinding row = ((AlertViewHolder) rows.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(alert.title, row.tvTitle.getText().toString());
        assertTrue(below(row.tvTitle, row.tvContent) && below(row.tvContent, row.tvBtnLeft));
    }

    /** Whether the lower view starts where the upper one ends or further down the window. */
    static boolean below(View upper, View lower) {
        int[] a = new int[2];
        int[] b = new int[2];
        upper.getLocationInWindow(a);
        lower.getLocationInWindow(b);
        return upper.getHeight() > 0 && lower.getHeight() > 0 && b[1] >= a[1] + upper.getHeight();
    }


    /** Share, rate, privacy, update, feedback, more apps, smart info, VIP and widgets open what their code opens. */
    @Test
    public void otherRowsOpenWhatTheirCodeOpens() throws Exception {
        osaka();
        User user = toSettings();
        Activity settings = user.screen();
        assertTrue(user.tap(R.id.notification_smart_info_view) instanceof ActivitySmartInfoSetting);
        user.back();
        assertTrue(user.tap(R.id.ivWidgets) instanceof ActivityWeatherWidget);
        user.back();
        assertTrue(user.tap(shown(user, R.id.div_vip_setting)) instanceof QuavitiaVipBillingActivity);
        user.back();
        shadowOf(settings).clearNextStartedActivities();
        user.tap(shown(user, R.id.share_view));
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvaro.weather", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(user.tap(shown(user, R.id.hot_app_view)) instanceof GiftWithGameActivity);
        user.back();
        user.tap(shown(user, R.id.div_setting_rate));
        assertTrue(user.texts(), user.texts().contains(app().getString(R.string.rate_title)));
        user.tap(app().getString(R.string.rate_later));
        assertTrue(user.tap(shown(user, R.id.div_setting_legal)) instanceof PrivacyActivity);
        user.back();
        user.tap(shown(user, R.id.div_setting_check_update));
        user.idle(500);
        assertEquals(app().getString(R.string.update_latest_version), ShadowToast.getTextOfLatestToast());
        assertTrue(user.tap(shown(user, R.id.div_setting_feedback)) instanceof FeedbackActivity);
        user.back();
    }

    @Test
    public void notificationSwitchPostsTheOngoingNotificationWithTheCityWeather() throws Exception {
        WeatherData city = osaka();
        // The notification is on by default (UnitPreferences): start from a user who switched it off.
        UnitPreferences.setNotificationEnabled(false);
        User user = toSettings();
        assertNull(ongoing());
        user.tap(R.id.rl_div_notification_set);
        assertTrue(UnitPreferences.isNotificationEnabled());
        Notification n = ongoing();
        assertNotNull(n);
        String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertEquals(UnitFormatter.formatTemperatureDegrees(city.currentLocation.temperature) + " Osaka", title);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        assertTrue(user.tap(R.id.rl_div_notification_set_detail) instanceof ActivityWeatherNotification);
        user.png("notification-settings");
        user.back();
        user.tap(R.id.rl_div_notification_set);
        assertFalse(UnitPreferences.isNotificationEnabled());
        assertNull(ongoing());
    }

    @Test
    public void deniedNotificationPermissionIsAskedForAndTheSwitchStaysOff() {
        osaka();
        shadowOf(notifications()).setNotificationsEnabled(false);
        org.robolectric.android.controller.ActivityController<ActivityWeatherSettings> controller =
                Robolectric.buildActivity(ActivityWeatherSettings.class, new Intent(app(), ActivityWeatherSettings.class)).setup().visible();
        ActivityWeatherSettings screen = controller.get();
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        assertFalse(UnitPreferences.isNotificationEnabled());
        assertNull(ongoing());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The user allows notifications in the system screen and comes back.
        shadowOf(notifications()).setNotificationsEnabled(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(UnitPreferences.isNotificationEnabled());
        assertNotNull(ongoing());
    }

    @Test
    public void withoutCityTheSwitchedOnNotificationIsNotPosted() {
        UnitPreferences.setNotificationEnabled(true);
        ActivityWeatherSettings screen = Robolectric.buildActivity(ActivityWeatherSettings.class,
                new Intent(app(), ActivityWeatherSettings.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((androidx.appcompat.widget.SwitchCompat) screen.findViewById(R.id.image_notification_set_switch)).isChecked());
        assertNull(ongoing());
        osaka();
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        screen.findViewById(R.id.rl_div_notification_set).performClick();
        assertNotNull(ongoing());
    }
}
