package dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class HeightTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public HeightTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        // Height is stored as the tab's text, a string, not as an index. b must hold a String
        // or the cast throws.
        String b = (String) tab.getText();
        PreferenceStore.putString(UnitPreferences.application, "go_height", b);
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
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
