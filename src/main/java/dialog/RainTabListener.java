/*
 * Saves the rain unit picked in RadarSettingDialog's rain tabs and tells the radar to refresh; it
 * does not set owner.changed.
 */
package dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class RainTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public RainTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        // Position 0 is in and 1 is mm, the tab order; onViewCreated reads setting_rain_unit back
        // with default 0 to preselect.
        int d = tab.getPosition();
        // Persists tab.getPosition() as the rain unit index. The write happens before radarListener is
        // notified, so the radar sees the new unit.
        PreferenceStore.putInt(UnitPreferences.application, "setting_rain_unit", d);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            // A null radarListener just skips the refresh; the value is already saved.
            listener.onUnitChanged();
        }

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
