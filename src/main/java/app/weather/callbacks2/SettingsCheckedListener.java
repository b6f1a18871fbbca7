/*
 * Applies the radio choice made in the settings window according to settingType, then usually
 * closes the window. Type 2 only walks a permission chain. Other types turn the checked id into a
 * child position, write the matching preference when it differs from the stored one, log the
 * change and exit through onBackPressed. Type 12 instead stages the choice on the activity and
 * keeps the window open, and types 1 and 2 can divert to permission requests first.
 */
package app.weather.callbacks2;

import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

import ads.PreferenceStore;
import ads.UnitPreferences;
import app.notification.NotificationPrefs;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import push.LogHelper;
import tracking.EventTracker;

/**
 * Listener for settings radio-group selection changes in ActivitySettingWindow.
 * Dispatches to per-type handlers based on the current settingType mode.
 */
public final class SettingsCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final ActivitySettingWindow settingsActivity;

    public SettingsCheckedListener(final ActivitySettingWindow settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        final ActivitySettingWindow activity = this.settingsActivity;

        // Type 2 ignores which button was chosen: exact-alarm permission is requested first, then
        // overlay permission with code 259, and settings are saved only once both are held.
        if (activity.settingType == 2) {
            if (!ActivitySettingWindow.hasExactAlarmPermission(activity)) {
                ActivitySettingWindow.requestAlarmPermission(activity);
            } else if (!Settings.canDrawOverlays(activity)) {
                activity.requestOverlayPermission(259);
            } else {
                activity.saveSettings();
            }
            return;
        }

        // The selection is the checked view's position among unitSetting's direct children, not
        // its id.
        int selectedIndex = -1;
        for (int i = 0; i < activity.unitSetting.getChildCount(); i++) {
            View child = activity.unitSetting.getChildAt(i);
            if (checkedId == child.getId()) {
                selectedIndex = i;
                break;
            }
        }

        // An id matching no direct child of unitSetting ends handling with nothing saved and the
        // window left open.
        if (selectedIndex == -1) return;

        if (activity.settingType == 1) {
            // A set overlay flag swallows exactly one change: it is cleared and nothing is saved.
            if (activity.overlay) {
                activity.overlay = false;
                return;
            }
            // Position 2 needs overlay permission; without it the request goes out with code 258
            // and the style is not saved.
            if (selectedIndex == 2 && !Settings.canDrawOverlays(activity)) {
                activity.requestOverlayPermission(258);
                return;
            }
            // Type 1 has no switch case, so after saving it reaches the closing onBackPressed.
            UnitPreferences.setNotificationStyle(selectedIndex);
            EventTracker.onSettingChanged(activity.settingType);
        }

        switch (activity.settingType) {
            case 0: // temperature push
                if (selectedIndex != UnitPreferences.getTemperaturePush()) {
                    PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_push", selectedIndex);
                    EventTracker.onSettingChanged(activity.settingType);
                    if (selectedIndex == 0) {
                        LogHelper.setPushEnabled(false);
                    } else {
                        // Position 1 stores a range of −6 to 6 and position 3 a range of −8 to 8;
                        // position 0 disables push and leaves the range untouched.
                        int threshold = selectedIndex + 5;
                        // Each bound gets its own editor and synchronous commit.
                        android.content.SharedPreferences.Editor editor = NotificationPrefs.getPreferences().edit();
                        editor.putInt("key_data_temp_range_max", threshold);
                        editor.commit();
                        android.content.SharedPreferences.Editor editorMin = NotificationPrefs.getPreferences().edit();
                        editorMin.putInt("key_data_temp_range_min", -threshold);
                        editorMin.commit();
                    }
                }
                break;

            case 3: // temperature unit
                // Unit types 3 to 7 write only when the position differs from the stored value,
                // but the window closes either way.
                if (selectedIndex != UnitPreferences.getTemperatureUnit()) {
                    PreferenceStore.putInt(UnitPreferences.preferences, "setting_temperature_unit", selectedIndex);
                    EventTracker.onSettingChanged(activity.settingType);
                }
                break;

            case 4: // wind unit
                if (selectedIndex != UnitPreferences.getWindUnit()) {
                    PreferenceStore.putInt(UnitPreferences.preferences, "setting_wind_unit", selectedIndex);
                    EventTracker.onSettingChanged(activity.settingType);
                }
                break;

            case 5: // rainfall unit
                if (selectedIndex != UnitPreferences.getRainfallUnit()) {
                    PreferenceStore.putInt(UnitPreferences.preferences, "setting_rainfall_unit", selectedIndex);
                    EventTracker.onSettingChanged(activity.settingType);
                }
                break;

            case 6: // visibility unit
                if (selectedIndex != UnitPreferences.getVisibilityUnit()) {
                    PreferenceStore.putInt(UnitPreferences.preferences, "setting_visibility_unit", selectedIndex);
                    EventTracker.onSettingChanged(activity.settingType);
                }
                break;

            case 7: // pressure unit
                if (selectedIndex != UnitPreferences.getPressureUnit()) {
                    PreferenceStore.putInt(UnitPreferences.preferences, "setting_pressure_unit", selectedIndex);
                    EventTracker.onSettingChanged(activity.settingType);
                }
                break;

            case 8: // date format
                // Positions beyond 2 leave the format unchanged yet still log a change.
                if (selectedIndex == 0) {
                    UnitPreferences.setDateFormat("yyyy/MM/dd");
                } else if (selectedIndex == 1) {
                    UnitPreferences.setDateFormat("dd/MM/yyyy");
                } else if (selectedIndex == 2) {
                    UnitPreferences.setDateFormat("MM/dd/yyyy");
                }
                EventTracker.onSettingChanged(activity.settingType);
                break;

            case 9: // font scale
                // The position is converted to a scale and the floats are compared; on a change,
                // result 273 carries SETTING_TYPE back to the caller before the window closes.
                float scale = ActivitySettingWindow.getFontScale(selectedIndex);
                if (scale != UnitPreferences.getFontScale()) {
                    PreferenceStore.putFloat(UnitPreferences.preferences, "setting_font_scale", scale);
                    EventTracker.onSettingChanged(activity.settingType);
                    android.content.Intent resultIntent = new android.content.Intent();
                    resultIntent.putExtra("SETTING_TYPE", activity.settingType);
                    activity.setResult(273, resultIntent);
                }
                break;

            case 12:
                int currentUnit = WeatherDataSource.getDataSource();
                // Data source values 2, 3, 4 and 1 map to positions 0, 1, 2 and 3; any other value
                // also maps to 0.
                int mappedUnit = 0;
                if (currentUnit == 2) {
                    mappedUnit = 0;
                } else if (currentUnit == 3) {
                    mappedUnit = 1;
                } else if (currentUnit == 4) {
                    mappedUnit = 2;
                } else if (currentUnit == 1) {
                    mappedUnit = 3;
                }

                // A different position, such as 0 while the source is 4, sets
                // alarmPermissionPending and puts that position's source (here 2) into
                // defaultUnit. It then returns without closing.
                if (mappedUnit != selectedIndex) {
                    activity.alarmPermissionPending = true;
                    if (selectedIndex == 0) {
                        activity.defaultUnit = 2;
                    } else if (selectedIndex == 1) {
                        activity.defaultUnit = 3;
                    } else if (selectedIndex == 2) {
                        activity.defaultUnit = 4;
                    } else if (selectedIndex == 3) {
                        activity.defaultUnit = 1;
                    }
                    return;
                }
                // Re-picking the current source clears the pending flag and restores defaultUnit
                // to the stored source.
                activity.alarmPermissionPending = false;
                activity.defaultUnit = currentUnit;
                break;
        }

        // Type 12 stays open even when its choice matches; every other type reaching this point,
        // including ones without a case, closes.
        if (activity.settingType != 12) {
            activity.onBackPressed();
        }
    }
}
