/*
 * Shows the weather settings screen and keeps it in step with stored preferences. initViews binds
 * the switches and summary texts, initData makes this activity the click handler for the rows, and
 * onResume rebuilds every summary from UnitPreferences and related stores each time the screen
 * comes back. Most value rows start ActivitySettingWindow with a SETTING_TYPE and a shared-element
 * transition under request 272, and onActivityResult either restarts this screen or finishes it
 * depending on the result code. Rows that need a permission set a pending flag and request it, and
 * onResume completes the deferred action once the check passes.
 */
package com.fenvaro.weather.ui.activity;

import push.LogHelper;

import ads.ViewAndDateUtils;
import ads.PreferenceStore;
import ads.UnitPreferences;
import ads.UnitFormatter;

import app.aqi.ActionClickListener;

import scroll.ScrollChangedListener;

import tracking.EventTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvaro.weather.ApplicationWeather;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivitySettingsBinding;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import rating.AppRater;

import java.util.concurrent.Executor;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.update.UpdateManager;

import app.notification.NotificationPrefs;

import app.weather.callbacks2.WidgetAddClickListener;
import app.weather.callbacks2.SettingsBackgroundObserver;
import app.weather.callbacks2.SettingsVipObserver;
import app.weather.callbacks2.DelayedScrollTask;

import app.ui.guide.DelayedSwitchTask;

import transition.ActivityOptionsBuilder;

import notification.NotificationScheduler;

import util.ActivityNavigator;
import util.DialogKeyPair;
import util.ListUtils;

import weather.anim.ThunderIconListener;

import observers.RadarLayerObserver;

public class ActivityWeatherSettings extends BaseActivity<ActivitySettingsBinding> implements View.OnClickListener {
    /**
     * Static, so it outlives an instance; onDestroy resets it to 0 except when the screen is being
     * restarted from onActivityResult, so a restarted screen still sees the old value that
     * initData logs.
     */
    public static int lastScrollY = 0;
    public NestedScrollLayout scrollLayout;
    public SwitchCompat notificationSwitch;
    public SwitchCompat audioSwitch;
    public SwitchCompat timeFormat24Switch;
    public TextView notificationSummaryText;
    public TextView temperatureUnitText;
    public TextView windUnitText;
    public TextView locationText;
    public TextView pressureUnitText;
    public TextView visibilityUnitText;
    public TextView dateFormatText;
    public TextView themeText;
    public TextView languageText;
    public TextView updateIntervalText;
    public TextView fontScaleText;
    public TextView extraSummaryText;
    public View headerView;
    public View firstRowView;
    public View secondRowView;
    public View thirdRowView;
    public View fourthRowView;
    /**
     * Set only on the restart path in onActivityResult so that onDestroy keeps lastScrollY;
     * initData sets it back to false for the new instance.
     */
    public boolean returnedFromSettings = false;
    /**
     * Set when the notification row requests 4113; onResume clears it only after
     * isPrimaryPermissionGranted() returns true, so a denied request is checked again on every
     * resume.
     */
    public boolean notificationPermissionPending = false;
    /**
     * Set when the temperature row requests 4114; onResume opens setting type 0 and clears it once
     * isSecondaryPermissionGranted() returns true.
     */
    public boolean locationPermissionPending = false;
    /**
     * Set when the location row requests 4116; onResume opens setting type 1 and clears it once
     * LogHelper.hasPushPermission() returns true.
     */
    public boolean pushPermissionPending = false;



    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when the context is not an
     * Activity, as with the application instance passed in from onActivityResult.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherSettings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares the app's store listing as plain text, built from the package name, and lets the user
     * pick a target from a system chooser titled with the share string.
     */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 273 restarts the screen only when the returned SETTING_TYPE is 9; a null intent
        // counts as type 0, so in that case and for any other type nothing happens.
        if (resultCode == 273) {
            if ((data != null ? data.getIntExtra("SETTING_TYPE", 0) : 0) == 9) {
                // Must be set before finish() so that onDestroy skips clearing lastScrollY for the
                // replacement instance.
                this.returnedFromSettings = true;
                finish();
                // Disabling both transition animations makes the finish followed by a relaunch
                // look like an in-place refresh.
                overridePendingTransition(0, 0);
                actionStart(ApplicationWeatherBase.getInstance());
                return;
            }
            return;
        }
        // Result 274 clears EventTracker, posts event 12 and closes the screen without restarting
        // it.
        if (resultCode == 274) {
            EventTracker.clear();
            EventTracker.post(12);
            finish();
        }
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // Dispatches on the view id; every branch ends the method, so a click runs at most one
        // action.
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
            return;
        }
        // When isPrimaryPermissionGranted() returns false, the setting is forced off and request
        // 4113 is made. onResume turns it on once the check returns true. The toggle below only
        // runs when the check returns true.
        if (id == R.id.rl_div_notification_set) {
            if (!NotificationPrefs.isPrimaryPermissionGranted()) {
                UnitPreferences.setNotificationEnabled(false);
                this.notificationPermissionPending = true;
                requestNotificationPermission(true, 4113);
                return;
            }
            // Flips the stored flag and then reads it back for each later step: the switch, the
            // detail row (visible only when on), the LogHelper flag, and scheduling or cancelling
            // through NotificationScheduler with the application context.
            UnitPreferences.setNotificationEnabled(!UnitPreferences.isNotificationEnabled());
            this.notificationSwitch.setChecked(UnitPreferences.isNotificationEnabled());
            if (UnitPreferences.isNotificationEnabled()) {
                findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.GONE);
            }
            LogHelper.setNotificationActive(UnitPreferences.isNotificationEnabled());
            if (UnitPreferences.isNotificationEnabled()) {
                NotificationScheduler.schedule(getApplicationContext());
                return;
            } else {
                NotificationScheduler.cancel(getApplicationContext());
                return;
            }
        }
        if (id == R.id.rl_div_notification_set_detail) {
            ActivityNavigator.open(this, ActivityWeatherNotification.class);
            return;
        }
        if (id == R.id.div_setting_audio) {
            // The switch is flipped first and its new state is what gets stored under
            // weather_audio_switch, so the stored value and the switch always match after a click.
            this.audioSwitch.setChecked(!this.audioSwitch.isChecked());
            boolean isChecked = this.audioSwitch.isChecked();
            PreferenceStore.putBoolean(UnitPreferences.preferences, "weather_audio_switch", isChecked);
            return;
        }
        if (id == R.id.div_setting_temperature) {
            // When the check fails, opening type 0 is deferred. onResume opens it after request
            // 4114 once isSecondaryPermissionGranted() returns true.
            if (!NotificationPrefs.isSecondaryPermissionGranted()) {
                this.locationPermissionPending = true;
                requestNotificationPermission(true, 4114);
                return;
            } else {
                openSettingWindow(0, buildSharedElements(R.id.div_setting_temperature, R.id.text_setting_temperature_title));
                return;
            }
        }
        if (id == R.id.div_setting_location) {
            // The location row is gated on LogHelper.hasPushPermission(); when that returns false
            // it requests 4116, and onResume opens setting type 1 later.
            if (!LogHelper.hasPushPermission()) {
                this.pushPermissionPending = true;
                requestNotificationPermission(true, 4116);
                return;
            } else {
                openSettingWindow(1, buildSharedElements(R.id.div_setting_location, R.id.text_setting_location_title));
                return;
            }
        }
        // From here the value rows open ActivitySettingWindow directly, and the number given is
        // the SETTING_TYPE extra put on the intent, for example 2 for wind and 9 for font scale.
        if (id == R.id.div_setting_wind) {
            openSettingWindow(2, buildSharedElements(R.id.div_setting_wind, R.id.text_setting_wind_title));
            return;
        }
        if (id == R.id.div_setting_pressure) {
            openSettingWindow(3, buildSharedElements(R.id.div_setting_pressure, R.id.text_setting_pressure_title));
            return;
        }
        if (id == R.id.div_setting_visibility) {
            openSettingWindow(4, buildSharedElements(R.id.div_setting_visibility, R.id.text_setting_visibility_title));
            return;
        }
        if (id == R.id.div_setting_theme) {
            openSettingWindow(5, buildSharedElements(R.id.div_setting_theme, R.id.text_setting_theme_title));
            return;
        }
        if (id == R.id.div_setting_language) {
            openSettingWindow(6, buildSharedElements(R.id.div_setting_language, R.id.text_setting_language_title));
            return;
        }
        if (id == R.id.div_setting_date_time) {
            openSettingWindow(7, buildSharedElements(R.id.div_setting_date_time, R.id.text_setting_date_title));
            return;
        }
        if (id == R.id.div_setting_update_frequency) {
            openSettingWindow(8, buildSharedElements(R.id.div_setting_update_frequency, R.id.text_setting_update_frequency_title));
            return;
        }
        if (id == R.id.divStyleNameView) {
            // The new value is the negation of the stored 24-hour flag rather than of the switch,
            // so the switch, the SETTING_TIME_FORMAT_24 key and event 10 all follow the
            // preference.
            boolean z = !UnitPreferences.is24HourFormat();
            this.timeFormat24Switch.setChecked(z);
            PreferenceStore.putBoolean(UnitPreferences.preferences, "SETTING_TIME_FORMAT_24", z);
            EventTracker.post(10);
            return;
        }
        if (id == R.id.div_setting_font_scale) {
            openSettingWindow(9, buildSharedElements(R.id.div_setting_font_scale, R.id.text_setting_font_scale_title));
            return;
        }
        if (id == R.id.div_setting_extra) {
            openSettingWindow(12, buildSharedElements(R.id.div_setting_extra, R.id.text_setting_extra_title));
            return;
        }
        if (id == R.id.div_setting_rate) {
            Executor executor = ListUtils.executor;
            AppRater.showRateDialog(this);
            return;
        }
        if (id == R.id.div_setting_legal) {
            PrivacyActivity.startActivity(this, "https://policy.example/privacy");
            return;
        }
        if (id == R.id.div_setting_check_update) {
            new UpdateManager().checkInAppUpdate(this);
            return;
        }
        if (id == R.id.div_setting_feedback) {
            FeedbackActivity.intentToFeedback(this, -1);
            return;
        }
        if (id == R.id.share_view) {
            share(this);
            return;
        }
        if (id == R.id.hot_app_view) {
            // Only a visible hot-app view can be clicked, and initData hides it for platinum
            // installs.
            startActivity(new Intent(this, GiftWithGameActivity.class));
        } else if (id == R.id.div_vip_setting) {
            ApplicationWeather.turn2VipPage(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.returnedFromSettings) {
            return;
        }
        lastScrollY = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This first sync shows the stored flag; the branches below may override both the switch
        // and the detail row.
        this.notificationSwitch.setChecked(UnitPreferences.isNotificationEnabled());
        if (UnitPreferences.isNotificationEnabled()) {
            findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.GONE);
        }
        // Four cases follow: a pending request that is now granted turns notifications on; a
        // pending request that is still denied only clears the LogHelper flag and stays pending; a
        // disabled setting forces everything off and cancels; an enabled setting schedules when
        // isPrimaryPermissionGranted() is true, and otherwise shows as off and cancels while the
        // stored flag stays enabled.
        if (this.notificationPermissionPending) {
            if (NotificationPrefs.isPrimaryPermissionGranted()) {
                UnitPreferences.setNotificationEnabled(true);
                LogHelper.setNotificationActive(true);
                ((ActivitySettingsBinding) this.viewBinding).notificationViewSw.setChecked(UnitPreferences.isNotificationEnabled());
                if (UnitPreferences.isNotificationEnabled()) {
                    findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.GONE);
                }
                LogHelper.setNotificationActive(UnitPreferences.isNotificationEnabled());
                new Handler().postDelayed(new DelayedSwitchTask(this, 2), 300L);
                // Cleared only on success, so later resumes do not repeat the enable and the
                // delayed task.
                this.notificationPermissionPending = false;
            } else {
                LogHelper.setNotificationActive(false);
            }
        } else if (!UnitPreferences.isNotificationEnabled()) {
            ((ActivitySettingsBinding) this.viewBinding).notificationViewSw.setChecked(false);
            findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.GONE);
            NotificationScheduler.cancel(getApplicationContext());
            LogHelper.setNotificationActive(false);
        } else if (NotificationPrefs.isPrimaryPermissionGranted()) {
            findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.VISIBLE);
            ((ActivitySettingsBinding) this.viewBinding).notificationViewSw.setChecked(UnitPreferences.isNotificationEnabled());
            NotificationScheduler.schedule(getApplicationContext());
            LogHelper.setNotificationActive(true);
        } else {
            ((ActivitySettingsBinding) this.viewBinding).notificationViewSw.setChecked(false);
            findViewById(R.id.rl_div_notification_set_detail).setVisibility(View.GONE);
            NotificationScheduler.cancel(getApplicationContext());
            LogHelper.setNotificationActive(false);
        }
        this.audioSwitch.setChecked(UnitPreferences.isAudioEnabled());
        // Completes a temperature-row click deferred by request 4114: once the check passes, type
        // 0 opens and the flag is cleared so that it opens only once.
        if (this.locationPermissionPending && NotificationPrefs.isSecondaryPermissionGranted()) {
            LogHelper.setTemperaturePushActive(true);
            openSettingWindow(0, buildSharedElements(R.id.div_setting_temperature, R.id.text_setting_temperature_title));
            this.locationPermissionPending = false;
        }
        // Without the secondary permission, setting_temperature_push is written back to 0 on every
        // resume, regardless of the pending branch above.
        if (!NotificationPrefs.isSecondaryPermissionGranted()) {
            PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_push", 0);
            LogHelper.setTemperaturePushActive(false);
        } else {
            LogHelper.setTemperaturePushActive(true);
        }
        // Each summary looks up its string array with the stored index, so the index must be
        // inside the array or ArrayIndexOutOfBoundsException is thrown; for example, a temperature
        // unit of 1 shows the second entry of R.array.temperature.
        String[] stringArray = getResources().getStringArray(R.array.temperature);
        int temperatureIndex = UnitPreferences.getTemperatureUnit();
        this.temperatureUnitText.setText(stringArray[temperatureIndex]);
        // Follows the same pattern as the temperature row, for the location row with request 4116
        // and setting type 1.
        if (this.pushPermissionPending && LogHelper.hasPushPermission()) {
            LogHelper.setPushActive(true);
            openSettingWindow(1, buildSharedElements(R.id.div_setting_location, R.id.text_setting_location_title));
            this.pushPermissionPending = false;
        }
        // When hasPushPermission() returns false, the wind unit is written back to 0 before the
        // wind summary is read, so the summary then shows the first wind entry.
        if (!LogHelper.hasPushPermission()) {
            UnitPreferences.setWindUnit(0);
            LogHelper.setPushActive(false);
        } else {
            LogHelper.setPushActive(true);
        }
        String[] stringArray2 = getResources().getStringArray(R.array.wind);
        int windIndex = UnitPreferences.getWindUnit();
        this.windUnitText.setText(stringArray2[windIndex]);
        // The location summary shows the stored time setting: an empty string shows the
        // select_city prompt, the 24-hour preference shows it as stored, and otherwise
        // UnitFormatter.formatTime converts it. A null value does not equal the empty string and
        // falls through to the later branches.
        String timeText = UnitPreferences.getTimeSetting();
        if ("".equals(timeText)) {
            this.locationText.setText(getResources().getString(R.string.select_city));
        } else if (UnitPreferences.is24HourFormat()) {
            this.locationText.setText(timeText);
        } else {
            this.locationText.setText(UnitFormatter.formatTime(timeText));
        }
        String[] stringArray3 = getResources().getStringArray(R.array.pressure);
        int pressureIndex = UnitPreferences.getPressureUnit();
        this.pressureUnitText.setText(stringArray3[pressureIndex]);
        String[] stringArray4 = getResources().getStringArray(R.array.visibility);
        int visibilityIndex = UnitPreferences.getVisibilityUnit();
        this.visibilityUnitText.setText(stringArray4[visibilityIndex]);
        String[] stringArray5 = getResources().getStringArray(R.array.date_format_type);
        int dateFormatIndex = UnitPreferences.getDateFormatType();
        this.dateFormatText.setText(stringArray5[dateFormatIndex]);
        String[] stringArray6 = getResources().getStringArray(R.array.style);
        int styleIndex = UnitPreferences.getStyle();
        this.themeText.setText(stringArray6[styleIndex]);
        String[] stringArray7 = getResources().getStringArray(R.array.language);
        int languageIndex = UnitPreferences.getLanguage();
        this.languageText.setText(stringArray7[languageIndex]);
        this.updateIntervalText.setText(ViewAndDateUtils.formatCurrentDate(UnitPreferences.getUpdateFrequency()));
        String[] stringArray8 = getResources().getStringArray(R.array.font_scale);
        TextView textView = this.fontScaleText;
        float fontScale = UnitPreferences.getFontScale();
        // Map the stored scale to its entry in the font scale array; -1 means the default entry.
        int i = 0;
        // Uses exact float comparison: a stored 1.15f maps to index 3 and 0.85f to 1, while an
        // unlisted value such as 1.2f falls back to index 2, the same entry as 1.0f.
        if (fontScale != -1.0f) {
            if (fontScale == 0.85f) {
                i = 1;
            } else if (fontScale == 1.0f) {
                i = 2;
            } else if (fontScale == 1.15f) {
                i = 3;
            } else if (fontScale == 1.3f) {
                i = 4;
            } else if (fontScale == 1.45f) {
                i = 5;
            } else {
                i = 2;
            }
        }
        textView.setText(stringArray8[i]);
        this.timeFormat24Switch.setChecked(UnitPreferences.is24HourFormat());
        this.audioSwitch.setChecked(UnitPreferences.isAudioEnabled());
        // Data source ids 1 to 4 each set a fixed provider name; any other id leaves
        // displayDatasourceContent with the text it already had.
        int weatherDataSourceId = WeatherDataSource.getDataSource();
        if (weatherDataSourceId == 1) {
            ((ActivitySettingsBinding) this.viewBinding).displayDatasourceContent.setText("AccuWeather");
        } else if (weatherDataSourceId == 2) {
            ((ActivitySettingsBinding) this.viewBinding).displayDatasourceContent.setText("World Weather Online");
        } else if (weatherDataSourceId == 3) {
            ((ActivitySettingsBinding) this.viewBinding).displayDatasourceContent.setText("Weather Bit");
        } else if (weatherDataSourceId == 4) {
            ((ActivitySettingsBinding) this.viewBinding).displayDatasourceContent.setText("Open Weather");
        }
    }


    @Override
    public final void initData() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.rl_div_notification_set).setOnClickListener(this);
        findViewById(R.id.rl_div_notification_set_detail).setOnClickListener(this);
        findViewById(R.id.div_setting_audio).setOnClickListener(this);
        findViewById(R.id.div_setting_temperature).setOnClickListener(this);
        findViewById(R.id.div_setting_location).setOnClickListener(this);
        findViewById(R.id.div_setting_wind).setOnClickListener(this);
        findViewById(R.id.div_setting_context_style_switch).setOnClickListener(this);
        findViewById(R.id.div_setting_pressure).setOnClickListener(this);
        findViewById(R.id.div_setting_visibility).setOnClickListener(this);
        findViewById(R.id.div_setting_theme).setOnClickListener(this);
        findViewById(R.id.div_setting_language).setOnClickListener(this);
        findViewById(R.id.div_setting_date_time).setOnClickListener(this);
        findViewById(R.id.div_setting_update_frequency).setOnClickListener(this);
        findViewById(R.id.divStyleNameView).setOnClickListener(this);
        findViewById(R.id.div_setting_font_scale).setOnClickListener(this);
        findViewById(R.id.div_setting_context_style).setOnClickListener(this);
        findViewById(R.id.div_setting_extra).setOnClickListener(this);
        findViewById(R.id.div_setting_rate).setOnClickListener(this);
        findViewById(R.id.div_setting_legal).setOnClickListener(this);
        findViewById(R.id.div_setting_check_update).setOnClickListener(this);
        findViewById(R.id.div_setting_feedback).setOnClickListener(this);
        ((ActivitySettingsBinding) this.viewBinding).hotAppView.setOnClickListener(this);
        ((ActivitySettingsBinding) this.viewBinding).shareView.setOnClickListener(this);
        ((ActivitySettingsBinding) this.viewBinding).divVipSetting.setOnClickListener(this);
        // Platinum installs never see the hot-app entry, so its branch in onClick cannot fire for
        // them.
        if (ApplicationWeatherBase.getInstance().isPlatinum()) {
            ((ActivitySettingsBinding) this.viewBinding).hotAppView.setVisibility(View.GONE);
        }
        // A restarted instance begins with the flag false, so its own later destroy clears
        // lastScrollY normally.
        this.returnedFromSettings = false;
        this.scrollLayout.setOnScrollChangedListener(new ScrollChangedListener());
        Log.d("ActivityWeatherSettings", "initListeners: " + lastScrollY);
        // Logs the current lastScrollY, then posts DelayedScrollTask 100 ms later instead of
        // running it at once.
        new Handler().postDelayed(new DelayedScrollTask(this, 1), 100L);
        ((ActivitySettingsBinding) this.viewBinding).divTitle.ivWidgets.setOnClickListener(new WidgetAddClickListener());
        ((ActivitySettingsBinding) this.viewBinding).notificationSmartInfoView.setVisibility(View.VISIBLE);
        ((ActivitySettingsBinding) this.viewBinding).notificationSmartInfoView.setOnClickListener(new ActionClickListener(5, this));
    }

    @Override
    public final void initViews() {
        ((TextView) findViewById(R.id.toolbarTitle)).setText(R.string.settings);
        this.scrollLayout = (NestedScrollLayout) findViewById(R.id.scrollLayout);
        this.headerView = findViewById(R.id.return_date_layout);
        this.firstRowView = findViewById(R.id.frame_notification_set);
        this.secondRowView = findViewById(R.id.linear_base_set);
        this.thirdRowView = findViewById(R.id.card_format_set);
        this.fourthRowView = findViewById(R.id.linear_additional_set);
        this.notificationSwitch = (SwitchCompat) findViewById(R.id.image_notification_set_switch);
        this.audioSwitch = (SwitchCompat) findViewById(R.id.switch_setting_audio);
        SwitchCompat extraSwitch = (SwitchCompat) findViewById(R.id.btn_setting_context_style);
        this.timeFormat24Switch = (SwitchCompat) findViewById(R.id.switch_time_format_24);
        TextView textView = (TextView) findViewById(R.id.text_setting_notification_title);
        TextView textView2 = (TextView) findViewById(R.id.text_setting_audio_title);
        this.notificationSummaryText = (TextView) findViewById(R.id.text_setting_notification_summary);
        this.temperatureUnitText = (TextView) findViewById(R.id.text_setting_temperature_summary);
        this.windUnitText = (TextView) findViewById(R.id.text_setting_wind_summary);
        this.locationText = (TextView) findViewById(R.id.text_setting_location_summary);
        this.pressureUnitText = (TextView) findViewById(R.id.text_setting_pressure_summary);
        this.visibilityUnitText = (TextView) findViewById(R.id.text_setting_visibility_summary);
        this.dateFormatText = (TextView) findViewById(R.id.text_setting_date_format_summary);
        this.themeText = (TextView) findViewById(R.id.text_setting_theme_summary);
        this.languageText = (TextView) findViewById(R.id.text_setting_language_summary);
        this.updateIntervalText = (TextView) findViewById(R.id.text_setting_update_frequency_summary);
        this.fontScaleText = (TextView) findViewById(R.id.text_setting_font_scale_summary);
        TextView textView3 = (TextView) findViewById(R.id.text_setting_context_style_summary);
        this.extraSummaryText = (TextView) findViewById(R.id.text_setting_extra_summary);
        // In right-to-left layouts the back arrow and the rate, legal and feedback arrows are
        // turned 180 degrees, and each summary gets a leading arrow drawable.
        if (rtl) {
            findViewById(R.id.ivBack).setRotation(180.0f);
            addArrowDrawable(this.notificationSummaryText);
            addArrowDrawable(this.temperatureUnitText);
            addArrowDrawable(this.windUnitText);
            addArrowDrawable(this.locationText);
            addArrowDrawable(this.pressureUnitText);
            addArrowDrawable(this.visibilityUnitText);
            addArrowDrawable(this.dateFormatText);
            addArrowDrawable(this.themeText);
            addArrowDrawable(this.languageText);
            addArrowDrawable(this.fontScaleText);
            addArrowDrawable(this.updateIntervalText);
            addArrowDrawable(this.extraSummaryText);
            findViewById(R.id.rate).setRotation(180.0f);
            findViewById(R.id.legal).setRotation(180.0f);
            findViewById(R.id.feedback).setRotation(180.0f);
        }
        ThunderIconListener.weatherIconLive.observe(this, new SettingsBackgroundObserver(this));
        RadarLayerObserver.observable.observe(this, new SettingsVipObserver(this));

    }

    /**
     * setBounds is required because setCompoundDrawables draws with the drawable's current bounds,
     * which are empty until set; the arrow goes in the left slot and the other three slots are
     * cleared.
     */
    public final void addArrowDrawable(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.drawable.action_ic_arrow_drop_right_24dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Pairs the view of the first id with the title transition name and the view of the second id
     * with the summary transition name; callers pass the row container first and its title text
     * second.
     */
    public final DialogKeyPair[] buildSharedElements(int titleViewId, int summaryViewId) {
        View first = findViewById(titleViewId);
        View second = findViewById(summaryViewId);
        String firstKey = getString(R.string.setting_title_transition_name);
        String secondKey = getString(R.string.setting_summary_transition_name);
        return new DialogKeyPair[]{
                new DialogKeyPair<>(first, firstKey),
                new DialogKeyPair<>(second, secondKey)
        };
    }

    /**
     * Starts ActivitySettingWindow under request 272 with a scene transition built from the given
     * pairs; the result comes back through onActivityResult.
     */
    public final void openSettingWindow(int settingType,
                                        DialogKeyPair[] sharedElements) {
        Intent intent = new Intent(this, ActivitySettingWindow.class);
        intent.putExtra("SETTING_TYPE", settingType);
        ActivityOptionsBuilder builder = ActivityOptionsBuilder.makeSceneTransition(this, sharedElements);
        startActivityForResult(intent, 272, builder.options.toBundle());
    }

    /** Fades this screen out, growing to 120% over 400 ms, as ActivityWeatherManage does (used by the share screen). */
    public void hideContent() {
        // Skipped once the root's alpha is exactly 0, so a repeated call after the fade has
        // finished does nothing.
        if (viewBinding.getRoot().getAlpha() != 0f) {
            viewBinding.getRoot().animate().alpha(0f).scaleX(1.2f).scaleY(1.2f).setDuration(400).start();
        }
    }
}
