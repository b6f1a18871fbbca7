/*
 * Drives a screen for finding a city and adding it as a saved weather location. initViews sets up
 * the result list and, when supportsJpCities() is true and the default locale's country is JP,
 * enables a Japanese city picker; it then calls changeUi and loadCities. initData wires the
 * listeners: typing filters allCities locally, while searchCities posts a remote query whose
 * results come back through onResult. A chosen city goes through addCity, which checks the
 * network, the location limit and duplicate coordinates before calling
 * WeatherDataSource.addLocation. onSucceed then either finishes at once or refreshes the new
 * WeatherData, and the update callbacks finish with IS_ADD_NEW_LOCATION.
 */
package com.fenvaro.weather.base.ui.activity;

import DataModels.AlertItem;

import dialog.BackClickListener;
import dialog.JpCitiesClickListener;
import dialog.LoadingDialog;

import app.aqi.ActionClickListener;
import app.aqi.MapClickListener;

import app.ui.divider.DividerItemDecoration;
import app.ui.guide.GuideCancelClickListener;

import concurrent.AppExecutors;
import density.DensityUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tasks.AddLocationTask;
import callbacks.CityItemClickListener;
import callbacks.EditorActionListener;
import callbacks.LoadCitiesTask;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.CitySearchRequest;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import fenvaro.lib.weather.weather_data.WeatherThreads;

import adapter.CitySearchAdapter;

import util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class ActivityCitiesSearchBase<T extends ActivityCitiesSearchBaseBinding> extends BaseActivity<T> implements WeatherData.UpdateListener
        , WeatherDataSource.Registry.SearchCallback, WeatherDataSource.LoadListener {
    /**
     * Result code set on the activity whenever a location has been added, in onSucceed, the update
     * callbacks or onBackPressed.
     */
    public static final int IS_ADD_NEW_LOCATION = 17;
    public CitySearchAdapter searchAdapter;
    /**
     * Full city list, shown when the query is empty; loadCities fills it off the main thread only
     * when it is null or empty. It is a raw list, and afterTextChanged casts each element to
     * AlertItem.
     */
    public ArrayList allCities;
    /**
     * Reused for every keystroke: it is cleared before each filter pass and then handed to the
     * adapter.
     */
    public ArrayList filteredCities;
    /**
     * Set in onSucceed once a city is added; non-null means onBackPressed must report
     * IS_ADD_NEW_LOCATION and onDestroy must unregister this activity as its listener.
     */
    public WeatherData locationUpdater;
    /**
     * While true, back presses go to the Japanese picker instead of closing the screen;
     * onBackPressed sets it back to false once the picker no longer handles back.
     */
    public boolean jpCitySelectShown = false;
    public boolean isJapanLocale = false;

    /**
     * Called by initViews after the Japanese picker setup and before the city list loads.
     */
    public abstract void changeUi();

    /**
     * Gates the Japanese picker both in initViews and in onBackPressed.
     */
    public abstract boolean supportsJpCities();

    @Override
    public final void initViews() {
        searchAdapter = new CitySearchAdapter();
        filteredCities = new ArrayList<>();

        viewBinding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.searchRecycler.setAdapter(searchAdapter);
        viewBinding.searchRecycler.addItemDecoration(new DividerItemDecoration(Color.parseColor("#50AdAdAd"), (int) DensityUtils.dpToPx(20.0F)));

        if (supportsJpCities()) {
            final Locale locale = Locale.getDefault();
            // Only the region is checked, so a device with Japanese language but a non-JP region
            // does not get the picker.
            isJapanLocale = locale.getCountry().equals("JP");
            if (isJapanLocale) {
                viewBinding.jpCitiesButton.setVisibility(View.VISIBLE);
                viewBinding.jpCitySelectView.setOnItemSelectResultListener((id, result) -> {
                    Log.d("ActivityCitiesSearchBas", "onItemSelectResultFinish: " + id + "   " + result.toString());
                    // A city picked here goes through the same network, limit and duplicate checks
                    // as one tapped in the list.
                    addCity(result.city);
                });
                viewBinding.searchRecycler.setPadding(0, 0, 0, 0);
            }
        }

        changeUi();

        loadCities();
        if (rtl) {
            viewBinding.btnBack.setRotation(180);
        }
    }

    @Override
    public final void initData() {
        viewBinding.btnBack.setOnClickListener(new GuideCancelClickListener(2, this));
        if (rtl) {
            viewBinding.btnBack.setRotation(180);
        }
        viewBinding.jpCitiesButton.setOnClickListener(new JpCitiesClickListener(1, this));

        viewBinding.viewSearchTv.setOnClickListener(new BackClickListener(2, this));
        viewBinding.viewSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The clear button is visible only while there is text to clear.
                    viewBinding.btnClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                    // An emptied query restores the full list at once; afterTextChanged then runs
                    // as well and, because every name contains the empty string, refills the list
                    // with all non-null cities.
                    if (s.length() == 0) {
                        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
                        searchAdapter.updateData(allCities);
                        viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                // With no cities loaded yet, filtering is skipped and the list is left as it is.
                if (ListUtils.isEmpty(allCities)) return;
                filteredCities.clear();
                // The query is lowercased and stripped of all whitespace, e.g. "New York" becomes
                // "newyork". cityName is lowercased and stripped the same way before being matched
                // against it.
                final String lowerCase = text.toLowerCase().replaceAll("\\s", "");
                for (Object obj : allCities) {
                    AlertItem city = (AlertItem) obj;
                    if (city != null) {
                        // The country code is lowercased but keeps its spaces, so a query of "us"
                        // matches countryCode "US" as well as any name containing "us".
                        if (city.cityName.toLowerCase().replaceAll("\\s", "").contains(lowerCase)
                                || (!TextUtils.isEmpty(city.countryCode) && city.countryCode.toLowerCase().contains(lowerCase.toLowerCase()))) {
                            // Keeps each city once even if it appears twice in allCities, by
                            // AlertItem equality.
                            if (!filteredCities.contains(city)) {
                                filteredCities.add(city);
                            }
                        }
                    }
                }
                // When nothing matches, the empty view is shown instead of the list.
                if (!ListUtils.isEmpty(filteredCities)) {
                    viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
                    viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                    searchAdapter.updateData(filteredCities);
                } else {
                    viewBinding.viewSearchResultEmpty.setVisibility(View.VISIBLE);
                    viewBinding.searchRecycler.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.btnClear.setOnClickListener(new MapClickListener(2, this));
        viewBinding.searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The keyboard closes only once a fling is settling, not during a slow drag.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ListUtils.hideKeyboard(ActivityCitiesSearchBase.this);
                }
            }
        });
        viewBinding.viewSearchTv.setOnEditorActionListener(new EditorActionListener(this));

        viewBinding.btnSearch.setOnClickListener(new ActionClickListener(2, this));
        searchAdapter.itemClickListener = new CityItemClickListener(this);
    }

    @Override
    public final void showBannerAd() {
        FrameLayout layoutBanner = viewBinding.layoutBanner;
        adController.loadAd(this, layoutBanner);
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("ActivityCitiesSearchBas", "finish: ");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBackPressed() {
        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);

        // With the Japanese picker open, back goes first to the picker; only when handleBack
        // returns false is the search UI restored. Either way the activity is not finished here.
        if (supportsJpCities() && jpCitySelectShown && isJapanLocale) {
            if (!viewBinding.jpCitySelectView.handleBack()) {
                viewBinding.jpCitiesButton.setClickable(true);
                viewBinding.jpCitiesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.located_jp_map_icon), null);

                viewBinding.searchView.setVisibility(View.VISIBLE);
                viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                viewBinding.jpCitySelectView.setVisibility(View.GONE);
                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBinding.jpCitiesButton.getLayoutParams();
                // The button's top and bottom anchors are cleared and it is re-anchored below
                // bottomGuideline, centred between the parent's start and end.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = R.id.bottomGuideline;
                viewBinding.jpCitiesButton.setLayoutParams(layoutParams);

                jpCitySelectShown = false;
            }
            return;
        }

        // A city was added in this session, so the caller is told even when the user leaves with
        // back.
        if (locationUpdater != null) {
            setResult(IS_ADD_NEW_LOCATION);
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListUtils.hideKeyboard(this);
        if (locationUpdater != null) {
            // Unregistering stops update callbacks from reaching this destroyed activity.
            locationUpdater.removeUpdateListener(this);
        }
        // Closes any search or add dialog still showing.
        LoadingDialog.dismissInstance();
    }

    public final void loadCities() {
        // Cities are loaded on the disk IO executor only the first time; later calls reuse the
        // loaded list.
        if (ListUtils.isEmpty(allCities)) {
            AppExecutors.getInstance().diskIO.execute(new LoadCitiesTask(this));
        } else {
            searchAdapter.updateData(allCities);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
        }
    }

    public final void searchCities(String query) {
        try {
            // Without a network the user gets a toast and no dialog is shown.
            if (!ListUtils.isNetworkAvailable(this)) {
                try {
                    Toast.makeText(this, getString(R.string.network_tips), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // The activity is passed through a WeakReference, so the dialog does not keep it
            // alive.
            final LoadingDialog loadingDialog = LoadingDialog.showForDuration(new WeakReference<>(this), 3000);
            loadingDialog.setMessage(getString(R.string.searching));
            HashMap<String, ArrayList<AlertItem>> searchCache = WeatherDataSource.Registry.searchCache;
            WeakReference reference = new WeakReference<>(this);
            // The request holds only a weak reference to this activity; results arrive in
            // onResult, which also dismisses the dialog.
            WeatherThreads.searchExecutor.post(new CitySearchRequest(query, reference));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void addCity(AlertItem alertItem) {
        if (!ListUtils.isNetworkAvailable(this)) {
            try {
                Toast.makeText(this, getString(R.string.network_tips), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The limit check counts saved locations: with 10 or more saved, the add is refused; with
        // 9, it goes ahead.
        if (WeatherDataSource.getWeatherDataList().size() >= 10) {
            try {
                Toast.makeText(this, getString(R.string.maximum_location_reached), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // 判断是否重复添加
        for (WeatherData updater : WeatherDataSource.getWeatherDataList()) {
            // Duplicates are matched by exact equality of both latitude and longitude, so a city
            // with slightly different coordinates is still added.
            if (alertItem.latitude == updater.locationInfo.latitude && alertItem.longitude == updater.locationInfo.longitude) {
                try {
                    Toast.makeText(this, getString(R.string.repeat_location_tips), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // This activity is passed as the last argument, and the task is wrapped in AddLocationTask
        // for the loading dialog.
        WeatherDataSource.AddTask addTask = WeatherDataSource.addLocation(alertItem, null, false
                , false, 0, this);
        final LoadingDialog loadingDialog = LoadingDialog.showWithCallback(new WeakReference<>(this), new AddLocationTask(addTask));
        loadingDialog.setMessage(getString(R.string.adding_city));
    }

    @Override
    public void onResult(String query, ArrayList<AlertItem> listVector) {
        // A null or empty result shows the empty view in place of the list.
        if (ListUtils.isEmpty(listVector)) {
            viewBinding.viewSearchResultEmpty.setVisibility(View.VISIBLE);
            viewBinding.searchRecycler.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
            searchAdapter.updateData(listVector);
        }
        LoadingDialog.dismissInstance();
    }

    @Override
    public void onFailed(AlertItem city) {
        LoadingDialog.dismissInstance();
        try {
            Toast.makeText(this, getString(R.string.failed_to_add_city_message), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceed(AlertItem successItem, WeatherData newWeatherData) {
        // A success callback with no WeatherData is handled as a failure.
        if (newWeatherData == null) {
            LoadingDialog.dismissInstance();
            try {
                Toast.makeText(this, getString(R.string.failed_to_add_city_message), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        this.locationUpdater = newWeatherData;
        // A non-zero result is passed straight to update; zero means there is nothing to refresh,
        // so the screen finishes at once.
        final int state = this.locationUpdater.getUpdateFlags(8);
        if (state != 0) {
            // Without a network this only warns; the update below is still started.
            if (!ListUtils.isNetworkAvailable(this)) {
                try {
                    Toast.makeText(this, getString(R.string.network_tips), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The listener is registered before update is called so the outcome reaches
            // onUpdateSucceed or onUpdateFailed.
            this.locationUpdater.addUpdateListener(this);
            this.locationUpdater.update(state, true);
        } else {
            this.setResult(IS_ADD_NEW_LOCATION);
            LoadingDialog.dismissInstance();
            ActivityCitiesSearchBase.this.finish();
        }
    }

    @Override
    public void onCancel(AlertItem city) {
        LoadingDialog.dismissInstance();
    }

    @Override
    public void onUpdateSucceed(int stateMask) {
        LoadingDialog.dismissInstance();
        this.setResult(IS_ADD_NEW_LOCATION);
        this.finish();
    }

    @Override
    public void onUpdateFailed(int stateMask, boolean all) {
        // The location was already added in onSucceed, so a failed refresh still returns
        // IS_ADD_NEW_LOCATION.
        this.setResult(IS_ADD_NEW_LOCATION);
        this.finish();
    }

}
