/*
 * Backs a settings screen: it shows the stored preferences and permission state, and it routes
 * each row tap. onResume rereads the preferences and permissions and rewrites every value label,
 * switch and new-item dot, so changes made in other screens show up when the user returns. A tap
 * does one of four things: it toggles a preference in place, asks for a permission, opens a
 * sub-screen through the subclass's actionStart, or opens the setting window through
 * startSettingWindow with a type code, whose result comes back in onActivityResult. A permission
 * request sets a pending flag, and onResume uses that flag after the system prompt returns to
 * finish the action the tap started. Subclasses supply the targets, the optional-feature switches,
 * the styling, the theme refresh and the privacy URL.
 */
package com.fenvaro.weather.base.ui.activity;

import push.LogHelper;

import ads.ViewAndDateUtils;
import ads.PreferenceStore;
import ads.UnitPreferences;
import ads.PreferenceAccessor;
import ads.UnitFormatter;

import appcontext.AppContextHolder;
import core.WidgetRegistry;

import tracking.EventTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.weather.callbacks.SettingsCallbacks;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import rating.AppRater;

import app.notification.NotificationPrefs;

import notification.NotificationScheduler;

import util.ListUtils;

import transition.TransitionOptions;

import util.DialogKeyPair;

import java.util.HashSet;
import java.util.concurrent.Executor;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.update.UpdateManager;

/**
 * The class is generic over the binding so subclasses can use extended layout bindings while this
 * code still reaches the shared views through viewBinding. It is itself the click listener for
 * every row registered in initData.
 */
public abstract class ActivityWeatherSettingsBase<T extends ActivityWeatherSettingsBaseBinding> extends BaseActivity<T>
        implements View.OnClickListener {
    /**
     * These screen codes are passed to the subclass's actionStart, which decides where each one
     * leads. CLASS_SETTINGS is used to reopen this screen after a change that needs a restart.
     */
    public static final int CLASS_NOTIFICATION = 1;
    public static final int CLASS_SETTINGS = 2;
    public static final int CLASS_ALWAYS_READY = 3;
    public static final int CLASS_BACKGROUND_ALPHA = 4;
    public static final int CLASS_WIDGETS = 5;
    /**
     * Static, so the value outlives each instance. It is reset to 0 only in onDestroy, and only
     * when no restart is pending, and initData logs it.
     */
    public static int activityLaunchCount;
    /**
     * Set to true just before this screen finishes itself for a restart, so that the closing
     * instance's onDestroy keeps activityLaunchCount.
     */
    public boolean restartPending=false;
    /**
     * Each pending flag records that a tap started a permission request. onResume checks the flag
     * once the prompt returns and only then completes what the tap wanted.
     */
    public boolean notificationPermissionPending=false;
    public boolean pushTempPermissionPending =false;
    public boolean pushAlertPermissionPending=false;



    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Dispatch goes by view id, so a view whose id matches no branch does nothing.
        int id = v.getId();
        if(id == R.id.btn_back){
            onBackPressed();
        }else if(id == R.id.notification_view_content_layout){
            // Without the primary permission the switch cannot turn on. The preference is forced
            // off, the pending flag is set and the request goes out, and onResume turns
            // notifications on once the permission is granted.
            if (!NotificationPrefs.isPrimaryPermissionGranted()) {
                UnitPreferences.setNotificationEnabled(false);
                notificationPermissionPending = true;
                requestNotificationPermission(true, 4113);
                return;
            }
            // The stored value is flipped first and then read back for the switch, the style row,
            // the state log and the scheduler, so all four match what is stored.
            UnitPreferences.setNotificationEnabled(!UnitPreferences.isNotificationEnabled());
            viewBinding.notificationViewSw.setChecked(UnitPreferences.isNotificationEnabled());
            if (UnitPreferences.isNotificationEnabled()) {
                findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.VISIBLE);
            } else {
                findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.GONE);
            }
            LogHelper.updateNotificationState(UnitPreferences.isNotificationEnabled());
            // Turning notifications on schedules the work and turning them off cancels it. Both
            // calls use the application context, so the work is not tied to this activity.
            if (UnitPreferences.isNotificationEnabled()) {
                NotificationScheduler.schedule(getApplicationContext());
            } else {
                NotificationScheduler.cancel(getApplicationContext());
            }
        }else if(id == R.id.notification_style_view_cl){
            actionStart(CLASS_NOTIFICATION);
        }
        else if (id == R.id.widgets_view_content_layout) {
            // Hides the new-item dot at once. onResume recomputes the dot from the stored widget
            // theme version each time it runs.
            viewBinding.widgetsViewNewPoint.setVisibility(View.GONE);
            actionStart(CLASS_WIDGETS);
        } else if (id == R.id.notification_ready_content_layout) {
            actionStart(CLASS_ALWAYS_READY);
        } else if (id == R.id.notification_audio_content_layout) {
            // The switch is flipped first, and its new checked state is the value that gets
            // stored.
            viewBinding.notificationAudioSw.setChecked(!viewBinding.notificationAudioSw.isChecked());
            boolean isEnable = viewBinding.notificationAudioSw.isChecked();
            PreferenceStore.putBoolean(UnitPreferences.appContext, "weather_audio_switch", isEnable);
        } else if (id == R.id.push_temp_content_layout) { /* 请求权限*/
            // Same pattern as the main notification row: without the permission, ask and remember
            // the request. onResume opens window 0 once the permission exists.
            if (!NotificationPrefs.isSecondaryPermissionGranted()) {
                pushTempPermissionPending = true;
                requestNotificationPermission(true, 4114);
                return;
            }
            // Window type codes used in this method: 0 temperature push, 1 alerts, 2 daily push, 3
            // to 7 units, 8 date format, 9 font size, 12 data source, 13 theme, 16 radar. The type
            // travels to the window in the SETTING_TYPE extra.
            startSettingWindow(0, createSharedElements(R.id.push_temp_content_layout, R.id.push_temp_content_title));
        } else if (id == R.id.push_alert_content_layout) {
            // Alert push is gated by its own permission check, separate from the temperature push
            // check.
            if (!LogHelper.hasAlertPermission()) {
                pushAlertPermissionPending = true;
                requestNotificationPermission(true, 4116);
                return;
            }
            startSettingWindow(1, createSharedElements(R.id.push_alert_content_layout, R.id.push_alert_content_title));
        } else if (id == R.id.push_daily_content_layout) {
            startSettingWindow(2, createSharedElements(R.id.push_daily_content_layout, R.id.push_daily_content_title));
        } else if (id == R.id.push_summary_content_layout) {
            // no action for this item
        } else if (id == R.id.unit_temp_content_layout) {
            startSettingWindow(3, createSharedElements(R.id.unit_temp_content_layout, R.id.unit_temp_content_title));
        } else if (id == R.id.unit_wind_content_layout) {
            startSettingWindow(4, createSharedElements(R.id.unit_wind_content_layout, R.id.unit_wind_content_title));
        } else if (id == R.id.unit_precipitation_content_layout) {
            startSettingWindow(5, createSharedElements(R.id.unit_precipitation_content_layout, R.id.unit_precipitation_content_title));
        } else if (id == R.id.unit_visibility_content_layout) {
            startSettingWindow(6, createSharedElements(R.id.unit_visibility_content_layout, R.id.unit_visibility_content_title));
        } else if (id == R.id.unit_pressure_content_layout) {
            startSettingWindow(7, createSharedElements(R.id.unit_pressure_content_layout, R.id.unit_pressure_content_title));
        } else if (id == R.id.display_radar_content_layout) {
            // Storing 3 marks the radar item as seen. onResume shows the dot only while the stored
            // status is below 3, so the dot stays hidden from now on.
            PreferenceStore.putInt(UnitPreferences.appContext, "new_radar_status", 3);
            viewBinding.displayRadarNewPoint.setVisibility(View.GONE);
            startSettingWindow(16, createSharedElements(R.id.display_radar_content_layout, R.id.display_radar_content_title));
        } else if (id == R.id.display_time_format_content_layout) {
            // The new value is the inverse of the stored format, not of the switch state, and both
            // the switch and storage are then set to it. A switch that had drifted from storage is
            // therefore corrected by this tap.
            boolean is24=!UnitPreferences.isTimeFormat24();
            viewBinding.displayTimeFormatContent.setChecked(is24);
            PreferenceStore.putBoolean(UnitPreferences.appContext, "SETTING_TIME_FORMAT_24", is24);
            EventTracker.track(10);
        } else if (id == R.id.display_date_format_content_layout) {
            startSettingWindow(8, createSharedElements(R.id.display_date_format_content_layout, R.id.display_date_format_content_title));
        } else if (id == R.id.display_font_style_content_layout) {
            // no action for this item
        } else if (id == R.id.display_font_size_content_layout) {
            startSettingWindow(9, createSharedElements(R.id.display_font_size_content_layout, R.id.display_font_size_content_title));
        } else if (id == R.id.display_theme_content_layout) {
            startSettingWindow(13, createSharedElements(R.id.display_theme_content_layout, R.id.display_theme_content_title));
        } else if (id == R.id.display_shadow_alpha_content_layout) {
            actionStart(CLASS_BACKGROUND_ALPHA);
        } else if (id == R.id.display_datasource_content_layout) {
            startSettingWindow(12, createSharedElements(R.id.display_datasource_content_layout, R.id.display_datasource_content_title));
        } else if (id == R.id.hot_view_cl) {
            startActivity(new Intent(this, net.fenvaro.android.xmlparser.gift.GiftWithGameActivity.class));
        } else if (id == R.id.about_rate_content_layout) {
            Executor ioExecutor = ListUtils.ioExecutor;
            try {
                // An exception from the rating dialog is caught and printed so the tap cannot
                // crash the screen. The update check below is guarded the same way.
                AppRater.showRateDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.about_privacy_content_layout) {
            // The privacy URL comes from the subclass.
            PrivacyActivity.startActivity(this, getPrivacyUrl());
        } else if (id == R.id.about_update_content_layout) {
            try {
                UpdateManager upManager = new UpdateManager();
                upManager.checkInAppUpdate(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.feedback_view) {
            FeedbackActivity.intentToFeedback(this, -1);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The restart path in onActivityResult sets restartPending before finishing, so the count
        // survives that restart and is cleared only when the screen really closes.
        if (!restartPending) {
            activityLaunchCount = 0;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        HashSet<WidgetRegistry.Entry> widgetEntries = WidgetRegistry.entries;
        Context context = AppContextHolder.context;
        // The dot shows while the stored widget theme version differs from 4. That includes the
        // case where no version is stored, because the default read is -1.
        if (context.getSharedPreferences("WeatherRemoteApi", 0).getInt("WIDGET_THEME_VERSION", -1) != 4) {
            viewBinding.widgetsViewNewPoint.setVisibility(View.VISIBLE);
        } else {
            viewBinding.widgetsViewNewPoint.setVisibility(View.GONE);
        }
        // The status is read with a default of 0, so the dot shows until the radar row stores 3.
        int radarStatus = PreferenceAccessor.Holder.instance.getInt(UnitPreferences.appContext, 0, "new_radar_status");
        viewBinding.displayRadarNewPoint.setVisibility(radarStatus < 3 ? View.VISIBLE : View.GONE);

        // This branch runs when returning from the permission prompt that the notification row
        // started.
        if (notificationPermissionPending) {
            // If the permission was granted, notifications are turned on here because the tap
            // forced them off before asking. Scheduling is posted 300 ms later instead of run at
            // once. The flag is then cleared so later resumes take the normal path.
            if (NotificationPrefs.isPrimaryPermissionGranted()) {
                UnitPreferences.setNotificationEnabled(true);
                LogHelper.updateNotificationState(true);
                viewBinding.notificationViewSw.setChecked(UnitPreferences.isNotificationEnabled());

                if (UnitPreferences.isNotificationEnabled()) {
                    findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.VISIBLE);
                } else {
                    findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.GONE);
                }
                LogHelper.updateNotificationState(UnitPreferences.isNotificationEnabled());

                new Handler().postDelayed(() -> {
                    if (UnitPreferences.isNotificationEnabled()) {
                        NotificationScheduler.schedule(getApplicationContext());
                    } else {
                        NotificationScheduler.cancel(getApplicationContext());
                    }
                }, 300);
                notificationPermissionPending = false;
            } else {
                // If the permission is still missing, the flag stays set so the next resume checks
                // again, and the logged state is off.
                LogHelper.updateNotificationState(false);
            }
        } else {
            // Normal resume: the stored choice shows as on only while the primary permission still
            // exists. If the permission was revoked, the switch shows off, the style row hides and
            // the schedule is cancelled, while the stored preference and the logged state stay on.
            if (UnitPreferences.isNotificationEnabled()) {
                if (NotificationPrefs.isPrimaryPermissionGranted()) {
                    findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.VISIBLE);
                    viewBinding.notificationViewSw.setChecked(UnitPreferences.isNotificationEnabled());
                    NotificationScheduler.schedule(getApplicationContext());
                } else {
                    viewBinding.notificationViewSw.setChecked(false);
                    findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.GONE);
                    NotificationScheduler.cancel(getApplicationContext());
                }
                LogHelper.updateNotificationState(true);
            } else {
                viewBinding.notificationViewSw.setChecked(false);
                findViewById(com.fenvaro.weather.base.R.id.notification_style_view_cl).setVisibility(View.GONE);
                NotificationScheduler.cancel(getApplicationContext());
                LogHelper.updateNotificationState(false);
            }
        }

        // Radar sources 0, 1 and 2 each map to a fixed label. Any other value leaves the text as
        // it was.
        if (UnitPreferences.getRadarSource() == 0) {
            viewBinding.displayRadarContent.setText("GO Radar");
        } else if (UnitPreferences.getRadarSource() == 1) {
            viewBinding.displayRadarContent.setText("MSN Radar");
        } else if (UnitPreferences.getRadarSource() == 2) {
            viewBinding.displayRadarContent.setText("Other Radar");
        }

        viewBinding.notificationAudioSw.setChecked(UnitPreferences.isAudioEnabled());

        // Finishes a temperature-push request. If the permission now exists, push is turned on,
        // window 0 opens and the flag is cleared. Otherwise the flag stays set for the next
        // resume.
        if (pushTempPermissionPending && NotificationPrefs.isSecondaryPermissionGranted()) {
            LogHelper.setTempPushEnabled(true);
            startSettingWindow(0, createSharedElements(R.id.push_temp_content_layout, R.id.push_temp_content_title));
            pushTempPermissionPending = false;
        }
        // Without the permission the stored interval index is forced to 0, so the label below
        // shows the first option.
        if (!NotificationPrefs.isSecondaryPermissionGranted()) {
            PreferenceStore.putInt(UnitPreferences.appContext, "setting_temperature_push", 0);
            LogHelper.setTempPushEnabled(false);
        } else {
            LogHelper.setTempPushEnabled(true);
        }
        String[] tempPushOptions = getResources().getStringArray(R.array.settings_temperature_push_intervals);
        // The stored index is used directly as an array position, so it has to lie within the
        // intervals array.
        viewBinding.pushTempContent.setText(tempPushOptions[UnitPreferences.getPushTempIndex()]);

        // Same completion step for alerts: once the permission exists, push is turned on, window 1
        // opens and the flag is cleared.
        if (pushAlertPermissionPending && LogHelper.hasAlertPermission()) {
            LogHelper.setAlertPushEnabled(true);
            startSettingWindow(1, createSharedElements(R.id.push_alert_content_layout, R.id.push_alert_content_title));
            pushAlertPermissionPending = false;
        }

        // Without the alert permission the stored alert index is reset to 0, so the label shows
        // the first option.
        if (!LogHelper.hasAlertPermission()) {
            UnitPreferences.setPushAlertIndex(0);
            LogHelper.setAlertPushEnabled(false);
        } else {
            LogHelper.setAlertPushEnabled(true);
        }
        String[] alertOptions = getResources().getStringArray(R.array.settings_push_alert_options);
        viewBinding.pushAlertContent.setText(alertOptions[UnitPreferences.getPushAlertIndex()]);

        // Without permission to draw over other apps, the stored daily time is cleared. An empty
        // time then displays as the off text below.
        if (!Settings.canDrawOverlays(this)) {
            PreferenceStore.putString(UnitPreferences.appContext, "setting_daily_push_time", "");
        }
        String dailyPushTimeStr = UnitPreferences.getDailyPushTime();
        if ("".equals(dailyPushTimeStr)) {
            viewBinding.pushDailyContent.setText(getResources().getString(R.string.setting_off));
        } else {
            // In 24-hour mode the stored time string is shown as it is. Otherwise it is passed
            // through formatTime first.
            if (UnitPreferences.isTimeFormat24()) {
                viewBinding.pushDailyContent.setText(dailyPushTimeStr);
            } else {
                viewBinding.pushDailyContent.setText(UnitFormatter.formatTime(dailyPushTimeStr));
            }
        }

        String[] tempOptions = getResources().getStringArray(R.array.settings_unit_temperature_options);
        viewBinding.unitTempContent.setText(tempOptions[UnitPreferences.getTempUnitIndex()]);

        String[] windOptions = getResources().getStringArray(R.array.settings_unit_wind_options);
        viewBinding.unitWindContent.setText(windOptions[UnitPreferences.getWindUnitIndex()]);

        String[] precipOptions = getResources().getStringArray(R.array.settings_unit_precipitation_options);
        viewBinding.unitPrecipitationContent.setText(precipOptions[UnitPreferences.getPrecipitationUnitIndex()]);

        String[] visibilityOptions = getResources().getStringArray(R.array.settings_unit_visibility_options);
        viewBinding.unitVisibilityContent.setText(visibilityOptions[UnitPreferences.getVisibilityUnitIndex()]);

        String[] pressureOptions = getResources().getStringArray(R.array.settings_unit_pressure_options);
        // Pressure is the only unit index checked against its array. A stored index at or past the
        // end, such as 5 with 4 options, is reset to 0 before the read, so the label shows option
        // 0.
        if (UnitPreferences.getPressureUnitIndex() >= pressureOptions.length) {
            PreferenceStore.putInt(UnitPreferences.appContext, "setting_pressure_unit", 0);
        }
        viewBinding.unitPressureContent.setText(pressureOptions[UnitPreferences.getPressureUnitIndex()]);

        viewBinding.displayDateFormatContent.setText(ViewAndDateUtils.formatCurrentDate(UnitPreferences.getDateFormat()));

        String[] fontSizeOptions = getResources().getStringArray(R.array.settings_display_font_size_options);
        float fontSizeValue = UnitPreferences.getFontScale();

        int fontSizeIndex;
        // Maps the stored font scale to an option index by exact float equality: -1 gives 0, 0.85
        // gives 1, 1 gives 2, 1.15 gives 3, 1.3 gives 4 and 1.45 gives 5. Any other value, for
        // example 1.2, falls back to index 2, the same as scale 1.
        if (fontSizeValue == -1f) fontSizeIndex = 0;
        else if (fontSizeValue == 0.85f) fontSizeIndex = 1;
        else if (fontSizeValue == 1f) fontSizeIndex = 2;
        else if (fontSizeValue == 1.15f) fontSizeIndex = 3;
        else if (fontSizeValue == 1.3f) fontSizeIndex = 4;
        else if (fontSizeValue == 1.45f) fontSizeIndex = 5;
        else fontSizeIndex = 2;

        viewBinding.displayFontSizeContent.setText(fontSizeOptions[fontSizeIndex]);
        viewBinding.displayTimeFormatContent.setChecked(UnitPreferences.isTimeFormat24());
        viewBinding.notificationAudioSw.setChecked(UnitPreferences.isAudioEnabled());

        float alphaFloat = PreferenceStore.getFloat(UnitPreferences.appContext, "setting_background_alpha", 0.5f);
        // Converts the stored alpha fraction to a whole percent by truncation. The default 0.5
        // gives "50 %", and 0.257 would give "25 %".
        int alphaPercent = (int) (alphaFloat * 100);
        String alphaText = new StringBuilder().append(alphaPercent).append(" %").toString();
        viewBinding.displayShadowAlphaContent.setText(alphaText);

        // Data sources 1 to 4 each map to a fixed provider label. Other values leave the text
        // unchanged.
        int currentSource = WeatherDataSource.getCurrentSource();
        if (currentSource == 1) {
            viewBinding.displayDatasourceContent.setText("AccuWeather");
        } else if (currentSource == 2) {
            viewBinding.displayDatasourceContent.setText("World Weather Online");
        } else if (currentSource == 3) {
            viewBinding.displayDatasourceContent.setText("Weather Bit");
        } else if (currentSource == 4) {
            viewBinding.displayDatasourceContent.setText("Open Weather");
        }

        // Builds the ready-items summary from three flags, each defaulting to true. The first
        // matching branch lists the enabled items in the fixed order sunscreen, coat, umbrella,
        // joined by "/". For example, with sunscreen off and coat and umbrella on, the first three
        // branches fail and the fourth shows coat/umbrella. With all three off, the off text is
        // shown.
        if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_sunscreen", true)
                && PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_coast", true)
                && PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_umbrella", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_sunscreen))
                    .append("/")
                    .append(getString(R.string.setting_notification_ready_coat))
                    .append("/")
                    .append(getString(R.string.setting_notification_ready_umbrella));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_sunscreen", true)
                && PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_coast", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_sunscreen))
                    .append("/")
                    .append(getString(R.string.setting_notification_ready_coat));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_sunscreen", true)
                && PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_umbrella", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_sunscreen))
                    .append("/")
                    .append(getString(R.string.setting_notification_ready_umbrella));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_coast", true)
                && PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_umbrella", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_coat))
                    .append("/")
                    .append(getString(R.string.setting_notification_ready_umbrella));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_sunscreen", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_sunscreen));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_coast", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_coat));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else if (PreferenceStore.getBoolean(UnitPreferences.appContext, "setting_bring_umbrella", true)) {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_notification_ready_umbrella));
            viewBinding.notificationReadyContent.setText(value.toString());
        } else {
            StringBuilder value = new StringBuilder();
            value.append(getString(R.string.setting_off));
            viewBinding.notificationReadyContent.setText(value.toString());
        }
    }

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(R.string.title_setting);
        // Each optional row is shown or hidden according to the matching subclass hook.
        viewBinding.notificationAudioView.setVisibility(hasWeatherBgmFunc()?View.VISIBLE:View.GONE);
        viewBinding.notificationReadyView.setVisibility(hasAlwaysReadyFunc()?View.VISIBLE:View.GONE);
        viewBinding.displayFontSizeView.setVisibility(hasFontSizeFunc()?View.VISIBLE:View.GONE);
        viewBinding.displayThemeView.setVisibility(hasSelectThemeFunc()?View.VISIBLE:View.GONE);

        // In right-to-left layouts the back button is rotated 180 degrees, and each value text
        // gets its arrow drawable through setArrowIcon.
        if(rtl){
            findViewById(R.id.btn_back).setRotation(180);
            setArrowIcon(viewBinding.notificationStyleContent);
            setArrowIcon(viewBinding.notificationReadyContent);
            setArrowIcon(viewBinding.pushTempContent);
            setArrowIcon(viewBinding.pushAlertContent);
            setArrowIcon(viewBinding.pushDailyContent);
            setArrowIcon(viewBinding.unitTempContent);
            setArrowIcon(viewBinding.unitWindContent);
            setArrowIcon(viewBinding.unitPrecipitationContent);
            setArrowIcon(viewBinding.unitVisibilityContent);
            setArrowIcon(viewBinding.unitPressureContent);
            setArrowIcon(viewBinding.displayFontSizeContent);
            setArrowIcon(viewBinding.displayThemeContent);
            setArrowIcon(viewBinding.displayDateFormatContent);
            setArrowIcon(viewBinding.displayDatasourceContent);
        }
    }

    @Override
    public final void initData() {
        // Every row is routed to this class's onClick, which picks the action by view id.
        viewBinding.titleView.btnBack.setOnClickListener(this);
        viewBinding.widgetsView.setOnClickListener(this);
        viewBinding.notificationView.setOnClickListener(this);
        viewBinding.notificationStyleView.setOnClickListener(this);
        viewBinding.notificationAudioView.setOnClickListener(this);
        viewBinding.notificationReadyView.setOnClickListener(this);
        viewBinding.pushTempView.setOnClickListener(this);
        viewBinding.pushAlertView.setOnClickListener(this);
        viewBinding.pushDailyView.setOnClickListener(this);
        viewBinding.pushSummaryView.setOnClickListener(this);
        viewBinding.unitTempView.setOnClickListener(this);
        viewBinding.unitWindView.setOnClickListener(this);
        viewBinding.unitPrecipitationView.setOnClickListener(this);
        viewBinding.unitVisibilityView.setOnClickListener(this);
        viewBinding.unitPressureView.setOnClickListener(this);
        viewBinding.displayDateFormatView.setOnClickListener(this);
        viewBinding.displayRadarView.setOnClickListener(this);
        viewBinding.displayTimeFormatView.setOnClickListener(this);
        viewBinding.displayThemeView.setOnClickListener(this);
        viewBinding.displayFontSizeView.setOnClickListener(this);
        viewBinding.displayFontStyleView.setOnClickListener(this);
        viewBinding.displayDatasourceView.setOnClickListener(this);
        viewBinding.aboutRateView.setOnClickListener(this);
        viewBinding.aboutPrivacyView.setOnClickListener(this);
        viewBinding.aboutUpdateView.setOnClickListener(this);
        viewBinding.feedbackView.setOnClickListener(this);
        viewBinding.hotView.setOnClickListener(this);
        viewBinding.displayShadowAlphaView.setOnClickListener(this);
        // Each instance starts with no restart pending, so its onDestroy resets
        // activityLaunchCount unless onActivityResult sets the flag again.
        restartPending =false;
        viewBinding.settingScroll.setOnScrollChangedListener(new SettingsCallbacks());
        Log.d("ActivityWeatherSettings", "initListeners: "+activityLaunchCount);
        // changeUiStyle runs once now and again 100 ms later.
        new Handler().postDelayed(this::changeUiStyle, 100);
        changeUiStyle();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 273 carries a SETTING_TYPE. Type 9, the font size window, finishes this
        // screen and reopens it through actionStart with no transition, setting restartPending
        // first. Type 13, the theme window, refreshes in place. A missing extra reads as 0 and
        // does nothing.
        if (resultCode == 273) {
            if (data != null) {
                if (data.getIntExtra("SETTING_TYPE", 0) == 9) {
                    restartPending =true;
                    finish();
                    overridePendingTransition(0, 0);
                    actionStart(CLASS_SETTINGS);
                }else  if(data.getIntExtra("SETTING_TYPE",0)==13){
                    refreshTheme();
                }
            }
        } else if (resultCode == 274) {
            // A result of 274 records event 12 and closes the settings screen.
            EventTracker.track(12);
            finish();
        }
    }

    public final void setArrowIcon(TextView textView){
        // setCompoundDrawables uses the drawable's bounds exactly as given, so the bounds are set
        // to the drawable's minimum size first. The arrow goes in the left slot, and the other
        // three slots are cleared.
        Drawable drawable = getResources().getDrawable(com.fenvaro.weather.base.R.drawable.ic_arrow_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        textView.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Pairs each of the two views, in order, with a transition name read from string resources.
     * startSettingWindow uses these pairs as the shared elements when the window opens.
     */
    public final DialogKeyPair[] createSharedElements(int leftId, int rightId) {
        return new DialogKeyPair[] {
                new DialogKeyPair<>(findViewById(leftId), getString(com.fenvaro.weather.base.R.string.content_left)),
                new DialogKeyPair<>(findViewById(rightId), getString(com.fenvaro.weather.base.R.string.content_right))
        };
    }
    /**
     * Opens the subclass's window class with the type extra, request code 272 and the transition
     * bundle. The result arrives in onActivityResult, which checks only the result code, not the
     * request code.
     */
    public final void startSettingWindow(int type, DialogKeyPair[] sharedElements) {
        Intent intent = new Intent(this, getSettingWindowClass());
        intent.putExtra("SETTING_TYPE", type);
        TransitionOptions options = TransitionOptions.create(this, sharedElements);
        startActivityForResult(intent, 272, options.options.toBundle());
    }

    /**
     * Hooks the concrete settings screen must supply: screen routing, the optional-feature
     * switches, UI styling, theme refresh, the privacy URL and the setting window class.
     */
    public abstract void actionStart(int type);
    public abstract boolean hasWeatherBgmFunc();
    public abstract boolean hasAlwaysReadyFunc();
    public abstract boolean hasFontSizeFunc();
    public abstract boolean hasSelectThemeFunc();
    public abstract void changeUiStyle();
    public abstract void refreshTheme();
    public abstract String getPrivacyUrl();
    public abstract Class<? extends Activity> getSettingWindowClass();
}
