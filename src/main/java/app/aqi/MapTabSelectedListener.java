/*
 * Stores the selected tab position as the air map style, reapplies the style on the
 * AqiFullMapHolder, and reposts the holder's map task while its dialog exists. Unselecting or
 * reselecting a tab does nothing.
 */
package app.aqi;

import android.content.Context;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

import app.core.AppGlobals;
import airsettings.AqiSettings;
import airsettings.PrefsWriter;

public final class MapTabSelectedListener implements TabLayout.OnTabSelectedListener
{
    public final AqiFullMapHolder holder;

    public MapTabSelectedListener(AqiFullMapHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // When the tab matches the stored style, the method returns early, with no write and no
        // restyle.
        if (AqiSettings.getMapStyle() == tab.getPosition()) {
            return;
        }
        Reference reference = AqiSettings.contextRef;
        // The context is taken from contextRef when that is set, otherwise from appContext. The
        // new position is written before applyMapStyle runs.
        PrefsWriter.putInt(reference == null ? AppGlobals.appContext : (Context) reference.get(), tab.getPosition(), "air_map_style");
        int i = AqiFullMapHolder.DEFAULT_CODE;
        this.holder.applyMapStyle();
        if (this.holder.dialog != null) {
            this.holder.postDelayed(new MapTaskRunner(0, this.holder), 500L);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
