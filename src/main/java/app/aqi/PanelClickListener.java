/*
 * Lets one click listener serve several targets, chosen by the integer given at construction. Case
 * 0 opens the AQI cities list inside an AqiCityPagerFragment. Case 2 opens or retries a weather
 * source card on an HourlyDetailFragment, and case 3 starts ActivityJmaVolcano from a
 * VolcanoHolder. Case 1 sends back to MoonPhaseActivity, and any other value scrolls a
 * TrendChartBinder to its start.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;

import app.weather.callbacks2.TrendChartBinder;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;
import app.weather.holder.VolcanoHolder;
import util.ActivityNavigator;

public final class PanelClickListener implements View.OnClickListener {
   public final int switch_key;
   public final Object target;

   public PanelClickListener(int key, Object target) {
      this.switch_key = key;
      this.target = target;
   }

   @Override
   public final void onClick(View clickedView) {
      Object target = this.target;
      switch(this.switch_key) {
         case 0:
            // Hides the pager's navigation first. The title is set only while the fragment is
            // added, because getString needs an attached context.
            AqiCityPagerFragment fragment = (AqiCityPagerFragment)target;
            fragment.updateNavigationVisibility(false);
            if (fragment.isAdded()) {
               fragment.cityNameView.setText(fragment.getString(R.string.aqi_cities_title));
            }

            // The tag lookup picks between hide-plus-add and replace. Both branches put a new
            // AqiCitiesFragment into aqi_fragment_container, carrying the pager's isDarkTheme
            // under "IS_DARK_THEME".
            Fragment baseAqiMainFragment = fragment.getChildFragmentManager().findFragmentByTag("BaseAqiMainFragment");
            if (baseAqiMainFragment != null) {
               FragmentTransaction transaction = fragment.createAnimatedTransaction();
               // hide the main fragment and add the cities list on top of it; hide() refuses a
               // fragment attached to a manager other than the transaction's.
               transaction.hide(baseAqiMainFragment);

               boolean isDarkTheme = fragment.isDarkTheme;
               AqiCitiesFragment citiesFragment = new AqiCitiesFragment();
               Bundle args = new Bundle();
               args.putBoolean("IS_DARK_THEME", isDarkTheme);
               citiesFragment.setArguments(args);
               transaction.add(R.id.aqi_fragment_container, (Fragment)citiesFragment, (String)null);

               // Adding to the back stack lets a later pop reverse this transaction, which shows
               // the hidden main fragment again. BackKeyListener and ReportClickListener both
               // issue such pops.
               transaction.addToBackStack(null);
               transaction.commit();
            } else {
               // With no main fragment to hide, the cities list goes into the same container
               // through replace instead of add.
               FragmentTransaction transaction = fragment.createAnimatedTransaction();

               boolean isDarkTheme = fragment.isDarkTheme;
               AqiCitiesFragment citiesFragment = new AqiCitiesFragment();
               Bundle args = new Bundle();
               args.putBoolean("IS_DARK_THEME", isDarkTheme);
               citiesFragment.setArguments(args);

               transaction.replace(R.id.aqi_fragment_container, (Fragment)citiesFragment, (String)null);

               transaction.addToBackStack(null);
               transaction.commit();
            }
            break;
         case 1:
            String stringKey = MoonPhaseActivity.KEY_TIME;
            ((MoonPhaseActivity)target).onBackPressed();
            break;
         case 2:
            HourlyDetailFragment binder = (HourlyDetailFragment)target;
            // When the host has not marked this source as failed, the click is forwarded to the
            // layout's own click handler. Otherwise the card is handed to retryFailedSources.
            if (!binder.host.isFailedWB) {
               binder.binding.wbLayout.callOnClick();
            } else {
               binder.retryFailedSources(binder.binding.wbCard);
            }
            break;
         case 3:
            // The holder's item view supplies the context used to start the volcano screen.
            Context context = ((VolcanoHolder)target).itemView.getContext();
            ActivityNavigator.startActivity(context, ActivityJmaVolcano.class);
            break;
         // Keys above 3 reset the chart's scroll view to x 0, y 0.
         default:
            ((TrendChartBinder)target).scrollView.smoothScrollTo(0, 0);
      }
   }
}
