/*
 * Saves the tab chosen in a TabLayout as the air map style and redraws the map with it. Choosing
 * the style that is already stored does nothing. Otherwise the tab position is written under
 * "air_map_style", the holder reloads its style, and, if a map exists, a CleanupRunnable is posted
 * to the holder to run 500 ms later.
 */
package app.aqi;

import android.content.Context;

import com.fenvaro.air.ui.AqiMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

import airsettings.AqiSettings;
import airsettings.PrefsWriter;
import app.core.AppGlobals;

public final class AqiTabSelectedListener implements TabLayout.OnTabSelectedListener {
   public final AqiMapHolder holder;

   public AqiTabSelectedListener(AqiMapHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      int currentPosition = AqiSettings.getMapStyle();
      int selectedPosition = tab.getPosition();
      // Tab positions are compared directly with the stored style, so tab index 2 stands for style
      // 2.
      if (currentPosition == selectedPosition) {
         return;
      }

      Context context;
      Reference contextRef = AqiSettings.contextRef;
      // The context comes from AqiSettings.contextRef when that reference is set, and from the
      // application context otherwise.
      if (contextRef == null) {
         context = AppGlobals.appContext;
      } else {
         context = (Context)contextRef.get();
      }
      PrefsWriter.putInt(context, selectedPosition, "air_map_style");

      AqiMapHolder holder = this.holder;
      holder.reloadStyle();
      if (holder.map != null) {
         holder.postDelayed(new CleanupRunnable(0, holder), 500L);
      }
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }
}
