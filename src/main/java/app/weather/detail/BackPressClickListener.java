/*
 * Click handler for a back control whose behaviour depends on kind. Kind 0 first commits a pending
 * datasource choice on the datasource switch screen and then goes back. Any other kind simply goes
 * back on the font style screen. The activity field must be of the type that its kind expects,
 * because each branch casts it.
 */
package app.weather.detail;

import android.app.Application;
import android.view.View;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityFontStyle;

import fenvaro.lib.weather.weather_data.WeatherDataSource;
import tracking.EventTracker;
import v2.AdsPrefsKey;

public final class BackPressClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;


    public BackPressClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity base = this.activity;
        switch (kind) {
            case 0: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) base;
                int selected = activity.selectedDatasource;
                // -1 means no choice was made, and a choice equal to the current datasourceType
                // needs no switch. Only a real change selects the new source, refreshes the data,
                // logs event 12 and shows an ad.
                if (selected != -1 && selected != activity.datasourceType) {
                    WeatherDataSource.WeatherSourceSelector.select(selected);
                    WeatherDataSource.refresh();
                    EventTracker.log(12);
                    AdsPrefsKey<AdHelper, Application> holder = AdHelper.holder;
                    AdHelper.Provider.get(ApplicationWeatherBase.getInstance()).show(activity);
                }

                // Runs in every kind 0 case, whether or not the datasource changed.
                activity.onBackPressed();
                break;
            }
            default: {
                String str = ActivityFontStyle.TEMP_VALUE;
                ActivityFontStyle activityFontStyle = (ActivityFontStyle) base;
                activityFontStyle.onBackPressed();
            }
            break;
        }
    }
}
