/*
 * Runs one of seven click actions, chosen by kind, across weather screens. Kind 0 selects the
 * first AQI daily entry, and kind 1 shows an alarm-permission dialog. Kind 2 applies the data
 * source chosen in a radio group and closes the screen. Kind 3 marks datasource 4 as selected, and
 * kind 4 opens location search unless the location limit is reached. Kind 5 retries the radar
 * page. Any other kind opens the AQI screen from a card holder.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.databinding.ActivityManagerBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;
import app.weather.holder.AqiCardHolder;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import tracking.EventTracker;
import fragments.InfoFragment;
import helper.ActivityHelper;
import util.ActivityNavigator;

public final class WeatherClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Target of the chosen action, cast inside each branch to the type that branch needs.
     */
    public final Object owner;

    public WeatherClickListener(int kind, Object owner)
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        int i;
        switch (this.kind)
        {
            case 0:
                AqiDailyHolder holder = (AqiDailyHolder )this.owner;
                // With no dataMap, the click does nothing. Otherwise the entry stored at key 0
                // becomes the adapter's selection and data before the holder refreshes.
                if (holder.dataMap != null) {
                    holder.adapter.setSelection(0, holder.dataMap.get(0));
                    holder.refresh();
                }
                break;
            case 1:
                // Only a title and a message are set on the dialog; this branch adds no buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(((InfoFragment)this.owner).requireActivity());
                builder.setTitle(R.string.title_set_alarm_permission);
                builder.setMessage(R.string.msg_set_alarm_permission);
                builder.show();
                break;
            case 2:
                i = ActivityWeatherDataSourceBase.DEFAULT_CODE;
                ActivityWeatherDataSourceBase base = (ActivityWeatherDataSourceBase)this.owner;
                // When isReady fails, only a toast is shown and the screen stays open.
                if (ActivityHelper.isReady(base)) {
                    // i starts at selectedIndex, so if no radio button is checked, nothing is
                    // treated as changed. With the second button checked, the loop stops at j = 1
                    // and i becomes 1.
                    i = base.selectedIndex;
                    for (int j = 0; j < ((ActivityWeatherDataSourceBinding)base.viewBinding).settingRadioGroup.getChildCount(); j++) {
                        if (((RadioButton)((ActivityWeatherDataSourceBinding)base.viewBinding).settingRadioGroup.getChildAt(j)).isChecked()) {
                            i = j;
                            break;
                        }
                    }
                    // The source is only written when the checked index differs from
                    // selectedIndex. The indexes map to sources as 0→2, 1→3, 2→4 and 3→1.
                    if (i != base.selectedIndex) {
                        if (i == 0) {
                            base.dataSource = 2;
                        } else if (i == 1) {
                            base.dataSource = 3;
                        } else if (i == 2) {
                            base.dataSource = 4;
                        } else  if (i == 3) {
                            base.dataSource = 1;
                        }
                        // An ad is shown only when ads have not been removed and the user is not a
                        // VIP.
                        if (!UnitPreferences.isAdsRemoved() && !UnitPreferences.isVipUser()) {
                            AdHelper.Companion
                                    .get(ApplicationWeatherBase.getInstance())
                                    .showAd(base);
                        }
                        // The new source is set before the refresh and before both tracking calls.
                        WeatherDataSource.WeatherSourceSelector.setSource(base.dataSource);
                        WeatherDataSource.refresh();
                        EventTracker.sendUpdate();
                        EventTracker.sendEvent(12);
                    }
                    // Runs whether or not the source changed, so confirming an unchanged choice
                    // still closes the screen.
                    base.finish();
                } else {
                    // A failure while showing the toast is caught and printed, so it does not
                    // propagate out of the click.
                    try {
                        Toast.makeText(base, base.getString(R.string.toast_permission_required), Toast.LENGTH_SHORT).show();
                    } catch ( Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 3:
                ActivitySwitchDatasourceBase switchBase = (ActivitySwitchDatasourceBase) this.owner;
                // Source 4 is stored before updateRadioChecked, so the radio buttons reflect the
                // new value.
                switchBase.selectedDatasource = 4;
                switchBase.updateRadioChecked();
                break;
            case 4:
                String s = ActivityManagerLocation17.SHARED_VIEW_START;
                ActivityManagerLocation17 location = (ActivityManagerLocation17)this.owner;
                // At 10 or more locations, only a toast is shown. With 9 or fewer, the search
                // screen opens. The breaks inside both try and catch end this case.
                if (WeatherDataSource.getLocations().size() >= 10) {
                    try {
                        Toast.makeText(location, location.getString(R.string.toast_city_limit), Toast.LENGTH_LONG).show();
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                } else {
                    // Opens search with request code 16 and a shared-element transition. The back
                    // button and the search layout are each paired with their own transition
                    // names.
                    location.startActivityForResult(
                            new Intent(location, ActivitySearchLocation.class),
                            16,
                            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(location,
                                    new androidx.core.util.Pair<>(
                                            ((ActivityManagerBinding)location.viewBinding).titleView.btnBack,
                                            ((ActivityManagerBinding)location.viewBinding).titleView.btnBack.getTransitionName()
                                    ),
                                    new androidx.core.util.Pair<>(
                                            ((ActivityManagerBinding)location.viewBinding).layoutViewSearch,
                                            ((ActivityManagerBinding)location.viewBinding).layoutViewSearch.getTransitionName()
                                    )
                            ).toBundle());
                }
                break;
            case 5:
                ActivityWeatherRadar radar = (ActivityWeatherRadar)this.owner;
                // With no stored HTML, the radar is loaded again from radarInfo. Otherwise the
                // stored page is redisplayed: the error view is hidden, and the loading view and
                // web view are shown.
                if (TextUtils.isEmpty(radar.radarHtml)) {
                    radar.loadRadar(radar.radarInfo);
                } else {
                    radar.errorView.setVisibility(View.GONE);
                    radar.loadingView.setVisibility(View.VISIBLE);
                    radar.radarWebView.setVisibility(View.VISIBLE);
                    // The page is loaded as UTF-8 HTML with no base URL and no history URL.
                    radar.radarWebView.loadDataWithBaseURL(null, radar.radarHtml, "text/html", "utf-8", null);
                }
                break;
            default:
                // Every kind above 5 lands here, and the AQI screen is started from the card
                // holder's item view context.
                ActivityNavigator.start(((AqiCardHolder)this.owner).itemView.getContext(), ActivityWeatherAqi.class);
                break;
        }
    }
}
