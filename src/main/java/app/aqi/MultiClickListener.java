/*
 * Lets one click listener serve several owners, chosen by the integer given at construction. The
 * owner must be of the type the selected case casts to. Case 0 toggles the air-level tips setting
 * on an AqiMapHolder, and case 2 asks a DataRefresher to refresh. Case 3 searches for a city using
 * the text in an ActivitySearchLocation. Any value above 3 scrolls an ActivityWeatherTrend's
 * pressure view back to its start.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.databinding.ActivitySearchBinding;
import com.fenvaro.weather.databinding.ActivityTrendBinding;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import java.lang.ref.Reference;

import airsettings.AqiSettings;
import airsettings.PrefsWriter;
import app.core.AppGlobals;
import refresh.DataRefresher;
import util.ListUtils;

public final class MultiClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick and is fixed for the listener's whole life.
    */
   public final int switching_field;
   public final Object owner;

   public MultiClickListener(int switchingValue, Object owner) {
      this.switching_field = switchingValue;
      this.owner = owner;
   }

   @Override
   public final void onClick(View clickedView) {
      Object owner = this.owner;
      switch(this.switching_field) {
         case 0:
            AqiMapHolder mapOwner = (AqiMapHolder)owner;
            // The value stored is the inverse of the check box's current state. The check box is
            // then handed to updateTipsState to reflect the new setting.
            boolean isChecked = !mapOwner.tipsCheckBox.isChecked();
            Context context;
            Reference contextRef = AqiSettings.contextRef;
            // The context is chosen in the same order as in AqiTabSelectedListener: the settings
            // reference if set, else the application context.
            if (contextRef == null) {
               context = AppGlobals.appContext;
            } else {
               context = (Context)contextRef.get();
            }
            PrefsWriter.putBoolean(context, "tips_air_level", isChecked);
            mapOwner.updateTipsState(mapOwner.tipsCheckBox);
            break;
         case 1:
            String tag = ActivityWeatherManageBase.SHARED_VIEW_START;
            ((ActivityWeatherManageBase)owner).getClass();
            throw null;
         case 2:
            DataRefresher refresher = (DataRefresher)owner;
            refresher.refresh();
            break;
         case 3:
            int requestCode = ActivitySearchLocation.IS_ADD_NEW_LOCATION;
            ActivitySearchLocation activity = (ActivitySearchLocation)owner;
            ActivitySearchBinding binding = (ActivitySearchBinding)activity.viewBinding;
            // The text is trimmed before the empty check, so a query of only spaces shows the
            // empty-search toast instead of searching.
            String query = binding.viewSearchTv.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
               Toast toast = Toast.makeText(activity, activity.getString(R.string.empty_search_query), Toast.LENGTH_SHORT);
               toast.show();
            } else {
               // The keyboard is hidden before fetchCityByName starts the lookup.
               ListUtils.hideKeyboard(activity);
               activity.fetchCityByName(query);
            }
            break;
         default:
            // Keys above 3 land here and reset the pressure scroll to x 0, y 0.
            int unusedFlag = ActivityWeatherTrend.NO_OFFSET;
            ((ActivityTrendBinding)((ActivityWeatherTrend)owner).viewBinding).divPressure.pressureScroll.smoothScrollTo(0, 0);
      }
   }
}
