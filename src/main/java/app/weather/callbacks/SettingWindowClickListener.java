/*
 * Handles the confirm action of a shared settings window, branching on its settingType. Type 2
 * walks the daily-push permission chain, type 16 stores a changed radar choice, and type 12
 * applies a new weather data source with tracking, an optional interstitial ad and a data reload.
 * Every other type just closes the window. The handler reads state kept by the activity
 * (settingType, radarOption, dataSource, dataSourceChanged) and writes preferences and the
 * data-source selection.
 */
package app.weather.callbacks;

import android.app.Application;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import ads.PreferenceStore;
import ads.UnitPreferences;
import tracking.EventTracker;
import v2.AdsPrefsKey;

public final class SettingWindowClickListener implements View.OnClickListener {
    public final ActivitySettingWindowBase activity;

    public SettingWindowClickListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Permissions are checked one per click, exact alarms first and then overlay drawing; the
        // push time is saved only once both are granted, and this path never closes the window.
        if (this.activity.settingType == 2) {
            if (!ActivitySettingWindowBase.hasExactAlarmPermission(this.activity)) {
                ActivitySettingWindowBase.requestAlarmPermission(this.activity);
            } else if (!Settings.canDrawOverlays(this.activity)) {
                this.activity.startOverlayPermissionRequest(259);
            } else {
                this.activity.saveDailyPushTime();
            }
        } else if (this.activity.settingType == 16) {
            // The radar preference is written, and the change tracked, only when the choice
            // differs from the stored one; the window closes either way.
            if (UnitPreferences.getRadarType() != this.activity.radarOption) {
                PreferenceStore.putInt(UnitPreferences.preferences, "radar_type", this.activity.radarOption);
                EventTracker.onSettingChanged(this.activity.settingType);
            }
            this.activity.onBackPressed();
        } else if (this.activity.settingType == 12) {
            if (this.activity.dataSourceChanged) {
                // If shouldShowIcon holds, the chosen dataSource equals any id in getOptionIds,
                // and hasPurchased is false, refreshData runs and the method returns early, so the
                // source is not applied and the window stays open.
                if (this.activity.shouldShowIcon() && this.activity.getOptionIds() != null && this.activity.getOptionIds().length > 0) {
                    for (int i = 0; i < this.activity.getOptionIds().length; i++) {
                        if (this.activity.dataSource == this.activity.getOptionIds()[i] && !UnitPreferences.hasPurchased()) {
                            this.activity.refreshData();
                            return;
                        }
                    }
                }
                if (this.activity.dataSource == 1) {
                    new Pair<>("Datasource", "DATASOURCE_ACCU_WEATHER");
                } else if (this.activity.dataSource == 2) {
                    new Pair<>("Datasource", "DATASOURCE_WORLD_WEATHER_ONLINE");
                } else if (this.activity.dataSource == 3) {
                    new Pair<>("Datasource", "DATASOURCE_WEATHER_BIT");
                } else {
                    new Pair<>("Datasource", "DATASOURCE_OPEN_WEATHER");
                }
                EventTracker.onDataSourceChanged();
                // The interstitial is requested only when the user has neither purchased nor
                // removed ads.
                if (!(UnitPreferences.hasPurchased() || UnitPreferences.isAdsRemoved())) {
                    ApplicationWeatherBase application = ApplicationWeatherBase.getInstance();
                    AdsPrefsKey<AdHelper, Application> holder = AdHelper.instanceHolder;
                    AdHelper.Companion.getInstance(application).showInterstitialAd(this.activity);
                }
                // The source is selected before reloadData, so the reload uses the new source;
                // result code 274 is set only on this changed-source path, which lets the caller
                // tell it apart.
                WeatherDataSource.WeatherSourceSelector.select(this.activity.dataSource);
                WeatherDataSource.reloadData();
                this.activity.setResult(274);
            }
            this.activity.onBackPressed();
        } else {
            this.activity.onBackPressed();
        }
    }
}
