/*
 * One click listener whose type chooses both the action and the class that target is cast to, so a
 * target of the wrong class throws ClassCastException. Type 0 switches the daily chart between the
 * average and max/min modes, and type 1 launches a city-data coroutine. Types 2 and 3 and any
 * unknown type send a back press, type 4 selects data source 3, and type 5 opens city selection on
 * the map.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.base.ui.activity.ActivityBackgroundAlphaBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.map_select_city.SelectCityFromGoogleMapActivity;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.citydata.CityDataCoroutineHolder;
import app.citydata.CityDataCoroutineHolder.CityDataFetchCoroutine;
import app.coroutines.CoroutineScopes;
import forecast.ui.ForecastAdapter;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                AqiDailyHolder holder = (AqiDailyHolder) target;
                ForecastAdapter forecastAdapter = holder.adapter;
                // XOR flips the flag. The "curve" payload lets rows that are already bound take a
                // partial update, and the label then names the mode now active.
                forecastAdapter.curveEnabled ^= true;
                forecastAdapter.notifyItemRangeChanged(0, forecastAdapter.getItemCount(), "curve");
                if (holder.adapter.curveEnabled) {
                    holder.modeLabel.setText("AVG");
                } else {
                    holder.modeLabel.setText("MAX & MIN");
                }
            }
            break;
            case 1: {
                CityDataCoroutineHolder holder = (CityDataCoroutineHolder) target;
                // Launched in the scope tied to the holder with the default start, so it is
                // scheduled at once.
                BuildersKt.launch(CoroutineScopes.scopeOf(holder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityDataFetchCoroutine(holder, null));
            }
            break;
            case 2: {
                ((ActivityBackgroundAlphaBase) target).onBackPressed();
            }
            break;
            case 3: {
                ((ActivityWeatherDataSourceBase) target).onBackPressed();
            }
            break;
            case 4: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
                // The field is set before updateRadioChecked so that the refresh sees the new
                // choice.
                activity.selectedDatasource = 3;
                activity.updateRadioChecked();
            }
            break;
            case 5: {
                ActivityManagerLocation17 activity = (ActivityManagerLocation17) target;
                SelectCityFromGoogleMapActivity.startAction(activity, 16, 17);
            }
            break;
            // Any type other than 0 to 5 lands here and is cast to ActivityWeatherRadar.
            default: {
                ((ActivityWeatherRadar) target).onBackPressed();
            }
            break;
        }
    }
}
