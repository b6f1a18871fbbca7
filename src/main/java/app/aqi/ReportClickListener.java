/*
 * Lets one click listener serve several targets, chosen by the integer given at construction. Case
 * 0 acts as the back button of an AqiCityPagerFragment. Case 2 opens or retries the WWO source
 * card on an HourlyDetailFragment, and case 3 starts ActivityJmaReport from a JmaReportHolder.
 * Case 1 sends back to ActivityJmaReportBase, and any other value sends back to
 * ActivityWindDirection.
 */
package app.aqi;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.ui.activity.ActivityWindDirection;

import java.util.ArrayList;

import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;
import app.core.AppGlobals;
import DataModels.LocationInfo;
import app.weather.holder.JmaReportHolder;
import util.ActivityNavigator;

public final class ReportClickListener implements View.OnClickListener {
   public final int switch_flag;
   public final Object target;

   public ReportClickListener(int switchFlag, Object target) {
      this.switch_flag = switchFlag;
      this.target = target;
   }

   @Override
   public final void onClick(View clickedView) {
      Object target = this.target;
      switch(this.switch_flag) {
         case 0:
            AqiCityPagerFragment pagerFragment = (AqiCityPagerFragment)target;

            try {
               int backStackSize = pagerFragment.getChildFragmentManager().getBackStackEntryCount();

               // With more than one child back-stack entry, one entry is popped and the city title
               // and navigation are restored. With 0 or 1 entries, the press goes to the activity
               // instead. For example, a count of 2 pops down to 1, while a count of 1 calls the
               // activity's onBackPressed.
               if (backStackSize > 1) {
                  FragmentManager fragManager = pagerFragment.getChildFragmentManager();
                  fragManager.popBackStack();
                  // The name is looked up by the pager's cityId; if the lookup returns null, the
                  // current title stays.
                  LocationInfo locationInfo = AppGlobals.helper.getCityData(pagerFragment.cityId);
                  if (locationInfo != null) {
                     pagerFragment.cityNameView.setText(locationInfo.cityName);
                  }

                  pagerFragment.updateNavigationVisibility(true);
               } else if (pagerFragment.getActivity() != null) {
                  pagerFragment.getActivity().onBackPressed();
               }
            } catch (Exception e) {
               // Any Exception from the pop or the lookup is printed and swallowed.
               e.printStackTrace();
            }
            break;
         case 1:
            int reportFlag = ActivityJmaReportBase.defaultFlag;
            ((ActivityJmaReportBase)target).onBackPressed();
            break;
         case 2:
            HourlyDetailFragment binder = (HourlyDetailFragment)target;
            // Works like PanelClickListener case 2, but for the WWO source: click the layout
            // normally, or retry the card after a failure.
            if (!binder.host.isFailedWWO) {
               binder.binding.wwoLayout.callOnClick();
            } else {
               binder.retryFailedSources(binder.binding.wwoCard);
            }
            break;
         case 3:
            // The holder's item view supplies the context used to start the report screen.
            Context context = ((JmaReportHolder)target).itemView.getContext();
            ActivityNavigator.startActivity(context, ActivityJmaReport.class);
            break;
         default:
            // Any key other than 0 to 3 treats the target as an ActivityWindDirection.
            int windFlag = ActivityWindDirection.defaultFlag;
            ((ActivityWindDirection)target).onBackPressed();
      }
   }
}
