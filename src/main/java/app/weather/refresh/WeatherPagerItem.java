/*
 * Drives one page of the city weather pager: a pull-to-refresh view wrapping a vertical card list
 * whose adapter holds a model object keyed by city id. refreshOrLoad decides between redrawing the
 * cached data and loadWeatherData, which asks expired data to update and marks the city as
 * updating in WeatherNotifier. The Updater, registered once per page, receives the results. It
 * rebuilds the page model and pushes the new data to the activity, notification, radar observer
 * and widgets.
 */
package app.weather.refresh;

import com.fenvaro.weather.R;
import android.animation.ValueAnimator;
import android.view.View;

import app.weather.adapters.MainCardAdapter;
import ads.UnitPreferences;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.databinding.LayoutWeatherMainPagerItemBinding;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.widget.refreshview.MyScrollRefreshView;
import com.fenvaro.weather.widget.refreshview.OffsetUpdateListener;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.lang.ref.WeakReference;
import java.util.Objects;

import notification.NotificationScheduler;
import observers.RadarLayerObserver;

import widget.WeatherWidgetProvider;

public final class WeatherPagerItem {
    /**
     * Held weakly; scrollToEnd$lambda$8 skips its work once the activity has been collected.
     */
    public final WeakReference<ActivityWeatherMain> activityRef;
    public final View view;
    public final MyScrollRefreshView refreshView;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final MainCardAdapter adapter;
    /**
     * The index this page uses with the activity's getSelectedWeatherData and setView calls;
     * Updater copies it when it is created.
     */
    public int cityIndex;
    /**
     * Read and cleared by Updater.onUpdateSucceed to force one extra reload of the page.
     */
    public boolean needsRefresh = false;
    public boolean autoLoad = true;
    public Updater updateCallback;
    /**
     * The last computed scroll offset, reused when the first item cannot be measured.
     */
    public int scrollOffset;
    /** True from a pull-to-refresh until refreshCallback. */
    public boolean refreshing;

    public WeatherPagerItem(ActivityWeatherMain activity, View view, int index) {
        this.activityRef = new WeakReference<>(activity);
        this.view = view;
        this.cityIndex = index;
        LayoutWeatherMainPagerItemBinding.bind(view);
        this.refreshView = (MyScrollRefreshView)view.findViewById(R.id.pager_refresh_view);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.pager_recycler_view);
        // The refresh view needs the list and an animator starting at 0 to 0; each animation tick
        // is applied through OffsetUpdateListener.
        this.refreshView.recyclerView = this.recyclerView;
        this.refreshView.dragAnimator = ValueAnimator.ofInt(0, 0);
        this.refreshView.dragAnimator.addUpdateListener(new OffsetUpdateListener(this.refreshView));
        this.refreshView.setCallback(this.refreshView.scrollCallback);
        // Orientation 1 gives a vertical list, not reversed.
        this.layoutManager = new LinearLayoutManager(activity, 1, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Eighteen cached views cover positions 0 to 17, the positions this class rebinds.
        this.recyclerView.setItemViewCacheSize(18);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(1048576);
        this.adapter = new MainCardAdapter(this.activityRef, new WeakReference<>(this));
        Math.random();
        Math.random();
        this.recyclerView.setAdapter(this.adapter);
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        this.refreshView.setOnRefreshListener(new RefreshHandle(this));
        this.recyclerView.addOnScrollListener(new ScrollTracker(this));
    }

    /**
     * Runs 2 s after updateWeatherDataDelayed and rebinds position 17, which the 0–16 range update
     * there does not cover.
     */
    public static final void scrollToEnd$lambda$8(WeatherPagerItem this$0) {
        ActivityWeatherMain activity = this$0.activityRef.get();
        if (activity != null) {
            RecyclerView.Adapter currentAdapter = this$0.recyclerView.getAdapter();
            if (currentAdapter != null) {
                currentAdapter.notifyItemChanged(17);
            }

            activity.scrollDynamicText(false, 800);
        }
    }

    /**
     * Returns the list's vertical scroll, capped at MAX_SCROLL_Y_LIMIT, and caches it in
     * scrollOffset.
     */
    public final int computeScrollY() {
        int firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
        // Once the first card has scrolled out of view, the page counts as scrolled to the limit.
        if (firstVisiblePosition > 0) {
            return ActivityWeatherMain.MAX_SCROLL_Y_LIMIT;
        } else {
            View holder = this.layoutManager.findViewByPosition(firstVisiblePosition);
            if (holder != null) {
                int childHeight = holder.getHeight();
                // An unmeasured view with height 0 keeps the previous cached offset.
                if (childHeight != 0) {
                    // The first visible position is 0 here, so the offset is minus the view's top;
                    // for example, a top of -120 gives 120.
                    this.scrollOffset = firstVisiblePosition * childHeight - holder.getTop();
                }

                // Logs the item height and the resulting offset
                android.util.Log.d("WeatherMainPagerItem", "getScrollY: " + childHeight + "   " + this.scrollOffset);
            }

            return Math.min(this.scrollOffset, ActivityWeatherMain.MAX_SCROLL_Y_LIMIT);
        }
    }

    /**
     * Creates an empty model on first use so that callers get a non-null object.
     */
    public final model.WeatherData getDisplayState() {
        if (this.adapter == null) {
            return null;
        } else {
            if (this.adapter.weatherInfo == null) {
                MainCardAdapter cardAdapter = this.adapter;
                cardAdapter.weatherInfo = new model.WeatherData();
            }

            return this.adapter.weatherInfo;
        }
    }

    /**
     * Acts only when needsRefresh is false: it redraws the cached data, schedules a RefreshRetry
     * and returns true. When needsRefresh is true it does nothing and returns false, so
     * refreshOrLoad falls back to loadWeatherData.
     */
    public final boolean refreshData(boolean needsRefresh) {
        boolean result = false;
        if (!needsRefresh) {
            result = true;
            this.notifyAllItemsChanged();
            MainCardAdapter cardAdapter = this.adapter;
            if (cardAdapter != null) {
                cardAdapter.refreshType(12, "REFRESH_RADAR");
            }

            this.activityRef.get().setViewWeatherDataWithoutUpdate(this.cityIndex);
            // Calls scrollDynamicText(true, 0) only when the list sits at the top.
            if (this.computeScrollY() == 0) {
                this.activityRef.get().scrollDynamicText(true, 0);
            }

            this.recyclerView.postDelayed(new RefreshRetry(this), 2000L);
        }

        return result;
    }

    public final boolean hasWeatherAlerts() {
        WeatherData weatherData = this.activityRef.get().getSelectedWeatherData(this.cityIndex);
        // True when the selected data exists and reports any expired flag within mask 328.
        return weatherData != null && weatherData.getExpiredFlags(328) > 0;
    }

    /**
     * Replaces the adapter model with a fresh one that holds only the city id, then refreshes the
     * cards of the given type; null data is ignored.
     */
    public final void updateWeatherData(WeatherData weatherData, int type) {
        if (this.adapter != null) {
            if (weatherData == null) {
                return;
            }

            int cityId = weatherData.cityInfo.id;
            model.WeatherData info = new model.WeatherData();
            info.setCityId(cityId);
            this.adapter.weatherInfo = info;
            this.adapter.refreshType(type, null);
        }

    }

    public final void notifyAllItemsChanged() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // Rebinds positions 0 to 16, skipping cards of types 30 and 31.
            for (int position = 0; position < 17; ++position) {
                int cardType = MainCardAdapter.cardTypes[position];
                if (30 != cardType && 31 != cardType) {
                    adapter.notifyItemChanged(position);
                }
            }
        }

    }

    public final void refreshAdapter(int type) {
        MainCardAdapter cardAdapter = this.adapter;
        if (cardAdapter != null) {
            cardAdapter.refreshType(type, null);
        }

    }

    /**
     * Replaces the model like updateWeatherData, but rebinds all 17 positions at once and
     * schedules the scroll-to-end step.
     */
    public final void updateWeatherDataDelayed(WeatherData weatherData) {
        if (weatherData == null) {
            return;
        }

        if (this.adapter != null) {
            int cityId = weatherData.cityInfo.id;
            model.WeatherData info = new model.WeatherData();
            info.setCityId(cityId);
            this.adapter.weatherInfo = info;
            this.adapter.notifyItemRangeChanged(0, 17);
            this.recyclerView.postDelayed(() -> scrollToEnd$lambda$8(this), 2000L);
        }

    }

    /**
     * Requests an update when the selected data has expired flags, and otherwise shows the data
     * directly. It then sets the WeatherNotifier status for this city.
     */
    public final void loadWeatherData(boolean isClick) {
        MainCardAdapter cardAdapter = this.adapter;
        if (cardAdapter != null) {
            cardAdapter.refreshType(12, "REFRESH_RADAR");
        }

        WeatherData weatherData = this.activityRef.get().getSelectedWeatherData(this.cityIndex);
        if (weatherData == null) {
            return;
        }

        int state = weatherData.getExpiredFlags(328);
        if (state != 0) {
            if ((state & 8) != 0) {
                // Called only for its side effect of refreshing scrollOffset.
                this.computeScrollY();
            }

            // The callback is registered only once per page; later calls point the same Updater at
            // the current data object.
            if (this.updateCallback == null) {
                weatherData.addUpdateCallback(this.updateCallback = new Updater(this.cityIndex));
            }

            this.updateCallback.weatherData = weatherData;
            weatherData.requestUpdate(state, true);
        } else {
            this.updateWeatherDataDelayed(weatherData);
        }

        WeatherNotifier.currentCityId = weatherData.cityInfo.id;
        if (weatherData.getExpiredFlags(8) > 0) {
            int currentCityId = WeatherNotifier.currentCityId;
            WeatherNotifier.UpdateStatus status = (WeatherNotifier.UpdateStatus)WeatherNotifier.statusMap.get(currentCityId);
            // A stored 2 or 3 is replaced by a new status 1, so a pending ClearStatusTask sees 1
            // and leaves the entry in place.
            if (status == null || status.status != 1) {
                status = new WeatherNotifier.UpdateStatus();
                status.status = 1;
                WeatherNotifier.statusMap.put(currentCityId, status);
            }

            WeatherNotifier.showUpdateStatus(weatherData);
        } else if (isClick) {
            WeatherNotifier.messageNotifier.showMessage(ApplicationWeatherBase.getInstance().getString(R.string.weather_up_to_date));
            WeatherNotifier.handler.postDelayed(new WeatherNotifier.ClearStatusTask(weatherData), 1500L);
        } else {
            WeatherNotifier.showUpdateStatus(weatherData);
        }

    }

    /**
     * Expired data always loads. Otherwise refreshData runs first; for example, autoLoad true
     * makes it return false, so loadWeatherData runs anyway.
     */
    public final void refreshOrLoad(boolean autoLoad, boolean isClick) {
        WeatherData weatherData = this.activityRef.get().getSelectedWeatherData(this.cityIndex);
        if (weatherData != null && weatherData.getExpiredFlags(328) != 0) {
            this.loadWeatherData(isClick);
        } else if (!this.refreshData(autoLoad)) {
            this.loadWeatherData(isClick);
        }

    }

    /** Pull-to-refresh on this page (forced, as a user action). */
    public final void refresh(boolean force, boolean isClick) {
        this.refreshOrLoad(force, isClick);
    }

    /** Ends a pull-to-refresh: the page may be pulled again. */
    public final void refreshCallback() {
        this.refreshing = false;
        this.refreshView.canTrigger = true;
    }

    /**
     * The update callback for one data object; it reports back through the enclosing page.
     */
    public final class Updater implements WeatherData.UpdateCallback {
        public WeatherData weatherData;
        public final int position;

        public Updater(int position) {
            this.position = position;
        }

        @Override
        public final void onUpdateFailed(int type, boolean fromActivity) {
            WeatherPagerItem.this.notifyAllItemsChanged();
            // The notification is rebuilt only when the failed city is the one chosen for
            // notifications.
            if (this.weatherData.cityInfo.id == UnitPreferences.getNotificationCityId()) {
                NotificationScheduler.update(ApplicationWeatherBase.getInstance());
            }

        }

        @Override
        public final void onUpdateSucceed(int type) {
            // A result of type 8 reloads the page, tells the activity, and then updates the
            // notification, the radar observer for the current city, the summary and the widgets.
            if (type == 8) {
                WeatherPagerItem.this.updateWeatherDataDelayed(this.weatherData);
                WeatherPagerItem.this.activityRef.get().setViewWeatherData(this.position);
                int cityId = this.weatherData.cityInfo.id;
                if (cityId == UnitPreferences.getNotificationCityId()) {
                    NotificationScheduler.update(ApplicationWeatherBase.getInstance());
                }

                if (this.weatherData.cityInfo.id == WeatherPagerItem.this.activityRef.get().currentCityId) {
                    int currentCityId = WeatherPagerItem.this.activityRef.get().currentCityId;
                    WeatherData currentWeather = WeatherDataSource.getWeatherData(currentCityId);
                    RadarLayerObserver.currentWeather.setValue(currentWeather);
                }

                // getDisplayState returns the model that updateWeatherDataDelayed has just
                // replaced.
                WeatherPagerItem.this.activityRef.get().changeSummaryInfoAfterUpdateData(WeatherPagerItem.this.getDisplayState().id);
                WeatherWidgetProvider.updateWidgets(this.weatherData.cityInfo.id, true);
            }

            if (type == 64) {
                // A result of type 64 rebuilds the model twice, refreshing cards of type 11 and
                // then type 0.
                WeatherPagerItem.this.updateWeatherData(this.weatherData, 11);
                WeatherPagerItem.this.updateWeatherData(this.weatherData, 0);
            }

            if (WeatherPagerItem.this.needsRefresh) {
                // A type 8 result has already reloaded the page above, so only other types reload
                // here before the flag is cleared.
                if (type != 8) {
                    WeatherPagerItem.this.updateWeatherDataDelayed(this.weatherData);
                }

                WeatherPagerItem.this.needsRefresh = false;
            }

        }
    }
}
