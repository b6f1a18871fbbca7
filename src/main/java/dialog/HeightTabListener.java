package dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class HeightTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public HeightTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        // Height is stored as the tab's b value, a string, not as an index. b must hold a String
        // or the cast throws.
        String b = (String) tab.b;
        PreferenceStore.putString(UnitPreferences.application, "go_height", b);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            listener.onUnitChanged();
        }

    }

    @Override
    public final void b(TabLayout.Tab tab) {
    }
}
