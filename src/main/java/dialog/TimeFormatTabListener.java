/*
 * Saves the 12- or 24-hour choice from RadarSettingDialog's time tabs as a boolean, tells the
 * radar to refresh and marks the dialog changed.
 */
package dialog;

import ads.PreferenceStore;
import ads.UnitPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TimeFormatTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public TimeFormatTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A position of 1 stores true, anything else stores false. This agrees with RadarSettingDialog,
        // which selects index 1 when is24HourFormat is true.
        boolean z = tab.getPosition() == 1;
        // Unlike the unit listeners this writes a boolean, not an index: tapping 24h writes true,
        // 12h writes false.
        PreferenceStore.putBoolean(UnitPreferences.application, "SETTING_TIME_FORMAT_24", z);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            listener.onUnitChanged();
        }

        // Set even when radarListener is null.
        this.owner.changed = true;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
