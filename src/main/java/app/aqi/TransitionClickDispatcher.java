/*
 * Routes clicks to one of six actions by kind. These are opening the full AQI map with a
 * shared-element transition, running the constellation action, starting location lookup, choosing
 * or checking the WWO source, clearing the search text and reloading cities, and opening the
 * wind-direction screen for the selected chart item. The payload's type must match the kind, and
 * any kind above 4 expects an ActivityWeatherTrend.
 */
package app.aqi;

import util.DialogKeyPair;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.BaseAqiMapActivity;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.databinding.ActivitySearchBinding;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;
import com.fenvaro.weather.ui.activity.ActivityWindDirection;

import DataModels.CurrentWeather;
import transition.ActivityOptionsBuilder;
import util.ListUtils;

// Click listener that runs the action selected by `kind` on its `payload`.
public final class TransitionClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object payload;

    public TransitionClickDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // AqiMapHolder open-map transition
                AqiMapHolder h = (AqiMapHolder) payload;
                Intent intent = new Intent(h.getContext(), BaseAqiMapActivity.class);

                // The map screen receives the location and theme flag through these extras, keyed
                // LAT, LNG and isLight.
                intent.putExtra("LAT", h.latitude);
                intent.putExtra("LNG", h.longitude);
                intent.putExtra("isLight", h.isLight);

                // Each shared view is paired with its own transition name. Views in the target
                // screen need the same names for the transition to match them.
                DialogKeyPair[] sharedElements = {
                        new DialogKeyPair<>(h.sharedCardView, h.sharedCardView.getTransitionName()),
                        new DialogKeyPair<>(h.sharedMapView, h.sharedMapView.getTransitionName()),
                        new DialogKeyPair<>(h.sharedInfoView, h.sharedInfoView.getTransitionName())
                };
                ActivityOptionsBuilder.ActivityTransitionOptionsBuilder transitionOptionsBuilder =
                        ActivityOptionsBuilder.makeSceneTransition((Activity) h.getContext(), sharedElements);

                h.getContext().startActivity(intent, transitionOptionsBuilder.activityOptions.toBundle());
                break;
            }
            case 1: { // ActivityConstellationBase action
                ActivityConstellationBase a = (ActivityConstellationBase) payload;
                a.onActionClick();
                break;
            }
            case 2: { // ActivityWeatherManageBase start locating
                BaseActivity a = (ActivityWeatherManageBase) payload;
                a.startLocation(true);
                break;
            }
            case 3: { // DailiesFragment WWO source, or failed-source handling
                DailiesFragment c = (DailiesFragment) payload;
                // When WWO has not failed, the click goes to the WWO row's own listener. Otherwise
                // the card is handed to checkFailedSources.
                if (!c.datasourceActivity.isFailedWWO) {
                    c.binding.wwoLayout.callOnClick();
                } else {
                    c.checkFailedSources(c.binding.wwoCard);
                }
                break;
            }
            case 4: { // ActivitySearchLocation search-clear
                ActivitySearchLocation a = (ActivitySearchLocation) payload;
                // Text is cleared only when getText returns a value, but the full city list is
                // reloaded either way.
                if (((ActivitySearchBinding) a.viewBinding).viewSearchTv.getText() != null) {
                    ((ActivitySearchBinding) a.viewBinding).viewSearchTv.getText().clear();
                }
                a.loadAllCities();
                break;
            }
            default: { // ActivityWeatherTrend open wind direction
                ActivityWeatherTrend a = (ActivityWeatherTrend) payload;
                int currentItemIndex = a.rainfallChart.getCurrentItemIndex();
                // The chart's index is checked against hourlyItems, so an empty list, an index of
                // -1 or one past the end opens nothing. With 24 items, indices 0 to 23 pass.
                if (!ListUtils.isEmpty(a.hourlyItems) && currentItemIndex >= 0 && currentItemIndex < a.hourlyItems.size()) {
                    CurrentWeather item = a.hourlyItems.get(currentItemIndex);
                    int currentHour = item.cityId;
                    // The chart marker is the one shared view, under the transition name
                    // wind_dialog.
                    DialogKeyPair[] sharedElements = {
                            new DialogKeyPair<>(a.rainfallMarker, "wind_dialog")
                    };
                    // The selected item's city id and day id are passed, not those of the first
                    // item.
                    ActivityWindDirection.actionStart(a, true, currentHour, item.id, sharedElements);
                }
                break;
            }
        }
    }
}
