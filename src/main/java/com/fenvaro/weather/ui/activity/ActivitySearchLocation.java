/*
 * Lets the user pick a city and save it as a weather location, either by typing into a search box
 * that filters an in-memory city list or, under a Japanese default locale, through a region
 * picker. Picked cities go through addLocation, which starts WeatherDataSource.addCity with
 * addLocationCallback while a loading dialog runs. If the added location still needs data, the
 * activity registers as its listener and finishes from onUpdateSucceed or onUpdateFailed;
 * otherwise it finishes at once. onResult either completes a pending picker selection keyed by
 * pendingSelectKey or shows the returned cities as search results. initData dereferences
 * citiesAdapter, which only initViews assigns, so initViews must run first.
 */
package com.fenvaro.weather.ui.activity;

import dialog.LoadingDialog;

import app.aqi.DialogClickDispatcher;
import app.aqi.MultiClickListener;
import app.aqi.NavigationClickDispatcher;
import app.aqi.SearchClickDispatcher;
import app.aqi.TransitionClickDispatcher;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tasks.AddLocationTask;
import app.weather.callbacks.HoroscopeTask;

import com.fenvaro.weather.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.weather.adapter.AdapterCitiesSearch;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;
import com.fenvaro.weather.databinding.ActivitySearchBinding;

import concurrent.AppExecutors;
import density.DensityUtils;

import app.ui.divider.DividerItemDecoration;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import fenvaro.lib.weather.weather_data.WeatherExecutors;
import fenvaro.lib.weather.weather_data.CitySearchTask;

import jpcities.JpCityItem;

import app.weather.callbacks2.SearchEditorActionListener;
import app.weather.callbacks2.WindowBackgroundObserver;

import weather.anim.ThunderIconListener;

import DataModels.AlertItem;

import util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;

public class ActivitySearchLocation extends BaseActivity<ActivitySearchBinding> implements WeatherData.ResultListener, WeatherDataSource.SearchCache.UpdateListener {

    /**
     * Result code set whenever a location was added, so the caller knows its list changed;
     * onBackPressed also sets it when currentLocation is non-null.
     */
    public static final int IS_ADD_NEW_LOCATION = 17;
    /**
     * Complete city list that the text watcher filters; while it is null, typed text changes
     * nothing in the list.
     */
    public ArrayList<AlertItem> allCities;
    public AdapterCitiesSearch citiesAdapter;
    public ArrayList searchResults;
    /**
     * Weather data of the last city added here; non-null means an add succeeded, which
     * onBackPressed reports and onDestroy uses to unregister the listener.
     */
    public WeatherData currentLocation;

    /**
     * Each path dismisses the loading dialog except the one that requests an update, where the
     * dialog stays until the activity finishes and onDestroy dismisses it.
     */
    public final WeatherDataSource.AddCallback addLocationCallback = new WeatherDataSource.AddCallback() {
        @Override
        public final void onCancel(AlertItem city) {
            LoadingDialog.dismissInstance();
        }

        @Override
        public final void onFailed(AlertItem city) {
            LoadingDialog.dismissInstance();
            Toast.makeText(ActivitySearchLocation.this, getString(R.string.fragment_manager_location_add_failed), Toast.LENGTH_LONG).show();
        }

        @Override
        public final void onSucceed(AlertItem item, WeatherData weatherData) {
            // A success report without weather data is treated like onFailed.
            if (weatherData == null) {
                LoadingDialog.dismissInstance();
                Toast.makeText(ActivitySearchLocation.this, getString(R.string.fragment_manager_location_add_failed), Toast.LENGTH_LONG).show();
                return;
            }

            currentLocation = weatherData;
            // The flags go to requestUpdate unchanged; zero means nothing is left to fetch, so the
            // activity returns its result immediately.
            int pendingType = weatherData.getUpdateFlags(8);
            if (pendingType != 0) {
                // Without network only a toast is shown and the update is still requested; a
                // failed update also ends in finish with the same result code.
                if (!ListUtils.isNetworkAvailable(ActivitySearchLocation.this)) {
                    Toast.makeText(ActivitySearchLocation.this, getString(R.string.has_no_net), Toast.LENGTH_SHORT).show();
                }
                // The listener is attached before requesting so the update outcome reaches
                // onUpdateSucceed or onUpdateFailed.
                currentLocation.addListener(ActivitySearchLocation.this);
                currentLocation.requestUpdate(pendingType, true);
            } else {
                LoadingDialog.dismissInstance();
                setResult(IS_ADD_NEW_LOCATION);
                finishAfterTransition();
            }
        }
    };
    /**
     * Picker index key awaiting a match in onResult; it starts empty and is reset to null, and
     * TextUtils.isEmpty treats both as nothing pending.
     */
    public String pendingSelectKey = "";

    /**
     * True while the Japanese region picker replaces the search list; onBackPressed checks it
     * together with isJapanLocale.
     */
    public boolean isJpCitiesVisible = false;
    public boolean isJapanLocale = false;

    @Override
    public final void initData() {
        ThunderIconListener.weatherIconLive.observe(this, new WindowBackgroundObserver(this));

        viewBinding.btnBack.setFocusable(false);
        viewBinding.btnBack.setOnClickListener(new NavigationClickDispatcher(3, this));

        // In right-to-left layouts the back arrow is turned to point the other way.
        if (rtl)
            viewBinding.btnBack.setRotation(180);

        // Jp Cities button
        viewBinding.jpCitiesButton.setOnClickListener(new SearchClickDispatcher(4, this));

        viewBinding.viewSearchTv.setOnClickListener(new DialogClickDispatcher(4, this));

        viewBinding.viewSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence pStr, int pStart, int pCount, int pAfter) {
            }

            @Override
            public final void onTextChanged(CharSequence pStr, int pStart, int pBefore, int pCount) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String text = editable.toString();
                    if (text == null || text.isEmpty()) {
                        viewBinding.btnClear.setVisibility(View.GONE);
                        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
                        citiesAdapter.setNewData(allCities);
                        viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.btnClear.setVisibility(View.VISIBLE);
                        ArrayList<AlertItem> filtered = new ArrayList<>();
                        String query = text.toLowerCase().replaceAll("\\s", "");

                        // The clear button is already visible at this point, but the list and
                        // empty view stay as they were.
                        if (allCities == null) return;

                        for (AlertItem city : allCities) {
                            if ((city.cityName != null && city.cityName.toLowerCase().replaceAll("\\s", "").contains(query)) ||
                                    (city.countryName != null && city.countryName.toLowerCase().contains(query))) {
                                filtered.add(city);
                            }
                        }

                        // With no matches the empty view is shown instead of the list.
                        if (!filtered.isEmpty()) {
                            viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
                            citiesAdapter.setNewData(filtered);
                            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                        } else {
                            viewBinding.viewSearchResultEmpty.setVisibility(View.VISIBLE);
                            viewBinding.searchRecycler.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }
        });

        viewBinding.btnClear.setOnClickListener(new TransitionClickDispatcher(4, this));

        viewBinding.searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView pRecyclerView, int pNewState) {
                // The keyboard is hidden only when a fling starts settling, not during a finger
                // drag.
                if (pNewState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ListUtils.hideKeyboard(ActivitySearchLocation.this);
                }
            }
        });

        viewBinding.viewSearchTv.setOnEditorActionListener(new SearchEditorActionListener(this));
        viewBinding.btnSearch.setOnClickListener(new MultiClickListener(3, this));

        citiesAdapter.setOnItemClickListener(new h0_2(this));
    }

    @Override
    public final void showBannerAd() {
        FrameLayout bannerContainer = viewBinding.layoutBanner;
        adController.loadActivityAd(this, bannerContainer);
    }

    @Override
    public final void initViews() {
        // Orientation 1 is vertical, not reversed.
        viewBinding.searchRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Starts empty; loadAllCities or onResult supplies the rows later.
        citiesAdapter = new AdapterCitiesSearch(R.layout.all_cities_item, new ArrayList<>());
        viewBinding.searchRecycler.setAdapter(citiesAdapter);
        citiesAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        viewBinding.searchRecycler.addItemDecoration(new DividerItemDecoration(
                Color.parseColor("#50AdAdAd"),
                (int) DensityUtils.dp2px(26)));

        // The default locale is checked once here, so the picker appears only if the country was
        // "JP" when the views were built.
        isJapanLocale = Locale.getDefault().getCountry().equals("JP");
        if (isJapanLocale) {
            viewBinding.jpCitiesButton.setVisibility(View.VISIBLE);
            viewBinding.jpCitySelectView.setOnItemSelectResultListener(new JpCityListSelectView.OnItemSelectResultListener() {
                @Override
                public final void onItemSelectResultFinish(String indexName, JpCityItem jpCityItem) {
                    // Logs the picked index name and city.
                    Log.d("ActivitySearchLocation", "onItemSelectResultFinish: " + indexName + "   " + jpCityItem.toString());
                    AlertItem city = jpCityItem.city;
                    if (!ListUtils.isNetworkAvailable(ActivitySearchLocation.this)) {
                        try {
                            Toast.makeText(ActivitySearchLocation.this, getString(R.string.has_no_net), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    // At most 10 saved locations are allowed; at 10 or more the pick is refused
                    // with a toast.
                    if (WeatherDataSource.getWeatherDataList().size() >= 10) {
                        try {
                            Toast.makeText(ActivitySearchLocation.this, getString(R.string.fragment_manager_location_list_exceed), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    // A duplicate is a saved location with exactly equal latitude and longitude
                    // doubles; a city whose coordinates differ even slightly is added again.
                    for (WeatherData locationItem : WeatherDataSource.getWeatherDataList()) {
                        if (city.latitude == locationItem.cityInfo.latitude && city.longitude == locationItem.cityInfo.longitude) {
                            try {
                                Toast.makeText(ActivitySearchLocation.this, getString(R.string.has_exist), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    // The key is stored before adding so a later onResult can match it by
                    // indexKey.
                    pendingSelectKey = indexName;
                    ActivitySearchLocation.this.addLocation(city);
                }
            });

            // The picker case drops the list's padding.
            viewBinding.searchRecycler.setPadding(0, 0, 0, 0);
        }

        // The shared search cache is cleared while holding its own monitor, so this screen starts
        // without earlier cached results.
        synchronized (WeatherDataSource.SearchCache.cache) {
            WeatherDataSource.SearchCache.cache.clear();
        }
        loadAllCities();
    }

    public final void addLocation(AlertItem city) {
        WeatherDataSource.AddCallback callback = addLocationCallback;
        WeatherDataSource.AddRequest request = WeatherDataSource.addCity(city, null, false, false, 0, callback);
        // The dialog gets only a weak reference to the activity plus the add request wrapped in
        // AddLocationTask.
        LoadingDialog.showWithCallback(new WeakReference<>(this), new AddLocationTask(request))
                .setMessage(getString(R.string.appwidget_configure_adding));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBackPressed() {
        // While the picker is open, back first goes to the picker; only when handleBack returns
        // false is the picker closed and the search views restored.
        if (isJpCitiesVisible && isJapanLocale) {
            if (!viewBinding.jpCitySelectView.handleBack()) {
                viewBinding.jpCitiesButton.setClickable(true);
                viewBinding.jpCitiesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ui_icon_cites_arrow_normal), null);
                viewBinding.layoutViewSearch.setVisibility(View.VISIBLE);
                viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                viewBinding.jpCitySelectView.setVisibility(View.GONE);

                // Re-anchors the button: -1 is ConstraintLayout's unset value and 0 the parent id,
                // so the button is centred horizontally under the common_back view instead of
                // pinned top and bottom.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBinding.jpCitiesButton.getLayoutParams();
                layoutParams.topToTop = -1;
                layoutParams.bottomToBottom = -1;
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                layoutParams.topToBottom = R.id.common_back;
                viewBinding.jpCitiesButton.setLayoutParams(layoutParams);

                isJpCitiesVisible = false;
            }
        } else {
            // Leaving after a successful add still tells the caller a location was added.
            if (currentLocation != null)
                setResult(IS_ADD_NEW_LOCATION);
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters from the added location so a later update is not delivered to this destroyed
        // activity.
        WeatherData weatherDataRequest = this.currentLocation;
        if (weatherDataRequest != null) {
            weatherDataRequest.removeListener(this);
        }
        LoadingDialog.dismissInstance();
    }

    public final void loadAllCities() {
        // An empty or null list starts a loading task on the disk I/O executor; otherwise the
        // cached list is shown directly.
        if (ListUtils.isEmpty(this.allCities)) {
            Executor executor = AppExecutors.getInstance().diskIO;
            executor.execute(new HoroscopeTask(2, this));
        } else {
            citiesAdapter.setNewData(allCities);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(String countryName, ArrayList<AlertItem> cityItems) {
        // A pending picker key switches this callback from showing results to finishing that
        // selection, repeating the same network, limit and duplicate checks as the picker
        // listener.
        if (!TextUtils.isEmpty(pendingSelectKey)) {
            for (AlertItem cityItem : cityItems) {
                if (cityItem.indexKey != null && cityItem.indexKey.equals(pendingSelectKey)) {
                    if (!ListUtils.isNetworkAvailable(this)) {
                        Toast.makeText(this, getString(R.string.has_no_net), Toast.LENGTH_SHORT).show();
                        // The key is cleared on every exit path so the next onResult is treated as
                        // an ordinary search result.
                        pendingSelectKey = null;
                        return;
                    }
                    if (WeatherDataSource.getWeatherDataList().size() >= 10) {
                        Toast.makeText(this, getString(R.string.fragment_manager_location_list_exceed), Toast.LENGTH_LONG).show();
                        pendingSelectKey = null;
                        return;
                    }

                    for (WeatherData locationItem : WeatherDataSource.getWeatherDataList()) {
                        if (cityItem.latitude == locationItem.cityInfo.latitude && cityItem.longitude == locationItem.cityInfo.longitude) {
                            Toast.makeText(this, getString(R.string.has_exist), Toast.LENGTH_LONG).show();
                            pendingSelectKey = null;
                            return;
                        }
                    }
                    addLocation(cityItem);
                    break;
                }
            }
            // Also reached when no item matched the key, so an unmatched selection is dropped
            // rather than retried.
            pendingSelectKey = null;
            return;
        }

        // Kept as the raw list; the empty check below covers both null and empty.
        searchResults = cityItems;

        if (ListUtils.isEmpty(this.searchResults)) {
            viewBinding.viewSearchResultEmpty.setVisibility(View.VISIBLE);
            viewBinding.searchRecycler.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
            citiesAdapter.setNewData(this.searchResults);
        }
        // Dismisses the loading dialog once results are shown; the pending-key path returns before
        // this line.
        LoadingDialog.dismissInstance();
    }

    @Override
    public void onUpdateSucceed(int pendingUpdate) {
        setResult(IS_ADD_NEW_LOCATION);
        finish();
    }

    @Override
    public void onUpdateFailed(int pendingUpdate, boolean a) {
        setResult(IS_ADD_NEW_LOCATION);
        finish();
    }

    public final void fetchCityByName(String cityName) {
        // Checked before any dialog appears, so offline attempts show only a toast.
        if (!ListUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.has_no_net), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is given a 3000 ms duration and, like the task below, only a weak
        // reference to the activity.
        LoadingDialog.showForDuration(new java.lang.ref.WeakReference(this), 3000L)
                .setMessage(getString(R.string.data_loading));

        java.lang.ref.WeakReference<ActivitySearchLocation> weakThis = new java.lang.ref.WeakReference<>(this);
        // The search runs on WeatherExecutors.search, off the main thread; CitySearchTask holds
        // this activity only weakly, so it does not keep a finished activity alive.
        WeatherExecutors.search.execute(new CitySearchTask(cityName, weakThis));
    }
}
