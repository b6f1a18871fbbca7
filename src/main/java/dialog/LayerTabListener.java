/*
 * Keeps the stored radar layer in step with the layer tab strip of RadarSettingDialog. Selecting a
 * tab saves the layer key for its position under go_layer, retitles the section, whitens that
 * tab's icon and calls onLayerChanged; unselecting tints the old icon back. The owner's binding
 * must already be set, which holds because the listener is attached at the end of onViewCreated.
 */
package dialog;

import com.fenvaro.weather.R;
import android.graphics.drawable.Drawable;

import ads.UnitPreferences;
import ads.PreferenceStore;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A listener for selecting a radar layer.
 */
public final class LayerTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public LayerTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    /**
     * Stores the layer key for d, then retitles the section with that layer's name. It tints the
     * tab icon -1 (opaque white ARGB); onTabUnselected() tints it back to black.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        String layer;
        int d = tab.getPosition();
        // The position becomes a key through UnitPreferences, so the tab order in
        // RadarSettingDialog must match what getLayerKey and getLayerNameRes expect.
        layer = UnitPreferences.getLayerKey(d);
        PreferenceStore.putString(UnitPreferences.application, "go_layer", layer);
        String string = this.owner.getString(R.string.radar_layer);
        StringBuilder str = new StringBuilder();
        str.append(string);
        str.append(" (");
        str.append(this.owner.getString(UnitPreferences.getLayerNameRes(d)));
        str.append(")");
        this.owner.binding.layerTitle.setText(str.toString());
        TabLayout.Tab tabAt = this.owner.binding.layerTabLayout.getTabAt(d);
        if (tabAt != null) {
            Drawable drawable = tabAt.getIcon();
            if (drawable != null) {
                drawable.setTint(-1);
            }
        }

        // The key is saved before onLayerChanged runs, so the radar reads the new layer; a null
        // radarListener only skips the notice.
        GoWeatherRadarLayout.SettingsCallback listener = this.owner.radarListener;
        if (listener != null) {
            listener.onLayerChanged();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int d = tab.getPosition();
        TabLayout.Tab tabAt = this.owner.binding.layerTabLayout.getTabAt(d);
        if (tabAt != null) {
            Drawable drawable = tabAt.getIcon();
            if (drawable != null) {
                drawable.setTint(-16777216);
            }
        }

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
