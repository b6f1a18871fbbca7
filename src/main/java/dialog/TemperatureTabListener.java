package dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class TemperatureTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public TemperatureTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        int d = tab.d;
        // Persists tab.d as the temperature unit index, notifies radarListener so the radar can
        // reread units, then marks the owner changed.
        PreferenceStore.putInt(UnitPreferences.application, "setting_temperature_unit", d);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            listener.onUnitChanged();
        }

        this.owner.changed = true;
    }

    @Override
    public final void b(TabLayout.Tab tab) {
    }
}
