/*
 * A drill-down picker for places and their alert areas, shown as one vertical list whose items and
 * click handler are swapped at each level. loadCities styles the adapter, stores the selection
 * listener and shows the provinces from cityData, first loading that data on the io scheduler if
 * it is not yet held. Level 1 lists provinces, level 2 the cities of the chosen province, and
 * level 3 the chosen city's entries, where leaf entries expand into their alert areas. The
 * back-press callback, registered while the view is attached, is enabled only below the province
 * level, and handleBack climbs one level per press.
 */
package com.fenvaro.weather.base.ui.jp_cities;

import com.fenvaro.weather.R;
import adapters.BaseListAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedCallback;

import citylist.CityDataLoader;
import citylist.CityItem;
import citylist.CityListAdapter;
import citylist.ListScrollListener;
import citylist.RegionClickListener;

import consumers.CityDataConsumer;

import fenvaro.lib.weather.weather_data.CityData;

import errors.NoOpErrorConsumer;

import DataModels.AlertItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import jpcities.JpCityItem;

import strings.PathBuilder;

import java.util.ArrayList;
import java.util.Objects;

public class JpCityListSelectView extends LinearLayout {
    public static final int LEVEL_ROOT = 0;
    public final RecyclerView recyclerView;
    public final CityListAdapter adapter;
    /**
     * Root of the tree, whose children are the provinces; while it is null, showProvinces only
     * sets the level.
     */
    public CityData cityData;
    public final BackPressCallback backCallback;
    /**
     * 1 for provinces, 2 for cities, 3 for a city's entries; it stays 0 until the first list is
     * shown.
     */
    public int level;
    /**
     * Lets a back press from level 3 rebuild the city list, and supplies the province title when a
     * selection is reported.
     */
    public CityItem selectedProvince;
    public CityItem selectedCity;
    public CitySelectListener citySelectListener;

    public JpCityListSelectView(Context context, AttributeSet set) {
        super(context, set);
        adapter = new CityListAdapter();
        // These styles are replaced by resource colors when loadCities runs.
        adapter.textColor = -1;
        adapter.textSize = 15;
        adapter.secondaryColor = -7829368;
        backCallback = new BackPressCallback();
        recyclerView = new RecyclerView(getContext(), null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, params);
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }

    /**
     * Keeps the input order, and each item keeps its source bean as data so a click can reach its
     * children; an empty list gives an empty list.
     */
    public static ArrayList<CityItem> toItems(ArrayList<CityData> list) {
        ArrayList<CityItem> items = new ArrayList<>();

        for (CityData cityDataBean : list) {
            CityItem item = new CityItem();
            item.title = cityDataBean.name;
            item.data = cityDataBean;
            items.add(item);
        }
        return items;
    }

    /**
     * Returns false only at level 1, so the press falls through. Level 3 returns to the cities of
     * selectedProvince, and level 2 or the initial 0 shows the provinces. Example: from level 3
     * one press gives level 2, and a second gives level 1 and disables the callback.
     */
    public final boolean handleBack() {
        int i = this.level;
        if (i == 1) {
            return false;
        }
        if (i == 3) {
            showCities(selectedProvince);
            return true;
        }
        showProvinces();
        return true;
    }

    public final void showProvinces() {
        // The level is set even when there is no data yet.
        level = 1;
        if (cityData == null) {
            return;
        }
        // The adapter gets its own list, so changes to it leave cityData.children untouched.
        ArrayList<CityData> copy = new ArrayList<>(cityData.children);
        ArrayList<CityItem> items = toItems(copy);
        CityListAdapter adapter = this.adapter;
        adapter.items = items;
        RecyclerView recyclerView;
        if ((recyclerView = this.recyclerView) != null) {
            // Attaching the adapter here makes the list draw the new items, so no notify call is
            // made.
            recyclerView.setAdapter(adapter);
        }
        adapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                showCities((CityItem) JpCityListSelectView.this.adapter.getItem(i));
            }
        };
        // At the top level the callback is off, so the system back goes to the activity.
        backCallback.setEnabled(false);
    }

    public final void showCities(CityItem province) {
        ArrayList<CityItem> items;
        level = 2;
        selectedProvince = province;
        // A province without data leaves the adapter with a null item list.
        CityData cityData = province.data;
        if (cityData != null) {
            ArrayList<CityData> copy = new ArrayList<>(cityData.children);
            items = toItems(copy);
        } else {
            items = null;
        }
        CityListAdapter adapter = this.adapter;
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Turned on so a back press returns to the provinces instead of leaving the screen.
        backCallback.setEnabled(true);

        adapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                CityItem item = (CityItem) JpCityListSelectView.this.adapter.getItem(i);
                // An item with data drills into level 3; an item without data counts as a pick,
                // which is reported only if it carries an alert and a listener is set.
                if (item.data != null) {
                    CityItem city = (CityItem) JpCityListSelectView.this.adapter.getItem(i);
                    level = 3;
                    selectedCity = city;
                    CityData data = city.data;
                    ArrayList<CityData> copy = new ArrayList<>(data.children);
                    ArrayList<CityItem> subItems = toItems(copy);
                    ArrayList<CityItem> list = new ArrayList<>();
                    for (CityItem cityItem : subItems) {
                        CityData cityDataBean = cityItem.data;
                        if (cityDataBean == null || cityDataBean.children.isEmpty()) {
                            // A leaf entry becomes a bracketed header followed by its alert areas.
                            CityItem parentItem = new CityItem();
                            parentItem.title = PathBuilder.build(new StringBuilder("["), cityItem.title, "]");
                            list.add(parentItem);

                            CityData innerCityData = cityItem.data;
                            // Each alert area becomes its own row under the header and keeps the
                            // alert, which a selection needs.
                            ArrayList<AlertItem> alerts = new ArrayList<>(innerCityData.alerts);
                            for (AlertItem alertItem : alerts) {
                                CityItem childItem = new CityItem();
                                childItem.title = alertItem.name;
                                childItem.alert = alertItem;
                                list.add(childItem);
                            }
                        } else {
                            // Entries that have children of their own stay as single rows.
                            list.add(cityItem);
                        }
                    }
                    CityListAdapter adapter2 = JpCityListSelectView.this.adapter;
                    adapter2.items = list;
                    adapter2.notifyDataSetChanged();
                    // Clicks at level 3 go to RegionClickListener from here on.
                    adapter2.onItemClickListener = new RegionClickListener(JpCityListSelectView.this);
                    return;
                }
                CitySelectListener listener;
                if ((listener = citySelectListener) != null) {
                    if (item.alert != null) {
                        // The pick is reported with the title of the province it was made under.
                        listener.onCitySelected(selectedProvince.title,
                                (CityItem) JpCityListSelectView.this.adapter.getItem(i));
                    }
                }
            }
        };
    }

    public final void loadCities(CitySelectListener listener) {
        int primaryColor = getResources().getColor(R.color.guide_primary);
        int secondaryColor = getResources().getColor(R.color.color_jp_city_secondary);
        CityListAdapter adapter = this.adapter;
        // The colors and the listener are applied before either path below, so both paths use
        // them.
        adapter.textColor = primaryColor;
        adapter.textSize = 15;
        adapter.secondaryColor = secondaryColor;
        adapter.notifyDataSetChanged();
        this.citySelectListener = listener;

        // With data already held, the provinces show at once and no load starts.
        if (cityData != null) {
            showProvinces();
            return;
        }

        // Load the city data on the io scheduler and deliver it on the main thread.
        CityDataLoader loader = new CityDataLoader(this);
        Observable<CityData> source = Observable.fromCallable(loader);
        Scheduler ioScheduler = Schedulers.io();
        // These checks throw only if the library returns no scheduler or a buffer size of zero or
        // less, before observeOn uses them.
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable<CityData> subscribed = source.subscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = Flowable.bufferSize();
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        // With delayError false, an error is passed on at once rather than after queued items;
        // errors go to NoOpErrorConsumer.
        Observable<CityData> observed = subscribed.observeOn(mainScheduler, false, bufferSize);
        CityDataConsumer onLoaded = new CityDataConsumer(this);
        NoOpErrorConsumer onError = new NoOpErrorConsumer();
        observed.subscribe(onLoaded, onError);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout tools run in edit mode, where there is no activity dispatcher to register with.
        if (isInEditMode()) {
            return;
        }
        if (getContext() != null) {
            // The context must be a FragmentActivity, or this cast throws; tying the callback to
            // the activity's lifecycle lets the dispatcher drop it when that lifecycle is
            // destroyed.
            FragmentActivity activity = (FragmentActivity) getContext();
            activity.getOnBackPressedDispatcher().addCallback(activity, this.backCallback);
        }
        if (this.recyclerView != null) {
            // A new listener is added on each attach; onDetachedFromWindow clears them, so
            // re-attaching does not stack them.
            this.recyclerView.addOnScrollListener(new ListScrollListener(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed so a detached picker no longer takes back presses.
        backCallback.remove();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
    }

    /**
     * The search screen's form of the picker: the listener hears of a picked place with the
     * province title it was picked under, and the city data starts loading.
     */
    public final void setOnItemSelectResultListener(final OnItemSelectResultListener listener) {
        loadCities(new CitySelectListener() {
            @Override
            public void onCitySelected(String title, CityItem item) {
                // item.alert is non-null here, because showCities reports only items that carry an
                // alert.
                listener.onItemSelectResultFinish(item.alert.indexKey, new JpCityItem(title, item.alert));
            }
        });
    }

    public interface OnItemSelectResultListener {
        void onItemSelectResultFinish(String indexName, JpCityItem jpCityItem);
    }

    /**
     * Receives the province title and the picked item, which holds the alert.
     */
    public abstract static class CitySelectListener {
        public abstract void onCitySelected(String title, CityItem item);
    }

    private class BackPressCallback extends OnBackPressedCallback {
        BackPressCallback() {
            // Starts disabled; showCities turns it on.
            super(false);
        }

        @Override
        public final void handleOnBackPressed() {
            handleBack();
        }
    }
}
