/*
 * Runs a settings window that edits one preference, picked by the integer SETTING_TYPE extra: most
 * types show a radio list, and type 2 shows hour, minute and AM/PM wheels for the daily push time.
 * initViews reads the type, fills the radio buttons from resource arrays or formatted dates, and
 * checks the stored value, while initData attaches the click and check listeners. onOptionClicked
 * takes a checked view id, maps it to a position, writes the matching preference, reports the
 * change to EventTracker and usually closes through onBackPressed. For alert and daily pushes,
 * missing overlay or exact-alarm permissions are requested with startActivityForResult, and
 * onActivityResult resumes the step using the request code. The fields settingType,
 * ignoreRadioChange, dataSource, dataSourceChanged and radarOption carry state between these
 * steps.
 */
package com.fenvaro.weather.base.ui.activity;

import push.LogHelper;

import density.DensityUtils;
import ads.PreferenceAccessor;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;

import tracking.EventTracker;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.notification.NotificationPrefs;

import tasks.DelayedInitRunnable;

import runnables.DelayedTask;

import app.weather.callbacks.AlphaAnimatorUpdater;
import app.weather.callbacks.AlertPushLongClickListener;
import app.weather.callbacks.DefaultRadioClickListener;
import app.weather.callbacks.NoOpClickListener;
import app.weather.callbacks.RadioFourthClickListener;
import app.weather.callbacks.RadioGroupCheckListener;
import callbacks.RadioSecondClickListener;
import app.weather.callbacks.SettingBackClickListener;
import app.weather.callbacks.SettingBackPressListener;
import app.weather.callbacks.SettingWindowClickListener;
import app.weather.callbacks.SettingWindowRadioClickListener;
import callbacks.SettingTimeClickListener;
import app.weather.callbacks.TempPushLongClickListener;
import app.weather.callbacks.TestModeClickListener;
import app.weather.callbacks.TitleClickListener;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.view.WheelView;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import notification.NotificationScheduler;

import java.util.ArrayList;

/**
 * Abstract base for the settings window; subclasses supply the four abstract hooks, and the class
 * registers itself on each wheel so onSelected receives wheel callbacks.
 */
public abstract class ActivitySettingWindowBase<T extends ActivitySettingWindowBinding> extends BaseActivity<T> implements WheelView.OnWheelViewListener {
    // 常量定义
    public static final String SETTING_TYPE = "SETTING_TYPE";
    public static final int REQUEST_CODE = 272;
    /**
     * Passed to setResult together with a SETTING_TYPE extra when the font scale or theme changes,
     * so the launching screen learns which setting moved.
     */
    public static final int RESULT_CODE = 273;
    public static final int RESULT_CODE_FINISH = 274;

    // 推送类型
    public static final int PUSH_TEMP = 0;
    /**
     * These values are the settingType codes; the switches in initViews and onOptionClicked branch
     * on them, partly through the literal numbers.
     */
    public static final int PUSH_ALERT = 1;
    public static final int PUSH_DAILY = 2;
    public static final int UNIT_TEMP = 3;
    public static final int UNIT_WIND = 4;
    public static final int UNIT_PRECIPITATION = 5;
    public static final int UNIT_VISIBILITY = 6;
    public static final int UNIT_PRESSURE = 7;
    public static final int FORMAT_DATE = 8;
    public static final int DISPLAY_FONT_SIZE = 9;
    public static final int FORMAT_TIME = 10;
    public static final int DISPLAY_FONT_STYLE = 11;
    public static final int DISPLAY_DATASOURCE = 12;
    public static final int DISPLAY_THEME = 13;
    public static final int UNIT_RAIN = 14;
    public static final int UNIT_SNOW = 15;
    public static final int DISPLAY_RADAR = 16;
    /**
     * Request codes for the overlay and exact-alarm permission screens; onActivityResult compares
     * against the same literals 258, 259 and 22016.
     */
    public static final int GRANT_OVERLAY_ALERT_PUSH = 258;
    public static final int GRANT_OVERLAY_DAILY_PUSH = 259;
    public static final int ACTION_REQUEST_PERMISSION_CODE = 22016;

    // 时间选择组件
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView amPmWheel;
    public TextView timeLabelView;
    /**
     * Hour and minute as the text of the wheel items; in 12-hour mode the hour stays on the
     * 12-hour clock until saveDailyPushTime converts it.
     */
    public String selectedHour;
    public String selectedMinute;
    public int initialMode = 0;
    public boolean hasPendingChange = false;
    // UI元素缓存
    public TextView secondaryActionView;
    public TextView tertiaryActionView;
    public TextView titleView;
    public View backgroundView;
    public View timePickerContainer;
    public RadioGroup optionGroup;
    // 状态标记
    public int settingType;
    public int radarOption;
    /**
     * Pending data source id, starting from the current source; type 12 selections update it and
     * dataSourceChanged, but no code in this class writes it to storage.
     */
    public int dataSource = WeatherDataSource.getDataSource();
    public boolean dataSourceChanged = false;
    /**
     * One-shot flag: set before the alert radio is checked again in code, so the next alert-type
     * call to onOptionClicked returns early and clears it instead of saving.
     */
    public boolean ignoreRadioChange;

    @Override
    public final void initBeforeCreate() {
    }

    @Override
    public final void initViews() {
        // A missing extra gives 0, so the window falls back to the temperature push setting.
        settingType = getIntent().getIntExtra(SETTING_TYPE, 0);
        titleView = findViewById(R.id.tv_title);
        backgroundView = findViewById(R.id.fl_root_linear);
        timePickerContainer = findViewById(R.id.timePickerContainer);
        optionGroup = findViewById(R.id.settingRadioGroup);
        hourWheel = findViewById(R.id.wheelViewHour);
        minuteWheel = findViewById(R.id.wheelViewMinute);
        amPmWheel = findViewById(R.id.wheelViewAMPM);
        timeLabelView = findViewById(R.id.tvSettingTime);
        secondaryActionView = findViewById(R.id.tvSettingRight);
        tertiaryActionView = findViewById(R.id.tvSettingRightSub);
        // Radar choice is kept only in this field; selecting an option overwrites it without
        // persisting it.
        radarOption = UnitPreferences.getRadar();
        hasPendingChange = false;

        // Both action views stay hidden except for the daily push time (type 2) and data source
        // (type 12) layouts, which show them again.
        secondaryActionView.setVisibility(View.GONE);
        tertiaryActionView.setVisibility(View.GONE);

        // Stays null for the time picker and for any type without a case, which skips the radio
        // population loop below.
        String[] options = null;
        int selectedOptionIndex = 0;

        switch (settingType) {
            case 0:
                titleView.setText(getString(R.string.ads_alert_temp));
                options = getResources().getStringArray(R.array.temp_high_low_settings_array);
                selectedOptionIndex = UnitPreferences.getTemperaturePush();
                titleView.setOnClickListener(new TitleClickListener(this, 0));
                titleView.setOnLongClickListener(new TempPushLongClickListener(this));
                break;
            case 1:
                titleView.setText(getString(R.string.ads_alert_push_color_switch));
                options = getResources().getStringArray(R.array.alert_color_switch_array);
                selectedOptionIndex = UnitPreferences.getAlertPush();
                titleView.setOnClickListener(new TestModeClickListener(this));
                titleView.setOnLongClickListener(new AlertPushLongClickListener(this));
                break;
            case 2:
                titleView.setText(getString(R.string.ads_daily_push_time));
                optionGroup.setVisibility(View.GONE);
                timePickerContainer.setVisibility(View.VISIBLE);
                timeLabelView.setVisibility(View.VISIBLE);
                secondaryActionView.setVisibility(View.VISIBLE);
                tertiaryActionView.setVisibility(View.VISIBLE);
                // Posted to the root view so it runs after the current layout pass, once the wheel
                // views are attached.
                backgroundView.post(new DelayedTask(1, this));
                boolean is24Hour = UnitPreferences.is24HourFormat();
                // Defaults of 20:00 shown as PM, used when no time is stored; the empty-time
                // branch changes only the hour index.
                int hourIndex = 20;
                int minuteIndex = 0;
                int ampmIndex = 1;
                // With nothing stored, 24-hour mode starts at index 20 and 12-hour mode at index
                // 8, with the PM index (1) kept.
                if (TextUtils.isEmpty(UnitPreferences.getDailyPushTime())) {
                    hourIndex = is24Hour ? 20 : 8;
                    selectedHour = is24Hour ? "20" : "8";
                    selectedMinute = "00";
                } else {
                    // The stored value must be "hour:minute" with a colon; a value without one, or
                    // with non-numeric parts, throws here or in parseInt.
                    String[] time = UnitPreferences.getDailyPushTime().split(":");
                    selectedHour = time[0];
                    selectedMinute = time[1];
                    hourIndex = Integer.parseInt(selectedHour);
                    minuteIndex = Integer.parseInt(selectedMinute);
                    // Example: stored "21:30" in 12-hour mode gives hourIndex 21, then ampmIndex 1
                    // and hourIndex 9, with minuteIndex 30; "07:15" gives ampmIndex 0 and
                    // hourIndex 7.
                    if (hourIndex >= 12) {
                        ampmIndex = 1;
                        if (!is24Hour && hourIndex >= 12) {
                            hourIndex -= 12;
                        }
                    } else {
                        ampmIndex = 0;
                    }
                }
                ArrayList<String> hoursList = UnitFormatter.buildHourList(is24Hour);
                hourWheel.setOffset(1);
                hourWheel.setItems(hoursList);
                hourWheel.setSelection(hourIndex);
                hourWheel.setOnWheelViewListener(this);
                // Minute labels are "00" to "59", so a minute's list index equals its numeric
                // value, which lets the parsed stored minute serve directly as the selection
                // index.
                ArrayList<String> minutesList = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    if (i < 10) {
                        minutesList.add("0" + i);
                    } else {
                        minutesList.add("" + i);
                    }
                }
                minuteWheel.setOffset(1);
                minuteWheel.setItems(minutesList);
                minuteWheel.setSelection(minuteIndex);
                minuteWheel.setOnWheelViewListener(this);
                // The AM/PM wheel is filled only in 12-hour mode; saveDailyPushTime reads it only
                // in that mode too.
                if (!UnitPreferences.is24HourFormat()) {
                    amPmWheel.setVisibility(View.VISIBLE);
                    ArrayList<String> amPmList = new ArrayList<>();
                    amPmList.add("AM");
                    amPmList.add("PM");
                    amPmWheel.setOffset(1);
                    amPmWheel.setItems(amPmList);
                    amPmWheel.setSelection(ampmIndex);
                    amPmWheel.setOnWheelViewListener(this);
                }
                break;
            case 3:
                titleView.setText(getString(R.string.ads_temperature_unit));
                options = getResources().getStringArray(R.array.temperature_unit_array);
                selectedOptionIndex = UnitPreferences.getTemperatureUnit();
                break;
            case 4:
                titleView.setText(getString(R.string.ads_wind_unit));
                options = getResources().getStringArray(R.array.wind_unit_array);
                selectedOptionIndex = UnitPreferences.getWindUnit();
                break;
            case 5:
                titleView.setText(getString(R.string.ads_precipitation_unit));
                options = getResources().getStringArray(R.array.precipitation_unit_array);
                selectedOptionIndex = UnitPreferences.getRainfallUnit();
                break;
            case 6:
                titleView.setText(getString(R.string.ads_visibility_unit));
                options = getResources().getStringArray(R.array.visibility_unit_array);
                selectedOptionIndex = UnitPreferences.getVisibilityUnit();
                break;
            case 7:
                titleView.setText(getString(R.string.ads_pressure_unit));
                options = getResources().getStringArray(R.array.pressure_unit_array);
                selectedOptionIndex = UnitPreferences.getPressureUnit();
                break;
            case 8:
                titleView.setText(getString(R.string.ads_date_format));
                // Each option is today's date rendered with one pattern; the order 0, 1, 2 must
                // match the patterns written back in the FORMAT_DATE case of onOptionClicked.
                options = new String[]{
                        ViewAndDateUtils.formatCurrentDate("yyyy/MM/dd"),
                        ViewAndDateUtils.formatCurrentDate("dd/MM/yyyy"),
                        ViewAndDateUtils.formatCurrentDate("MM/dd/yyyy")
                };
                // Any stored pattern other than the two listed, including an unknown one, selects
                // option 0.
                if (UnitPreferences.getDateFormat().equals("dd/MM/yyyy")) {
                    selectedOptionIndex = 1;
                } else if (UnitPreferences.getDateFormat().equals("MM/dd/yyyy")) {
                    selectedOptionIndex = 2;
                } else {
                    selectedOptionIndex = 0;
                }
                break;
            case 9:
                titleView.setText(getString(R.string.ads_display_font_size));
                options = getResources().getStringArray(R.array.font_size_array);
                // Exact float comparison works because the stored scale is always one of the
                // constants returned by getFontScale; -1 is the marker for option 0, and any other
                // value falls back to option 2 (scale 1.0).
                float scale = UnitPreferences.getFontScale();
                if (scale == -1.0F) {
                    selectedOptionIndex = 0;
                } else if (scale == 0.85F) {
                    selectedOptionIndex = 1;
                } else if (scale == 1.0F) {
                    selectedOptionIndex = 2;
                } else if (scale == 1.15F) {
                    selectedOptionIndex = 3;
                } else if (scale == 1.3F) {
                    selectedOptionIndex = 4;
                } else if (scale == 1.45F) {
                    selectedOptionIndex = 5;
                } else {
                    selectedOptionIndex = 2;
                }
                break;
            case 12:
                ((ActivitySettingWindowBinding) viewBinding).tvTitle.setText(getString(R.string.ads_display_datasource));
                options = getResources().getStringArray(R.array.datasource_array);
                secondaryActionView.setVisibility(View.VISIBLE);
                tertiaryActionView.setVisibility(View.VISIBLE);
                // Data source ids map to positions 2→0, 3→1, 4→2, 1→3, and any other id to 0; the
                // DISPLAY_DATASOURCE case in onOptionClicked repeats this same mapping.
                int currentSource = WeatherDataSource.getDataSource();
                switch (currentSource) {
                    case 2:
                        selectedOptionIndex = 0;
                        break;
                    case 3:
                        selectedOptionIndex = 1;
                        break;
                    case 4:
                        selectedOptionIndex = 2;
                        break;
                    case 1:
                        selectedOptionIndex = 3;
                        break;
                    default:
                        selectedOptionIndex = 0;
                        break;
                }
                break;
            case 13:
                titleView.setText(getString(R.string.ads_display_theme));
                options = getResources().getStringArray(R.array.theme_array);
                // Theme, rain and snow units are read straight through PreferenceAccessor with a
                // default of 0, not through UnitPreferences getters.
                selectedOptionIndex = PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.appContext, 0, "setting_theme");
                break;
            case 14:
                titleView.setText(getString(R.string.ads_rainfall_unit));
                options = getResources().getStringArray(R.array.rainfall_unit_array);
                selectedOptionIndex = PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.appContext, 0, "setting_rain_unit");
                break;
            case 15:
                titleView.setText(getString(R.string.ads_snowfall_unit));
                options = getResources().getStringArray(R.array.snowfall_unit_array);
                selectedOptionIndex = PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.appContext, 0, "setting_snow_unit");
                break;
            case 16:
                titleView.setText(getString(R.string.ads_display_radar));
                options = getResources().getStringArray(R.array.radar_array);
                selectedOptionIndex = UnitPreferences.getRadar();
                break;
        }
        // Walks every radio child: the first options.length children get text and become visible,
        // and the rest are hidden; only the first four have matching background views.
        if (options != null) {
            for (int i = 0; i < optionGroup.getChildCount(); i++) {
                if (i < options.length) {
                    RadioButton radioButton = (RadioButton) optionGroup.getChildAt(i);
                    radioButton.setText(options[i]);
                    radioButton.setVisibility(View.VISIBLE);
                    if (9 == settingType) {
                        // Each font option previews its own size: for example option 1 uses
                        // spToPx(14) × 0.85, and the -1 marker of option 0 previews at 1.0.
                        float fontScaleValue = getFontScale(i);
                        if (fontScaleValue == -1.0F) {
                            fontScaleValue = 1.0F;
                        }
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is given in pixels
                        // already converted from sp.
                        radioButton.setTextSize(0, DensityUtils.spToPx(14.0F) * fontScaleValue);
                    } else if (12 == settingType) {
                        // For the data source list, the subclass's current index gets the check
                        // icon, option 0 can get the new-source icon when shouldShowIcon allows
                        // it, and other options have their drawables cleared.
                        if (i == getCurrentOptionIndex()) {
                            radioButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, getDrawable(R.drawable.ads_detail_text_ic_checked), (Drawable) null);
                        } else if (i == 0 && shouldShowIcon()) {
                            radioButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, getDrawable(R.drawable.ads_ic_new_source), (Drawable) null);
                        } else {
                            radioButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                        }
                    }
                    if (i == selectedOptionIndex) {
                        radioButton.setChecked(true);
                    }
                    // Each of the first four options has a separate background view, shown or
                    // hidden along with the option; initData gives these views their click
                    // listeners.
                    if (i == 0) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton1Bg.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton2Bg.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton3Bg.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton4Bg.setVisibility(View.VISIBLE);
                    }
                } else {
                    optionGroup.getChildAt(i).setVisibility(View.GONE);
                    if (i == 0) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton1Bg.setVisibility(View.GONE);
                    } else if (i == 1) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton2Bg.setVisibility(View.GONE);
                    } else if (i == 2) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton3Bg.setVisibility(View.GONE);
                    } else if (i == 3) {
                        ((ActivitySettingWindowBinding) viewBinding).settingRadioButton4Bg.setVisibility(View.GONE);
                    }
                }
            }
        }

        new Handler().postDelayed(new DelayedInitRunnable(this, 1), 500L);
    }

    @Override
    public final void initData() {
        findViewById(R.id.tv_back).setOnClickListener(new SettingWindowClickListener(this));
        // A click listener that does nothing makes the root clickable, so taps on it are consumed
        // and go no further.
        this.backgroundView.setOnClickListener(new NoOpClickListener());
        this.timeLabelView.setOnClickListener(new SettingTimeClickListener(this, 0));
        this.secondaryActionView.setOnClickListener(new SettingBackPressListener(this));
        this.tertiaryActionView.setOnClickListener(new SettingBackClickListener(this));
        ((ActivitySettingWindowBinding) this.viewBinding).settingRadioButton1Bg.setOnClickListener(new DefaultRadioClickListener(this));
        ((ActivitySettingWindowBinding) this.viewBinding).settingRadioButton2Bg.setOnClickListener(new RadioSecondClickListener(0, this));
        ((ActivitySettingWindowBinding) this.viewBinding).settingRadioButton3Bg.setOnClickListener(new SettingWindowRadioClickListener(0, this));
        ((ActivitySettingWindowBinding) this.viewBinding).settingRadioButton4Bg.setOnClickListener(new RadioFourthClickListener(this));
        this.optionGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
    }

    /**
     * Whether option 0 of the data source list gets the new-source icon when it is not the current
     * option.
     */
    public abstract boolean shouldShowIcon();

    /**
     * Position in the data source list that gets the check icon.
     */
    public abstract int getCurrentOptionIndex();

    public abstract int[] getOptionIds();

    public abstract void refreshData();

    @Override
    public void onBackPressed() {
        ObjectAnimator animator = ObjectAnimator
                .ofInt(this.titleView, "textColor", new int[]{Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE, Color.WHITE})
                .setDuration(300L);
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
        Drawable background = this.backgroundView.getBackground();
        // The background fade runs only when the root has a drawable; AlphaAnimatorUpdater is
        // driven from 0 to 1 over 500 ms.
        if (background != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            valueAnimator.setDuration(500L);
            valueAnimator.addUpdateListener(new AlphaAnimatorUpdater(background));
            valueAnimator.start();
        }
        // super runs right after the animators start, without waiting for them to finish.
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are sorted first by whether overlay permission is now granted, then by request
        // code.
        if (Settings.canDrawOverlays(this)) {
            // Overlay granted after the daily push request: save the wheel time and schedule the
            // push again from the stored value.
            if (requestCode == 259) {
                saveDailyPushTime();
                LogHelper.scheduleDailyPush(UnitPreferences.getDailyPushTime());
            } else if (requestCode == 258) {
                ((RadioButton) this.optionGroup.getChildAt(2)).setChecked(true);
                UnitPreferences.setAlertPush(2);
            } else if (requestCode == 22016 && hasExactAlarmPermission(this)) {
                saveDailyPushTime();
            }
        } else if (requestCode == 258) {
            // Restore the previous selection without handling it as a new choice
            ignoreRadioChange = true;
            // The stored alert mode is used directly as a child index, so it must lie within the
            // radio group's child count.
            int currentMode = UnitPreferences.getAlertPush();
            ((RadioButton) this.optionGroup.getChildAt(currentMode)).setChecked(true);
        } else if (requestCode == 22016) {
            if (!hasExactAlarmPermission(this)) {
                return;
            }
            if (!Settings.canDrawOverlays(this)) {
                startOverlayPermissionRequest(259);
                return;
            }
            saveDailyPushTime();
        }
    }

    /**
     * Handles a selection given as a checked view id; for type 2 it instead confirms the wheel
     * time.
     */
    @SuppressLint("MissingPermission")
    public final void onOptionClicked(int checkedId) {
        // The time is saved only after both permissions pass, exact alarm first and overlay
        // second; each request returns through onActivityResult.
        if (this.settingType == 2) {
            if (!hasExactAlarmPermission(this)) {
                requestAlarmPermission(this);
            } else if (!Settings.canDrawOverlays(this)) {
                startOverlayPermissionRequest(259);
            } else {
                saveDailyPushTime();
            }
        } else {
            // The checked view id is mapped to its child position; an id matching no child, such
            // as the -1 RadioGroup reports when cleared, leaves -1 and nothing happens.
            int selectedIndex = -1;
            for (int i = 0; i < this.optionGroup.getChildCount(); i++) {
                if (checkedId == this.optionGroup.getChildAt(i).getId()) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex != -1) {
                // Alert push mode is stored and reported here for every position except option 2
                // without overlay permission, which pauses for the permission screen; the switch
                // below has no case for this type, so it goes straight to closing.
                if (this.settingType == 1) {
                    if (ignoreRadioChange) {
                        ignoreRadioChange = false;
                        return;
                    }
                    if (selectedIndex == 2) {
                        if (!Settings.canDrawOverlays(this)) {
                            startOverlayPermissionRequest(258);
                            return;
                        }
                    }
                    UnitPreferences.setAlertPush(selectedIndex);
                    EventTracker.onSettingChanged(this.settingType);
                }
                switch (this.settingType) {
                    case PUSH_TEMP:
                        if (selectedIndex != UnitPreferences.getTemperaturePush()) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_temperature_push", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                            // Option 0 turns temperature push off; other options only set the
                            // range.
                            if (selectedIndex == 0) {
                                LogHelper.setTemperaturePushEnabled(false);
                            } else {
                                // The selected option defines a symmetric range around zero
                                int value5 = selectedIndex + 5;
                                SharedPreferences.Editor editor6 = NotificationPrefs.getPreferences().edit();
                                editor6.putInt("key_data_temp_range_max", value5);
                                editor6.commit();
                                SharedPreferences.Editor editor7 = NotificationPrefs.getPreferences().edit();
                                editor7.putInt("key_data_temp_range_min", -value5);
                                editor7.commit();
                            }
                        }
                        break;
                    case UNIT_TEMP:
                        if (selectedIndex != UnitPreferences.getTemperatureUnit()) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_temperature_unit", selectedIndex);
                            // After a unit change, the notification side is told, using the
                            // application context.
                            NotificationScheduler.onTemperatureUnitChanged(getApplicationContext());
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case UNIT_WIND:
                        if (selectedIndex != UnitPreferences.getWindUnit()) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_wind_unit", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case UNIT_PRECIPITATION:
                        if (selectedIndex != UnitPreferences.getRainfallUnit()) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_rainfall_unit", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case UNIT_VISIBILITY:
                        if (selectedIndex != UnitPreferences.getVisibilityUnit()) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_visibility_unit", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case UNIT_PRESSURE:
                        if (selectedIndex != UnitPreferences.getPressureUnit()) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_pressure_unit", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case FORMAT_DATE:
                        // Unlike the other cases, the date format is written and reported on every
                        // selection, even when the pattern is unchanged.
                        if (selectedIndex == 0) {
                            UnitPreferences.setDateFormat("yyyy/MM/dd");
                        } else if (selectedIndex == 1) {
                            UnitPreferences.setDateFormat("dd/MM/yyyy");
                        } else if (selectedIndex == 2) {
                            UnitPreferences.setDateFormat("MM/dd/yyyy");
                        }
                        NotificationScheduler.onDateFormatChanged(getApplicationContext());
                        EventTracker.onSettingChanged(this.settingType);
                        break;
                    case DISPLAY_FONT_SIZE:
                        // The stored scale is compared as the mapped float, so choosing the
                        // current size does nothing and sets no result.
                        float value2 = getFontScale(selectedIndex);
                        if (value2 != UnitPreferences.getFontScale()) {
                            PreferenceStore.putFloat(UnitPreferences.appContext, "setting_font_scale", value2);
                            EventTracker.onSettingChanged(this.settingType);
                            Intent intentResult1 = new Intent();
                            intentResult1.putExtra(SETTING_TYPE, this.settingType);
                            setResult(RESULT_CODE, intentResult1);
                        }
                        break;
                    case DISPLAY_DATASOURCE:
                        int currentSourceId = WeatherDataSource.getDataSource();
                        // An unknown current id leaves the current position at 0, the same
                        // fallback used by initViews.
                        int currentOptionIndex = 0;
                        if (currentSourceId == 2) {
                            currentOptionIndex = 0;
                        } else if (currentSourceId == 3) {
                            currentOptionIndex = 1;
                        } else if (currentSourceId == 4) {
                            currentOptionIndex = 2;
                        } else if (currentSourceId == 1) {
                            currentOptionIndex = 3;
                        }
                        // Example: current source 3 (position 1) and a choice of position 3 set
                        // dataSource to 1 and dataSourceChanged to true; choosing position 1 again
                        // resets both to the current source.
                        if (currentOptionIndex != selectedIndex) {
                            this.dataSourceChanged = true;
                            if (selectedIndex == 0) {
                                this.dataSource = 2;
                            } else if (selectedIndex == 1) {
                                this.dataSource = 3;
                            } else if (selectedIndex == 2) {
                                this.dataSource = 4;
                            } else if (selectedIndex == 3) {
                                this.dataSource = 1;
                            }
                        } else {
                            this.dataSourceChanged = false;
                            this.dataSource = currentSourceId;
                        }
                        break;
                    case DISPLAY_THEME:
                        // A theme change sets RESULT_CODE so the caller can reload; the other unit
                        // changes report to EventTracker instead.
                        if (PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.appContext, 0, "setting_theme") != selectedIndex) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_theme", selectedIndex);
                            Intent intentResult2 = new Intent();
                            intentResult2.putExtra(SETTING_TYPE, this.settingType);
                            setResult(RESULT_CODE, intentResult2);
                        }
                        break;
                    case UNIT_RAIN:
                        if (selectedIndex != PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.appContext, 0, "setting_rain_unit")) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_rain_unit", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case UNIT_SNOW:
                        if (selectedIndex != PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.appContext, 0, "setting_snow_unit")) {
                            PreferenceStore.putInt(UnitPreferences.appContext, "setting_snow_unit", selectedIndex);
                            EventTracker.onSettingChanged(this.settingType);
                        }
                        break;
                    case DISPLAY_RADAR:
                        radarOption = selectedIndex;
                        break;
                }
                // Data source and radar leave the window open, because their choice lives only in
                // fields; every other type closes after saving.
                if (this.settingType != DISPLAY_DATASOURCE && this.settingType != DISPLAY_RADAR) {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * The intent action equals Settings.ACTION_MANAGE_OVERLAY_PERMISSION, and the package URI
     * opens this app's own page; the outcome returns to onActivityResult under the given code.
     */
    public final void startOverlayPermissionRequest(int requestCode) {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Maps an option position, not a view id, to a font scale: 0 gives the -1 marker and 1 to 5
     * give 0.85 up to 1.45; anything else gives 1.0.
     */
    public static float getFontScale(int checkedId) {
        if (checkedId == 0) {
            return -1.0F;
        } else if (checkedId == 1) {
            return 0.85F;
        } else if (checkedId == 2) {
            return 1.0F;
        } else if (checkedId == 3) {
            return 1.15F;
        } else if (checkedId == 4) {
            return 1.3F;
        } else {
            return checkedId == 5 ? 1.45F : 1.0F;
        }
    }

    public static boolean hasExactAlarmPermission(Context context) {
        // Below API 31 exact alarms need no runtime grant; from 31 on,
        // AlarmManager.canScheduleExactAlarms decides.
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        }
    }

    public static void requestAlarmPermission(Activity activity) {
        // Below API 31 nothing is launched and no result comes back, which is harmless because
        // hasExactAlarmPermission already returns true there.
        if (Build.VERSION.SDK_INT >= 31) {
            Uri packageUri = Uri.parse("package:" + activity.getPackageName());
            activity.startActivityForResult(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", packageUri), ACTION_REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * Reads the wheels directly, so this uses whatever is shown now, whatever onSelected recorded
     * before.
     */
    public final void saveDailyPushTime() {
        selectedHour = hourWheel.getSelectedItem();
        selectedMinute = minuteWheel.getSelectedItem();
        String timeString = selectedHour + ":" + selectedMinute;
        // In 12-hour mode a PM hour below 12 gains 12: "9", "05", PM gives "21:05", while AM hours
        // and an hour of 12 are kept as shown.
        if (!UnitPreferences.is24HourFormat()) {
            int hour = Integer.parseInt(selectedHour);
            if (amPmWheel.getSelectedItem().equals("PM") && hour < 12) {
                timeString = (hour + 12) + ":" + selectedMinute;
            }
        }
        PreferenceStore.putString(UnitPreferences.appContext, "setting_daily_push_time", timeString);
        // Scheduling reads the time back from preferences, so it must come after the write above.
        LogHelper.scheduleDailyPush(UnitPreferences.getDailyPushTime());
        EventTracker.onSettingChanged(this.settingType);
        // Closing goes through onBackPressed so the same exit animation plays.
        onBackPressed();
    }

    @Override
    public void onSelected(int wheelId, int selectedIndex, String selectedItem) {
        if (hourWheel.getId() == wheelId) {
            Log.d("WheelView", "selectedIndex hour: " + selectedIndex + ", item: " + selectedItem);
            selectedHour = selectedItem;
        } else if (minuteWheel.getId() == wheelId) {
            Log.d("WheelView", "selectedIndex minu: " + selectedIndex + ", item: " + selectedItem);
            selectedMinute = selectedItem;
        } else if (amPmWheel.getId() == wheelId) {
            Log.d("WheelView", "selectedIndex ampm: " + selectedIndex + ", item: " + selectedItem);
        }
    }
}
