/*
 * A dialog-styled activity that edits one app setting at a time, chosen by the "setting_tag" extra
 * that actionStart puts in the intent. initData2 finds every radio group and picker, checks each
 * group's button from the values stored in SettingsUtils, then shows and wires only the group that
 * matches the tag, or builds the daily-push time wheels. A radio change is saved to SettingsUtils
 * at once in onCheckedChanged, and the dialog closes after a short delay. The alert "dialog" mode
 * is the exception: it waits for the overlay permission screen and finishes in onActivityResult.
 * The daily push time is saved only when OK is pressed in onClick, and onBackPressed starts fade
 * animations before finishing.
 */
package com.fenvaro.weather.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.view.widget.view.WheelView;
import com.fenvaro.weather.service.WeatherService;

import common.DateFormats;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.app.util.ServiceRestarter;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.common.util.DensityUtil;
import lib.weather.main.event.PageTracker;


import weather.forecast.channel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives radio changes, button clicks and wheel selections. initData2 looks
 * up every group whatever the tag, so the layout must contain all of them.
 */
public class SettingDialogActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, WheelView.OnSelectListener {
    /**
     * These are the accepted values of the "setting_tag" extra. Callers must pass the string value
     * (TEMP_TAG is "TAMP"), not the constant's name.
     */
    public static final String VISIBILITY_TAG = "VISIBILITY";
    public static final String PRESSURE_TAG = "PRESSURE";
    public static final String TEMP_TAG = "TAMP";
    public static final String WIND_TAG = "WIND";
    public static final String RAIN_TAG = "RAIN";
    public static final String DATE_FORMAT_TAG = "DATE_FORMAT";
    public static final String DAILY_PUSH_TAG = "DAILY_PUSH";
    public static final String ALERT_PUSH_TAG = "ALERT_PUSH";
    /**
     * Request codes for the overlay permission screen. onActivityResult uses them to tell the
     * alert-dialog flow (REAL_TIME) from the daily-push flow (DAILY_TIME).
     */
    public static final int GRANT_OVERLAY_REAL_TIME = 258;
    public static final int GRANT_OVERLAY_DAILY_TIME = 259;
    public static final String TEMPE_PUSH_TAG = "TEMPE_PUSH";
    public static final String TEXT_SIZE_TAG = "TEXT_SIZE";

    /**
     * These hold the hour and minute text as shown on the wheels. initDailyPushPicker sets them
     * from the stored time, onSelected updates them, and OK reads the wheels again before saving.
     */
    public String selectedHour, selectedMinute;
    public WheelView hourWheel, minuteWheel, amPmWheel;
    public View timerPickerView;

    public RadioGroup visibilityGroup;
    public RadioGroup pressureGroup;
    public RadioGroup tempGroup;
    public RadioGroup windGroup;
    public RadioGroup rainGroup;
    public RadioGroup dateFormatGroup;
    public RadioGroup tempPushGroup;
    public RadioGroup textSizeGroup;
    public RadioGroup alertPushGroup;

    public TextView dontRemindButton, cancelButton, okButton, titleView4;

    public ViewGroup contentCardView;

    /**
     * Filled from the intent in initData2. onClick checks it so that OK saves a push time only in
     * the daily-push dialog.
     */
    public String settingTag = "";

    @SafeVarargs
    public static void actionStart(Activity context, String settingTag, Pair<View, String>... element) {
        // The key "setting_tag" must match the one initData2 reads. The shared-element pairs
        // become the scene transition from the calling activity.
        Intent intent = new Intent(context, SettingDialogActivity.class);
        intent.putExtra("setting_tag", settingTag);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, element);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    public void initViews() {
        // A tap outside the card goes through onBackPressed, so it gets the same fade-out as the
        // back key.
        findViewById(R.id.view_outside).setOnClickListener(view -> dismissOnOutsideClick(view));
    }

    @Override
    public void initData2() {
        // Refreshes the stored network status each time the dialog is set up.
        SettingsUtils.setNetworkStatus(NetworkUtils.getNetworkStatus());
        contentCardView = findViewById(R.id.content_card_view);
        // The empty listener makes the card consume taps inside it, so they are not handled as
        // taps on the outside view.
        contentCardView.setOnClickListener(v -> {
        });

        titleView4 = findViewById(R.id.tv_title);
        tempGroup = findViewById(R.id.radio_tamp_view);
        windGroup = findViewById(R.id.radio_wind_view);
        rainGroup = findViewById(R.id.radio_rain_view);
        visibilityGroup = findViewById(R.id.radio_visibility_view);
        pressureGroup = findViewById(R.id.radio_pressure_view);
        dateFormatGroup = findViewById(R.id.radio_date_view);
        tempPushGroup = findViewById(R.id.radio_tamp_push);
        textSizeGroup = findViewById(R.id.radio_text_size_view);
        alertPushGroup = findViewById(R.id.radio_alert_push);
        dontRemindButton = findViewById(R.id.btn_dont_remind);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        hourWheel = findViewById(R.id.hour_wheel_view);
        minuteWheel = findViewById(R.id.minu_wheel_view);
        amPmWheel = findViewById(R.id.am_pm_wheel_view);
        timerPickerView = findViewById(R.id.view_timer_picker);
        RadioButton diff1 = findViewById(R.id.rb_date_1);
        RadioButton diff2 = findViewById(R.id.rb_date_2);
        RadioButton diff3 = findViewById(R.id.rb_date_3);

        // Posted so the widths are applied after the current layout pass, once the card's layout
        // params are in place.
        contentCardView.post(this::setupWidths);

        ((RadioButton) tempGroup.getChildAt(SettingsUtils.getTempUnit())).setChecked(true);
        ((RadioButton) windGroup.getChildAt(SettingsUtils.getWindUnit())).setChecked(true);
        ((RadioButton) rainGroup.getChildAt(SettingsUtils.getPrecipitationUnit())).setChecked(true);
        ((RadioButton) visibilityGroup.getChildAt(SettingsUtils.getVisibilityUnit())).setChecked(true);
        ((RadioButton) pressureGroup.getChildAt(SettingsUtils.getPressureUnit())).setChecked(true);
        // Each stored pattern maps to child index 0, 1 or 2. A stored format matching none of the
        // three leaves no button checked.
        if ("yyyy/MM/dd".equals(SettingsUtils.getDateFormat())) {
            ((RadioButton) dateFormatGroup.getChildAt(0)).setChecked(true);
        } else if ("dd/MM/yyyy".equals(SettingsUtils.getDateFormat())) {
            ((RadioButton) dateFormatGroup.getChildAt(1)).setChecked(true);
        } else if ("MM/dd/yyyy".equals(SettingsUtils.getDateFormat())) {
            ((RadioButton) dateFormatGroup.getChildAt(2)).setChecked(true);
        }

        // 初始化选中状态
        float textSize = SettingsUtils.getTextSizeScale();
        // -1 selects the first option, whose text size follows getFontScale. The other scales use
        // the same literals that onCheckedChanged writes, so a saved value compares equal here.
        // Any other value checks nothing.
        if (textSize == -1){
            ((RadioButton) textSizeGroup.getChildAt(0)).setChecked(true);
        } else if (textSize == 0.85f) {
            ((RadioButton) textSizeGroup.getChildAt(1)).setChecked(true);
        } else if (textSize == 1f) {
            ((RadioButton) textSizeGroup.getChildAt(2)).setChecked(true);
        } else if (textSize == 1.15f) {
            ((RadioButton) textSizeGroup.getChildAt(3)).setChecked(true);
        } else if (textSize == 1.3f) {
            ((RadioButton) textSizeGroup.getChildAt(4)).setChecked(true);
        } else if (textSize == 1.45f) {
            ((RadioButton) textSizeGroup.getChildAt(5)).setChecked(true);
        }

        // The stored value is used directly as a child index, so it must stay below the group's
        // child count. onCheckedChanged writes 0 for the don't-remind button and 1 to 6 for the
        // others.
        int tempPush = SettingsUtils.getTempChangePush();
        ((RadioButton) tempPushGroup.getChildAt(tempPush)).setChecked(true);

        alertOffButton = findViewById(R.id.rb_alert_off);
        alertNotifyButton = findViewById(R.id.rb_alert_notify);
        alertDialogButton = findViewById(R.id.rb_alert_dialog);
        // Mode 0 checks off and 1 checks notify. Any other value, including 2 as written by the
        // overlay flow, checks the dialog button.
        if (SettingsUtils.getAlertPushMode() == 0) alertOffButton.setChecked(true);
        else if (SettingsUtils.getAlertPushMode() == 1) alertNotifyButton.setChecked(true);
        else alertDialogButton.setChecked(true);


        // The listeners are attached only after all the initial setChecked calls above. That way,
        // restoring saved state does not trigger a save or an auto-close through onCheckedChanged.
        settingTag = getIntent().getStringExtra("setting_tag");
        // Only the group matching the tag is made visible and given a listener. A missing or
        // unknown tag matches no branch, so no group reacts to changes.
        if (WIND_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.wind_speed_unit));
            windGroup.setVisibility(View.VISIBLE);
            windGroup.setOnCheckedChangeListener(this);
        } else if (TEMP_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.temp_unit));
            tempGroup.setVisibility(View.VISIBLE);
            tempGroup.setOnCheckedChangeListener(this);
        } else if (RAIN_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.precipitation_unit));
            rainGroup.setVisibility(View.VISIBLE);
            rainGroup.setOnCheckedChangeListener(this);
        } else if (VISIBILITY_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.visibility_unit));
            visibilityGroup.setVisibility(View.VISIBLE);
            visibilityGroup.setOnCheckedChangeListener(this);
        } else if (PRESSURE_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.co_pressure_unit));
            pressureGroup.setVisibility(View.VISIBLE);
            pressureGroup.setOnCheckedChangeListener(this);
        } else if (DATE_FORMAT_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.date_format));
            dateFormatGroup.setVisibility(View.VISIBLE);
            // Show each option as a date rendered in its pattern
            diff1.setText(DateFormats.format("yyyy/MM/dd"));
            diff2.setText(DateFormats.format("dd/MM/yyyy"));
            diff3.setText(DateFormats.format("MM/dd/yyyy"));
            dateFormatGroup.setOnCheckedChangeListener(this);
        } else if (DAILY_PUSH_TAG.equals(settingTag)) {
            // Daily push uses hour, minute and AM/PM wheels instead of a radio group, plus the
            // extra buttons shown at the end of initDailyPushPicker.
            initDailyPushPicker();
        } else if (TEMPE_PUSH_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.temperture_change_notification));
            tempPushGroup.setVisibility(View.VISIBLE);
            tempPushGroup.setOnCheckedChangeListener(this);
        } else if (TEXT_SIZE_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.co_text_FontSize));
            textSizeGroup.setVisibility(View.VISIBLE);
            textSizeGroup.setOnCheckedChangeListener(this);
        } else if (ALERT_PUSH_TAG.equals(settingTag)) {
            titleView4.setText(getString(R.string.weather_alert_push));
            alertPushGroup.setVisibility(View.VISIBLE);
            alertPushGroup.setOnCheckedChangeListener(this);
        }
        ((TextView) findViewById(R.id.rb_text_size_1)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * SettingsUtils.getFontScale());

        // Only the daily-push dialog makes cancel and don't-remind visible, but all three buttons
        // share onClick.
        okButton.setOnClickListener(this);
        dontRemindButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The title is revealed 200 ms after setup through showTitle.
        titleView4.postDelayed(() -> showTitle(), 200);
    }

    @Override
    public void afterViewsReady() {
    }

    /**
     * alertDialogChosen is true only while the dialog alert mode is picked. It stops
     * onCheckedChanged from closing the screen at once, so the overlay permission result can be
     * awaited.
     */
    public RadioButton alertOffButton, alertNotifyButton, alertDialogButton;
    public boolean alertDialogChosen = false;

    /* ==================== 工具方法 ==================== */

    private void dismissOnOutsideClick(View v) {
        // Closing goes through onBackPressed so the title and background animations run.
        onBackPressed();
    }

    private void setupWidths() {
        // The card takes 80% of the screen width, and each of the three wheels gets a third of
        // what remains after 30 dp. For example, a 1080 px screen at density 3 gives a card of 864
        // px and wheels of (864 - 90) / 3 = 258 px.
        int cardWidth = DensityUtil.getScreenWidth(this) * 4 / 5;
        contentCardView.getLayoutParams().width = cardWidth;

        int wheelItemWidth = (int) ((cardWidth - DensityUtil.dpToPx(30f)) / 3f);
        hourWheel.getLayoutParams().width = wheelItemWidth;
        minuteWheel.getLayoutParams().width = wheelItemWidth;
        amPmWheel.getLayoutParams().width = wheelItemWidth;
        amPmWheel.requestLayout();
    }

    /**
     * On M and later, if overlays are already allowed, mode 2 is saved and the dialog closes;
     * otherwise the permission screen opens and onActivityResult takes over. Before M, mode 2 is
     * saved, the service is started and the dialog closes after 400 ms when dialog mode was
     * chosen.
     */
    public final void requestOverlayAndStartService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                SettingsUtils.setAlertPushMode(2);
                onBackPressed();
            } else {
                openOverlayPermissionForResult(GRANT_OVERLAY_REAL_TIME);
            }
        } else {
            SettingsUtils.setAlertPushMode(2);
            ServiceRestarter.startService(this, WeatherService.class);
            if (alertDialogChosen) {
                if (titleView4 != null) {
                    titleView4.postDelayed(this::onBackPressed, 400);
                } else onBackPressed();
            }
        }
    }

    public final void openOverlayPermissionSettings() {
        // This action string is the platform's overlay permission settings action. The package:
        // URI opens that page for this app.
        Intent i = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        i.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(i, GRANT_OVERLAY_DAILY_TIME);
    }


    /**
     * Same as openOverlayPermissionSettings, but the caller picks the request code that
     * onActivityResult will see.
     */
    public final void openOverlayPermissionForResult(int requestCode) {
        Intent i = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        i.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(i, requestCode);
    }

    // 初始化每日定时推送时间选择器
    public final void initDailyPushPicker() {
        titleView4.setText(getString(R.string.daily_push));
        boolean is24Hour = SettingsUtils.is24HourFormat();

        // Defaults that are used until a stored time is read.
        int selectedHourIndex = 8;
        int selectedMinuteIndex = 0;
        int selectedAmPmIndex = 1;
        if (!TextUtils.isEmpty(SettingsUtils.getDailyPushTime())) {
            // The stored time is 24-hour "H:mm". For example, "20:05" gives hour index 20, minute
            // index 5 and PM index 1, and in 12-hour mode the hour index becomes 8. A value
            // without a colon makes split[1] throw.
            String[] split = SettingsUtils.getDailyPushTime().split(":");
            selectedHour = split[0];
            selectedMinute = split[1];
            selectedHourIndex = Integer.parseInt(selectedHour);
            selectedMinuteIndex = Integer.parseInt(selectedMinute);
            // AM/PM is taken from the 24-hour hour before any 12-hour conversion, so 12 to 23
            // select PM.
            selectedAmPmIndex = selectedHourIndex >= 12 ? 1 : 0;
            if (!is24Hour && selectedHourIndex >= 12) {
                selectedHourIndex -= 12;
            }
        } else {
            // With no stored time, 20:00 or 8 PM is preselected.
            selectedHour = is24Hour ? "20" : "8";
            selectedMinute = "00";
            selectedHourIndex = is24Hour ? 20 : 8;
            selectedMinuteIndex = 0;
            selectedAmPmIndex = 1;
        }

        List<String> hour = WeatherFormatter.getHourItems(is24Hour);
        hourWheel.setOffset(1);
        hourWheel.setItems(hour);
        hourWheel.setSelection(selectedHourIndex);
        hourWheel.setOnWheelViewListener(this);

        List<String> minute = new ArrayList<>();
        // Builds "00" to "59" zero-padded, so a minute's list index equals its numeric value.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            } else {
                minute.add(i + "");
            }
        }
        minuteWheel.setOffset(1);
        minuteWheel.setItems(minute);
        minuteWheel.setSelection(selectedMinuteIndex);
        minuteWheel.setOnWheelViewListener(this);

        // The AM/PM wheel is shown only in 12-hour mode. onClick reads it only in that mode too.
        if (!SettingsUtils.is24HourFormat()) {
            amPmWheel.setVisibility(View.VISIBLE);
            List<String> amPm = new ArrayList<>();
            amPm.add("AM");
            amPm.add("PM");
            amPmWheel.setOffset(1);
            amPmWheel.setItems(amPm);
            amPmWheel.setSelection(selectedAmPmIndex);
            amPmWheel.setOnWheelViewListener(this);
        }

        // These views appear only in the daily-push dialog.
        cancelButton.setVisibility(View.VISIBLE);
        dontRemindButton.setVisibility(View.VISIBLE);
        timerPickerView.setVisibility(View.VISIBLE);
    }

    private void showTitle() {
        titleView4.setVisibility(View.VISIBLE);
    }

    /** 仅当字号发生变化时，应用并通知页面更新 */
    public final void applyTextSizeIfChanged(float oldValue, float newValue) {
        // The title is reset and pages are told to refresh only when the scale actually changes,
        // so re-picking the current size does nothing extra.
        if (oldValue != newValue) {
            titleView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            PageTracker.onTextSizeChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The time was saved in onClick before the permission screen opened. On M and later, the
        // service starts only if overlays are now allowed. Either way the dialog closes.
        if (requestCode == GRANT_OVERLAY_DAILY_TIME) {
            // 每日定时
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    ServiceRestarter.startService(this, WeatherService.class);
                }
            } else {
                // This cancels the alarm with the same name and code that the don't-remind button
                // uses.
                ServiceRestarter.cancelAlarm(this, " weather.clock", 256);
            }
            onBackPressed();
        } else if (requestCode == GRANT_OVERLAY_REAL_TIME) {
            // 实时天气提醒
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When permission was granted, the dialog radio is checked, mode 2 is saved, the
                // service is restarted and the dialog closes after 500 ms.
                if (Settings.canDrawOverlays(this)) {
                    alertDialogButton.setChecked(true);
                    SettingsUtils.setAlertPushMode(2);
                    ServiceRestarter.restartService(this, WeatherService.class);
                    if (alertDialogChosen) {
                        if (titleView4 != null) {
                            titleView4.postDelayed(this::onBackPressed, 500);
                        } else onBackPressed();
                    }
                } else {
                    // 权限未授予，回退
                    if (SettingsUtils.getAlertPushMode() == 1) alertNotifyButton.setChecked(true);
                    else alertOffButton.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 复位标题样式
        {
            // Resets the title and animates its color from black to white over 300 ms.
            // ArgbEvaluator is needed because plain int interpolation would blend the packed color
            // ints numerically.
            titleView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            titleView4.setTypeface(Typeface.DEFAULT);
            ObjectAnimator textColorAnim = ObjectAnimator.ofInt(titleView4, "textColor",
                    0xFF000000, 0xFF000000, 0xFF000000,   // 原始固定值
                    0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF)   // 目标固定值
                    .setDuration(300);
            textColorAnim.setEvaluator(new ArgbEvaluator());
            textColorAnim.start();
        }

        // Fades the card background from alpha 255 to 0 over 500 ms. For example, fraction 0.5
        // gives alpha 127.
        Drawable background = contentCardView.getBackground(); // 背景
        if (background != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
            animator.setDuration(500);
            animator.addUpdateListener(animation -> {
                float fraction = animation.getAnimatedFraction(); // 0.0 ~ 1.0
                int alpha = (int) (255 * (1 - fraction));// 逐渐减小透明度
                background.setAlpha(alpha);
            });
            animator.start();
        }
        // super finishes the activity right away, so the animations play during the exit.
        super.onBackPressed();
    }

    // Process RadioGroup check state change.
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group is identified by its view id. Only the group picked by the tag has this
        // listener, so one branch runs per dialog.
        if (group.getId() == windGroup.getId()) {
            switch (checkedId) {
                case R.id.rb_kmh -> SettingsUtils.setWindUnit(0);
                case R.id.rb_milesh -> SettingsUtils.setWindUnit(1);
                case R.id.rb_ms -> SettingsUtils.setWindUnit(2);
            }
        } else if (group.getId() == tempGroup.getId()) {
            switch (checkedId) {
                case R.id.rb_c -> SettingsUtils.setTempUnit(0);
                case R.id.rb_f -> SettingsUtils.setTempUnit(1);
            }
            // A temperature change notifies pages every time, while a date format change notifies
            // only when the pattern actually differs.
            PageTracker.notifySettingsChanged();
        } else if (group.getId() == rainGroup.getId()) {
            switch (checkedId) {
                case R.id.rb_mm -> SettingsUtils.setPrecipitationUnit(0);
                case R.id.rb_cm -> SettingsUtils.setPrecipitationUnit(1);
                case R.id.rb_in -> SettingsUtils.setPrecipitationUnit(2);
            }
        } else if (group.getId() == visibilityGroup.getId()) {
            switch (checkedId) {
                // Visibility and pressure store numbers that are not in button order. initData2
                // uses the stored number as a child index, so the layout order must agree with
                // these values.
                case R.id.rb_km -> SettingsUtils.setVisibilityUnit(1);
                case R.id.rb_miles -> SettingsUtils.setVisibilityUnit(0);
            }
        } else if (group.getId() == pressureGroup.getId()) {
            switch (checkedId) {
                case R.id.rb_Pa -> SettingsUtils.setPressureUnit(3);
                case R.id.rb_mb -> SettingsUtils.setPressureUnit(0);
                case R.id.rb_mmHg -> SettingsUtils.setPressureUnit(2);
                case R.id.rb_inHg -> SettingsUtils.setPressureUnit(1);
            }
        } else if (group.getId() == dateFormatGroup.getId()) {
            switch (checkedId) {
                case R.id.rb_date_1 -> {
                    if (!SettingsUtils.getDateFormat().equals("yyyy/MM/dd")) {
                        SettingsUtils.setDateFormat("yyyy/MM/dd");
                        PageTracker.notifySettingsChanged();
                    }
                }
                case R.id.rb_date_2 -> {
                    if (!SettingsUtils.getDateFormat().equals("dd/MM/yyyy")) {
                        SettingsUtils.setDateFormat("dd/MM/yyyy");
                        PageTracker.notifySettingsChanged();
                    }
                }
                case R.id.rb_date_3 -> {
                    if (!SettingsUtils.getDateFormat().equals("MM/dd/yyyy")) {
                        SettingsUtils.setDateFormat("MM/dd/yyyy");
                        PageTracker.notifySettingsChanged();
                    }
                }
            }
        } else if (group.getId() == tempPushGroup.getId()) {
            // Each threshold option saves 1 to 6 and updates the running service. Don't-remind
            // saves 0 and cancels the alarm with code 512.
            switch (checkedId) {
                case R.id.rb_tamp_5 -> {
                    SettingsUtils.setTempChangePush(1);
                    ServiceRestarter.updateService(this, WeatherService.class);
                }
                case R.id.rb_tamp_6 -> {
                    SettingsUtils.setTempChangePush(2);
                    ServiceRestarter.updateService(this, WeatherService.class);
                }
                case R.id.rb_tamp_7 -> {
                    SettingsUtils.setTempChangePush(3);
                    ServiceRestarter.updateService(this, WeatherService.class);
                }
                case R.id.rb_tamp_8 -> {
                    SettingsUtils.setTempChangePush(4);
                    ServiceRestarter.updateService(this, WeatherService.class);
                }
                case R.id.rb_tamp_9 -> {
                    SettingsUtils.setTempChangePush(5);
                    ServiceRestarter.updateService(this, WeatherService.class);
                }
                case R.id.rb_tamp_10 -> {
                    SettingsUtils.setTempChangePush(6);
                    ServiceRestarter.updateService(this, WeatherService.class);
                }
                case R.id.rb_tamp_dont_remind -> {
                    SettingsUtils.setTempChangePush(0);
                    ServiceRestarter.cancelAlarm(this, " weather.clock", 512);
                }
            }
        } else if (group.getId() == textSizeGroup.getId()) {
            // The old value is read before the write, so applyTextSizeIfChanged can compare it
            // with the new one.
            float oldValue = SettingsUtils.getTextSizeScale(); // 读取旧值
            switch (checkedId) {
                case R.id.rb_text_size_1 -> {SettingsUtils.setTextSizeScale(-1F); applyTextSizeIfChanged(oldValue, -1F);}
                case R.id.rb_text_size_2 -> {SettingsUtils.setTextSizeScale(0.85F); applyTextSizeIfChanged(oldValue, 0.85F); }
                case R.id.rb_text_size_3 -> {SettingsUtils.setTextSizeScale(1F); applyTextSizeIfChanged(oldValue, 1F); }
                case R.id.rb_text_size_4 -> {SettingsUtils.setTextSizeScale(1.15F); applyTextSizeIfChanged(oldValue, 1.15F);}
                case R.id.rb_text_size_5 -> {SettingsUtils.setTextSizeScale(1.3F); applyTextSizeIfChanged(oldValue, 1.3F); }
                case R.id.rb_text_size_6 -> {SettingsUtils.setTextSizeScale(1.45F); applyTextSizeIfChanged(oldValue, 1.45F);}
            }
        } else if (group.getId() == alertPushGroup.getId()) {
            switch (checkedId) {
                case R.id.rb_alert_off -> {
                    alertDialogChosen = false;
                    SettingsUtils.setAlertPushMode(0);
                }
                case R.id.rb_alert_notify -> {
                    alertDialogChosen = false;
                    SettingsUtils.setAlertPushMode(1);
                }
                // Dialog mode is not saved here. requestOverlayAndStartService saves 2 only once
                // the overlay permission is known to be granted.
                case R.id.rb_alert_dialog -> {
                    alertDialogChosen = true;
                    requestOverlayAndStartService();
                }
            }
        }
        // Runs after a change in any group.
        PageTracker.onSettingsChanged();
        // Closes 400 ms after a change unless dialog alert mode was chosen, since that flow closes
        // itself after the permission step.
        if (!alertDialogChosen) {
            if (titleView4 != null) titleView4.postDelayed(this::onBackPressed, 400);
            else onBackPressed();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dont_remind -> {
                // An empty time counts as "no stored time", so the next daily-push dialog shows
                // the defaults again.
                SettingsUtils.setDailyPushTime("");
                ServiceRestarter.cancelAlarm(this, " weather.clock", 256);
                onBackPressed();
            }

            case R.id.btn_cancel -> onBackPressed();

            case R.id.btn_ok -> {
                try {
                    if (DAILY_PUSH_TAG.equals(settingTag)) {
                        selectedHour = hourWheel.getSelectedItem();
                        selectedMinute = minuteWheel.getSelectedItem();
                        String time = selectedHour + ":" + selectedMinute;

                        // Converts the 12-hour wheels to 24-hour storage. For example, hour "8",
                        // minute "05" and PM give "20:05", while "12" PM stays 12 because h < 12
                        // fails.
                        if (!SettingsUtils.is24HourFormat()) {
                            int h = Integer.parseInt(selectedHour);
                            if (amPmWheel.getSelectedItem().equals("PM") && h < 12) {
                                time = (h + 12) + ":" + selectedMinute;
                            }
                        }
                        SettingsUtils.setDailyPushTime(time);

                        // Without overlay permission, the settings screen opens and the method
                        // returns, so the dialog stays until onActivityResult closes it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                !Settings.canDrawOverlays(this)) {
                            openOverlayPermissionSettings();
                            return;
                        } else {
                            ServiceRestarter.startService(this, WeatherService.class);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onBackPressed();
                }
                // Reached for non-daily tags, and for daily push once the service has been
                // started.
                onBackPressed();
            }
        }
    }

    @Override
    public void onSelected(int id, int selectedIndex, String item) {
        // Only the hour and minute are stored. AM/PM is read straight from its wheel when OK is
        // pressed.
        if (hourWheel.getId() == id) {
            String message = "selectedIndex hour: " + selectedIndex + ", item: " + item;
            selectedHour = item;
        } else if (minuteWheel.getId() == id) {
            String message = "selectedIndex minu: " + selectedIndex + ", item: " + item;
            selectedMinute = item;
        } else if (amPmWheel.getId() == id) {
            String message = "selectedIndex ampm: " + selectedIndex + ", item: " + item;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every group, wheel and button id that initData2 looks up.
        return R.layout.activity_dialog_setting;
    }

}
