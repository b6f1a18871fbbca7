/*
 * Lets one click listener serve several targets, chosen by the integer given at construction. Case
 * 0 selects map type 0 on an AqiMapHolder, the mirror of AqiToggleClickListener with the buttons
 * reversed. Case 2 opens ActivityWeatherEarthquake. Case 1 sends back to ActivityWeatherRadarBase,
 * and any other value sends back to ActivityWeatherWidget.
 */
package app.aqi;

import android.content.Context;
import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;

import airsettings.AqiSettings;
import app.weather.holder.EarthquakeHolder;
import map.MapController;
import util.ActivityNavigator;

public final class NavClickListener implements View.OnClickListener {
   public final int switch_type;
   public final Object target;

   public NavClickListener(int switchType, Object target) {
      this.switch_type = switchType;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      Object target = this.target;
      switch(this.switch_type) {
         case 0:
            AqiMapHolder holder = (AqiMapHolder)target;
            // Does nothing when the primary button is already checked. Otherwise it clears the
            // controller and loaded ids, reloads currentData, and schedules a CleanupRunnable 500
            // ms later when a map exists.
            if (!holder.primaryTypeButton.isChecked()) {
               holder.primaryTypeButton.setChecked(true);
               holder.secondaryTypeButton.setChecked(false);
               AqiSettings.setMapType(0);
               MapController controller = holder.mapController;
               if (controller != null) {
                  controller.clear();
               }

               if (holder.loadedIds != null) {
                  holder.loadedIds.clear();
               }

               holder.loadData(holder.currentData);
               if (holder.map != null) {
                  holder.postDelayed(new CleanupRunnable(0, holder), 500L);
               }
            }
            break;
         case 1:
            int radarFlag = ActivityWeatherRadarBase.defaultMode;
            ((ActivityWeatherRadarBase)target).onBackPressed();
            break;
         case 2:
            // The context comes from the holder's item view, so the earthquake screen starts from
            // whatever context hosts that row.
            Context ctx = ((EarthquakeHolder)target).itemView.getContext();
            ActivityNavigator.startActivity(ctx, ActivityWeatherEarthquake.class);
            break;
         // Any key other than 0, 1 or 2 treats the target as an ActivityWeatherWidget.
         default:
            int widgetFlag = ActivityWeatherWidget.defaultFlag;
            ((ActivityWeatherWidget)target).onBackPressed();
      }
   }
}
