/*
 * Shows one settings choice in a small window, picked by the SETTING_TYPE extra. Most types fill a
 * radio group from a string array and check the stored value, while the daily-push type swaps the
 * group for hour, minute and optional AM/PM wheels. initViews builds the screen, and initData
 * hands the done button, unit labels, reset button and radio changes to listener objects that
 * receive this activity. Saving the daily push time can first send the user to system screens for
 * exact-alarm and overlay permission, whose results return through onActivityResult. Each save
 * ends in onBackPressed, which animates the title and background while closing.
 */
package com.fenvaro.weather.ui.activity;

import push.LogHelper;

import density.DensityUtils;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.SettingClickListener;
import app.ui.listeners.TrendClickListener;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.weather.callbacks.WeatherCardClickListener;
import app.weather.callbacks.ActivityClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.view.widget.view.WheelView;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.weather.callbacks2.AlphaAnimatorUpdater;
import app.weather.callbacks2.SettingsCheckedListener;
import app.weather.callbacks2.ColumnWidthTask;
import app.weather.callbacks2.PushLongClickListener;
import app.weather.callbacks2.AlertLongClickListener;
import app.weather.callbacks2.EmptyClickListener;

import tracking.EventTracker;

public class ActivitySettingWindow
        extends BaseActivity<ActivitySettingWindowBinding>
        implements WheelView.OnSelectListener {

    /**
     * Intent extra key holding one of the type codes below; initViews reads it and falls back to 0
     * (PUSH_TEMP) when it is absent.
     */
    public static final String SETTING_TYPE = "SETTING_TYPE";

    /**
     * Setting type codes matched by the switch in initViews; each picks a title, an option array
     * and the stored value to preselect.
     */
    public static final int PUSH_TEMP = 0;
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


    public final static int REQUEST_CODE = 272;
    public final static int RESULT_CODE = 273;
    public final static int RESULT_CODE_FINISH = 274;

    public TextView title;
    public View backgroundView;
    public View dailyPushLayout;
    public RadioGroup unitSetting;
    public WheelView wvTime, wvMinu, wvAMPM;
    public TextView unitHour, unitMinu, reset;
    public int settingType;
    /**
     * Read once when the activity object is constructed, so it holds the data source in effect at
     * that moment.
     */
    public int defaultUnit = WeatherDataSource.getDataSource();
    /**
     * Set when overlay permission was refused for alert push and the radio choice was put back to
     * the stored mode.
     */
    public boolean overlay;
    /**
     * Selected wheel texts, kept current by onSelected and reread straight from the wheels in
     * saveSettings.
     */
    public String hour, minu;
    public int selectedIndex = 0;
    public boolean hasChanged = false;

    /**
     * Below Android 12 (API 31) exact alarms need no grant, so this returns true; from 12 on,
     * AlarmManager is asked.
     */
    public static boolean hasExactAlarmPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager.canScheduleExactAlarms();
    }

    /**
     * Opens the system exact-alarm screen for this package; the outcome arrives in
     * onActivityResult under ACTION_REQUEST_PERMISSION_CODE. Nothing happens below API 31, where
     * no grant is needed.
     */
    public static void requestAlarmPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        activity.startActivityForResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri), ACTION_REQUEST_PERMISSION_CODE);
    }

    public static final int ACTION_REQUEST_PERMISSION_CODE = 22016;
    public boolean alarmPermissionPending = false;

    /**
     * Handles returns from the permission screens. With overlay permission granted, a daily-push
     * result saves and schedules, an alert-push result checks the third option and stores mode 2,
     * and an exact-alarm result saves once alarms are allowed. Without it, an alert-push result
     * puts the radio back on the stored mode, and an exact-alarm result with alarms allowed goes
     * on to request overlay permission so the daily push can be saved later.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Settings.canDrawOverlays(this)) {
            if (requestCode == GRANT_OVERLAY_DAILY_PUSH) {
                // save setting
                saveSettings();
                LogHelper.scheduleDailyPush(UnitPreferences.getDailyPushTime());
            } else if (requestCode == GRANT_OVERLAY_ALERT_PUSH) {
                // Child index 2 corresponds to the alert mode 2 stored just below.
                RadioButton alert = (RadioButton) unitSetting.getChildAt(2);
                alert.setChecked(true);
                UnitPreferences.setAlertPushMode(2);
            } else if (requestCode == ACTION_REQUEST_PERMISSION_CODE && hasExactAlarmPermission(this)) {
                saveSettings();
            }
        } else {
            if (requestCode == GRANT_OVERLAY_ALERT_PUSH) {
                overlay = true;
                int checkedID = UnitPreferences.getAlertPushMode();
                // The stored mode is used directly as the child index, so mode values must stay
                // within the radio group's child count.
                RadioButton button = (RadioButton) unitSetting.getChildAt(checkedID);
                button.setChecked(true);
            } else if (requestCode == ACTION_REQUEST_PERMISSION_CODE) {
                if (!hasExactAlarmPermission(this)) {
                    return;
                }
                if (!Settings.canDrawOverlays(this)) {
                    // Chains to the overlay request; its result returns under
                    // GRANT_OVERLAY_DAILY_PUSH and is saved by the granted branch above.
                    requestOverlayPermission(GRANT_OVERLAY_DAILY_PUSH);
                    return;
                } else {
                    saveSettings();
                }
            }
        }
    }

    /**
     * Request codes passed to requestOverlayPermission and matched in onActivityResult.
     */
    public static final int GRANT_OVERLAY_ALERT_PUSH = 258;
    public static final int GRANT_OVERLAY_DAILY_PUSH = 259;

    /**
     * Builds an hour:minute string from the wheels, stores it, reschedules the daily push and
     * closes the screen. On a 12-hour clock a PM hour below 12 gets 12 added, so 8, 30, PM is
     * stored as "20:30", while 12 PM stays "12:30" and AM hours are stored as shown.
     */
    public final void saveSettings() {
        hour = wvTime.getSelectedItem();
        minu = wvMinu.getSelectedItem();
        String time = hour + ":" + minu;

        // Only a 12-hour clock needs conversion; in 24-hour mode the wheel text is stored
        // unchanged.
        if (!UnitPreferences.is24Hour()) {
            int h = Integer.parseInt(hour);
            if (wvAMPM.getSelectedItem().equals("PM")) {
                if (h < 12) {
                    time = (h + 12) + ":" + minu;
                }
            }
        }

        // The string goes straight into preferences; getDailyPushTime reads it back here for
        // scheduling and in initViews, which splits it on the colon.
        PreferenceStore.putString(UnitPreferences.context, "setting_daily_push_time", time);
        LogHelper.scheduleDailyPush(UnitPreferences.getDailyPushTime());
        EventTracker.trackSetting(settingType);
        // Closing goes through onBackPressed so the exit animation plays.
        onBackPressed();
    }

    /**
     * Opens the system overlay-permission screen for this package; flag comes back as the request
     * code in onActivityResult.
     */
    public final void requestOverlayPermission(int flag) {
        Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        overlayIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(overlayIntent, flag);
    }

    @Override
    public void onBackPressed() {
        // Six evenly spaced keyframes: the title stays black for the first 40% of the 300 ms,
        // blends to white between 40% and 60% (about 120 to 180 ms), then stays white.
        // ArgbEvaluator makes the int colors blend per channel instead of as plain integers.
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(title, "textColor",
                0xFF000000, 0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF);
        colorAnimator.setDuration(300);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.start();

        Drawable background = backgroundView.getBackground();
        // Skipped when the view has no background; otherwise AlphaAnimatorUpdater is fed values
        // from 0 to 1 over 500 ms for that drawable.
        if (background != null) {
            ValueAnimator backgroundAnimator = ValueAnimator.ofFloat(0F, 1F);
            backgroundAnimator.setDuration(500);
            backgroundAnimator.addUpdateListener(new AlphaAnimatorUpdater(background));
            backgroundAnimator.start();
        }
        // Both animations are started first and then run alongside the normal back handling.
        super.onBackPressed();
    }

    /**
     * Wheel callback that keeps hour and minu in step with the hour and minute wheels; the AM/PM
     * wheel is only logged and is read directly in saveSettings.
     */
    @Override
    public void onSelected(int id, int index, String item) {
        if (wvTime.getId() == id) {
            Log.d("WheelView", "selectedIndex hour: " + index + ", item: " + item);
            hour = item;
        } else if (wvMinu.getId() == id) {
            Log.d("WheelView", "selectedIndex minu: " + index + ", item: " + item);
            minu = item;
        } else if (wvAMPM.getId() == id) {
            Log.d("WheelView", "selectedIndex ampm: " + index + ", item: " + item);
        }
    }

    /**
     * Binds views, then uses settingType to set the title and options and to pick the index unit
     * of the stored value; the shared loop at the end applies unitArrays to the radio group. Types
     * that leave unitArrays null, such as PUSH_DAILY, skip that loop.
     */
    @Override
    public final void initViews() {
        settingType = getIntent().getIntExtra(SETTING_TYPE, 0);
        title = findViewById(R.id.tv_title);
        backgroundView = findViewById(R.id.settings_background);
        dailyPushLayout = findViewById(R.id.time_container);
        unitSetting = findViewById(R.id.unit_setting);

        wvTime = findViewById(R.id.wv_time);
        wvMinu = findViewById(R.id.wv_minu);
        wvAMPM = findViewById(R.id.wv_ampm);
        unitHour = findViewById(R.id.hr_tv);
        unitMinu = findViewById(R.id.minu_tv);
        reset = findViewById(R.id.reset_button);

        int unit = 0;
        String[] unitArrays = null;
        switch (settingType) {
            case PUSH_TEMP:
                title.setText(getString(R.string.temperture));
                unitArrays = getResources().getStringArray(R.array.push_temp);
                unit = UnitPreferences.getTempPushMode();
                title.setOnClickListener(new WeatherCardClickListener(1, this));
                title.setOnLongClickListener(new PushLongClickListener(this));
                break;
            case PUSH_ALERT:
                title.setText(getString(R.string.weather_alarm));
                unitArrays = getResources().getStringArray(R.array.push_alert);
                unit = UnitPreferences.getAlertPushMode();
                title.setOnClickListener(new ClickHandler(5, this));
                title.setOnLongClickListener(new AlertLongClickListener(this));
                break;
            case PUSH_DAILY:
                title.setText(getString(R.string.push_daily));
                // Daily push replaces the radio group with the time wheels and their unit labels.
                unitSetting.setVisibility(View.GONE);
                dailyPushLayout.setVisibility(View.VISIBLE);
                unitHour.setVisibility(View.VISIBLE);
                unitMinu.setVisibility(View.VISIBLE);
                // Posted rather than run inline, so ColumnWidthTask runs on a later UI-thread pass
                // after initViews returns.
                backgroundView.post(new ColumnWidthTask(this)
                );
                // With no stored time the default is 20:00, shown as 8 with ampm 1 (PM) on a
                // 12-hour clock.
                boolean is24 = UnitPreferences.is24Hour();
                int h = is24 ? 20 : 8;
                int m = 0;
                hour = is24 ? "20" : "8";
                minu = "00";
                int ampm = 1;
                // A stored "20:30" gives h 20, m 30 and ampm 1; on a 12-hour clock h then drops to
                // 8 before it is used as the hour wheel's selection index.
                if (!TextUtils.isEmpty(UnitPreferences.getDailyPushTime())) {
                    String[] times = UnitPreferences.getDailyPushTime().split(":");
                    hour = times[0];
                    minu = times[1];
                    h = Integer.parseInt(hour);
                    m = Integer.parseInt(minu);
                    ampm = h >= 12 ? 1 : 0;

                    if (!is24 && h >= 12) {
                        h = h - 12;
                    }
                }
                ArrayList<String> hours = UnitFormatter.buildHourList(is24);

                // 时 hour
                wvTime.setOffset(1);
                wvTime.setItems(hours);
                // h is used directly as the selection index into the list from
                // UnitFormatter.buildHourList.
                wvTime.setSelection(h);
                wvTime.setOnWheelViewListener(this);

                // 分 minute
                ArrayList<String> minus = new ArrayList<>();
                // Zero-padded minutes "00" to "59", so index m selects minute m.
                for (int i = 0; i < 60; i++) {
                    if (i < 10) {
                        minus.add("0" + i);
                    } else {
                        minus.add("" + i);
                    }
                }

                wvMinu.setOffset(1);
                wvMinu.setItems(minus);
                wvMinu.setSelection(m);
                wvMinu.setOnWheelViewListener(this);

                // 上下午 AM PM
                if (!UnitPreferences.is24Hour()) {
                    wvAMPM.setVisibility(View.VISIBLE);
                    ArrayList<String> AMPM = new ArrayList<>();
                    AMPM.add("AM");
                    AMPM.add("PM");
                    wvAMPM.setOffset(1);
                    wvAMPM.setItems(AMPM);
                    wvAMPM.setSelection(ampm);
                    wvAMPM.setOnWheelViewListener(this);
                }
                break;
            case UNIT_TEMP:
                title.setText(getString(R.string.unit_temp));
                unitArrays = getResources().getStringArray(R.array.unit_temp);
                unit = UnitPreferences.getTempUnit();
                break;
            case UNIT_WIND:
                title.setText(getString(R.string.unit_wind));
                unitArrays = getResources().getStringArray(R.array.unit_wind);
                unit = UnitPreferences.getWindUnit();
                break;
            case UNIT_PRECIPITATION:
                title.setText(getString(R.string.unit_precipitation));
                unitArrays = getResources().getStringArray(R.array.unit_precipitation);
                unit = UnitPreferences.getPrecipitationUnit();
                break;
            case UNIT_VISIBILITY:
                title.setText(getString(R.string.unit_visibility));
                unitArrays = getResources().getStringArray(R.array.unit_visibility);
                unit = UnitPreferences.getVisibilityUnit();
                break;
            case UNIT_PRESSURE:
                title.setText(getString(R.string.unit_pressure));
                unitArrays = getResources().getStringArray(R.array.unit_pressure);
                unit = UnitPreferences.getPressureUnit();
                break;
            case FORMAT_DATE:
                title.setText(getString(R.string.format_date));
                String yMd = "yyyy/MM/dd";
                String dMy = "dd/MM/yyyy";
                String Mdy = "MM/dd/yyyy";
                // Option labels are today's date in each pattern, so the user chooses by example.
                unitArrays = new String[]{ViewAndDateUtils.formatCurrentDate(yMd), ViewAndDateUtils.formatCurrentDate(dMy),
                        ViewAndDateUtils.formatCurrentDate(Mdy)};
                // Matches the stored pattern to the option order above; any pattern other than the
                // first two checks MM/dd/yyyy at index 2.
                if (UnitPreferences.getDateFormat().equals(dMy)) {
                    unit = 1;
                } else if (UnitPreferences.getDateFormat().equals(yMd)) {
                    unit = 0;
                } else {
                    unit = 2;
                }
                break;
            case FORMAT_TIME:

                break;
            case DISPLAY_FONT_SIZE:
                title.setText(getString(R.string.font_size));
                unitArrays = getResources().getStringArray(R.array.font_size);
                // Maps the stored scale back to its option: -1 (follow system) is 0, and 0.85,
                // 1.0, 1.15, 1.3 and 1.45 are 1 to 5. Unmatched values check index 2 (1.0).
                float size = UnitPreferences.getFontScaleSetting();
                if (size == -1) {
                    unit = 0;
                } else if (size == 0.85f) {
                    unit = 1;
                } else if (size == 1.0f) {
                    unit = 2;
                } else if (size == 1.15f) {
                    unit = 3;
                } else if (size == 1.3f) {
                    unit = 4;
                } else if (size == 1.45f) {
                    unit = 5;
                } else {
                    unit = 2;
                }
                break;
            case DISPLAY_FONT_STYLE:

                break;
            case DISPLAY_DATASOURCE:
                title.setText(getString(R.string.title_datasource));
                unitArrays = getResources().getStringArray(R.array.datasource);
                unit = WeatherDataSource.getDataSource();
                // maps the data source id to the position of its radio button
                switch (unit) {
                    // Source 2 comes first, at the option that gets the recommend icon below, then
                    // 3, 4 and 1; unknown ids check the first option.
                    case 2:
                        unit = 0;
                        break;
                    case 3:
                        unit = 1;
                        break;
                    case 4:
                        unit = 2;
                        break;
                    case 1:
                        unit = 3;
                        break;
                    default:
                        unit = 0;
                }
                break;
        }
        // Fills as many radio buttons as there are labels and hides the rest; labels beyond the
        // child count are not shown. The button at index unit is checked, and none is checked when
        // unit is out of range.
        if (unitArrays != null) {
            for (int i = 0; i < unitSetting.getChildCount(); i++) {
                if (i < unitArrays.length) {
                    RadioButton r = (RadioButton) unitSetting.getChildAt(i);
                    r.setText(unitArrays[i]);
                    r.setVisibility(View.VISIBLE);
                    if (DISPLAY_FONT_SIZE == settingType) {
                        float f = getFontScale(i);
                        // Option 0 (follow system) previews at the system font scale, read by
                        // reflection through ActivityManagerNative; 1.0 is used if that throws or
                        // yields no configuration.
                        if (f == -1) {
                            // default
                            try {
                                Class<?> clazz = Class.forName("android.app.ActivityManagerNative");
                                Method method = clazz.getMethod("getDefault");
                                Object amn = method.invoke(clazz);
                                method = amn.getClass().getMethod("getConfiguration");
                                Configuration config = (Configuration) method.invoke(amn);
                                if (config != null) {
                                    f = config.fontScale;
                                } else {
                                    f = 1.0f;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                f = 1.0f;
                            }
                        }
                        // Each label is drawn at 14 sp times its scale, e.g. option 3 at 14 × 1.15
                        // = 16.1 sp, converted to pixels.
                        r.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(14) * f);
                    } else if (DISPLAY_DATASOURCE == settingType) {
                        // Only the first data-source option carries the recommend icon; the others
                        // clear their compound drawables.
                        if (i == 0) {
                            r.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_settings_recommend), null);
                        } else {
                            r.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }

                    if (i == unit) {
                        r.setChecked(true);
                    }
                } else {
                    unitSetting.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Option index to font scale: 0 gives -1, meaning the system scale, 1 to 5 give 0.85 to 1.45
     * in steps of 0.15, and any other index gives 1.0.
     */
    public static float getFontScale(int index) {
        if (index == 0) {
            return -1;
        } else if (index == 1) {
            return 0.85f;
        } else if (index == 2) {
            return 1.0f;
        } else if (index == 3) {
            return 1.15f;
        } else if (index == 4) {
            return 1.3f;
        } else if (index == 5) {
            return 1.45f;
        }
        return 1.0f;
    }

    /**
     * Uses views bound in initViews, so it must run after it; each listener is handed this
     * activity or a fixed mode number.
     */
    @Override
    public final void initData() {
        findViewById(R.id.done_button).setOnClickListener(new TrendClickListener(3, this));
        backgroundView.setOnClickListener(new EmptyClickListener());
        unitHour.setOnClickListener(new SettingClickListener(this, 1));
        unitMinu.setOnClickListener(new ActivityClickListener(this, 2));
        reset.setOnClickListener(new ActionClickListener(this, 3));
        unitSetting.setOnCheckedChangeListener(new SettingsCheckedListener(this));
    }

}
