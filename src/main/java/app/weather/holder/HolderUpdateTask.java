/*
 * Runnable posted to perform one deferred action chosen by its kind. For the earthquake card, the
 * load does nothing when no data is bound or when the same location id is already loaded, so the
 * task can be posted repeatedly at little cost. The holder's loaded flag and last city id are
 * shared state between runs: they are written only after the radar is bound and the view is
 * revealed.
 */
package app.weather.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.LocationInfo;


import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

import cards.CardViewHelper;

import push.LogHelper;

import radar.RadarHolder;

/**
 * The action depends on kind. For 0, target must be an EarthquakeHolder, whose card is loaded. Any
 * other kind needs a DefaultAnalyticsCollector target, which is released. A mismatched target throws
 * ClassCastException.
 */
public final class HolderUpdateTask implements Runnable {
    /**
     * Selects the branch in run: 0 loads the earthquake card, and every other value releases.
     */
    public final int kind;
    public final Object target;

    public HolderUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                EarthquakeHolder holder = (EarthquakeHolder) target;

                // Returns silently when nothing is bound; the pending progress state is left as it
                // is.
                if (holder.boundData == null) return;

                WeatherData weatherData = holder.boundData.getWeatherData();
                if (weatherData == null) return;

                LocationInfo locationInfo = weatherData.locationInfo;

                // The location id identifies the city and is the key passed to the radar's bind.
                int quakeId = locationInfo.id;

                // Skips work already done. With lastCityId 12 and loaded true, id 12 returns here,
                // while id 15 or a holder that was never loaded carries on.
                if (holder.lastCityId == quakeId && holder.loaded) return;

                LogHelper.debug("bindCard: ", quakeId, "BaseHolderMainEarthquak");

                // Binds the shared earthquake radar for this city into this holder's layout.
                RadarHolder.earthquake.bind(quakeId, ((BaseLayoutMainHolderEarthQuakeBinding) holder.binding).earthQuakeLayout);

                // Styling is applied before the fade-in, so the layout appears already styled.
                CardViewHelper.applyStyle(((BaseLayoutMainHolderEarthQuakeBinding) holder.binding).earthQuakeLayout, -1);

                ((BaseLayoutMainHolderEarthQuakeBinding) holder.binding).earthQuakeLayout.animate().alpha(1.0f).setDuration(300).start();

                ((BaseLayoutMainHolderEarthQuakeBinding) holder.binding).earthQuakePb.setVisibility(View.GONE);

                // These two fields are set last, so an exception in the view work leaves the
                // holder eligible for another load attempt.
                holder.loaded = true;

                holder.lastCityId = quakeId;
                break;
            }
            // Covers every kind other than 0; the cast throws if the target is of another type.
            default: {
                // The player's analytics collector: sends its release event, then releases its listeners.
                ((DefaultAnalyticsCollector) target).release();
                break;
            }
        }
    }
}
