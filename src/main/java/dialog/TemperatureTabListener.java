/*
 * Saves the temperature unit picked in RadarSettingDialog's tabs, tells the radar to refresh and
 * marks the dialog changed.
 */
package dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class TemperatureTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public TemperatureTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        // Position 0 is ℃ and 1 is ℉, the order onViewCreated adds them before selecting from
        // getTemperatureUnit; choosing ℉ stores 1.
        int d = tab.getPosition();
        // Persists tab.getPosition() as the temperature unit index, notifies radarListener so the radar can
        // reread units, then marks the owner changed.
        PreferenceStore.putInt(UnitPreferences.application, "setting_temperature_unit", d);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            listener.onUnitChanged();
        }

        // Set after the notice, and even when radarListener is null.
        this.owner.changed = true;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
