/*
 * Switches the air map to type 1 when the secondary type button is clicked while it is not already
 * checked. It flips both buttons, stores the type, clears the map controller and the loaded ids,
 * and reloads from the holder's current data. When a map exists, a CleanupRunnable follows 500 ms
 * later.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;

import airsettings.AqiSettings;
import map.MapController;

public final class AqiToggleClickListener implements View.OnClickListener {
   public final AqiMapHolder holder;

   public AqiToggleClickListener(AqiMapHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      AqiMapHolder holder = this.holder;

      // Any Exception thrown by these steps is printed and swallowed, so a failed switch leaves
      // the view running.
      try {
         // Clicking an already checked secondary button changes nothing.
         if (!holder.secondaryTypeButton.isChecked()) {
            holder.primaryTypeButton.setChecked(false);
            holder.secondaryTypeButton.setChecked(true);
            AqiSettings.setMapType(1);
            MapController controller = holder.mapController;
            if (controller != null) {
               controller.clear();
            }

            // The controller and the id set are both cleared before loadData, so the reload runs
            // after the old map contents are removed.
            if (holder.loadedIds != null) {
               holder.loadedIds.clear();
            }

            holder.loadData(holder.currentData);
            if (holder.map != null) {
               holder.postDelayed(new CleanupRunnable(0, holder), 500L);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
