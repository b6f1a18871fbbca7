package dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class RainTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public RainTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        int d = tab.d;
        // Persists tab.d as the rain unit index. The write happens before radarListener is
        // notified, so the radar sees the new unit.
        PreferenceStore.putInt(UnitPreferences.application, "setting_rain_unit", d);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            listener.onUnitChanged();
        }

    }

    @Override
    public final void b(TabLayout.Tab tab) {
    }
}
