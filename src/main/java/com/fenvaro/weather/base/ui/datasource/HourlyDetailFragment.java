/*
 * Shows the hourly forecasts of three weather sources side by side, each in a card with its own
 * list, source radio button and a description line for load failures. The host activity, captured
 * in onAttach, owns the weather data, the per-source failure flags and the chosen source.
 * onCreateView builds the adapters, and onViewCreated wires the listeners and then calls
 * bindWeatherData. That method hands each source's cached result, under keys 2, 3 and 4, to its
 * bind method. Each bind method clears that source's failure flag and delivers the rows, while the
 * three scroll syncs keep the lists scrolled together.
 */
package com.fenvaro.weather.base.ui.datasource;

import com.fenvaro.weather.R;
import concurrent.AppExecutors;
import ads.ViewAndDateUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.callbacks.ClickHandler;
import app.weather.callbacks.TrendClickListener;

import com.fenvaro.weather.base.databinding.FragmentDatasourceHourlyDetailBinding;

import fenvaro.lib.weather.weather_data.WeatherData;

import app.aqi.PanelClickListener;
import app.aqi.ReportClickListener;

import app.weather.detail.OwLayoutClickCallback;
import app.weather.detail.PrimaryPreloadTask;
import app.weather.detail.SecondaryPreloadTask;
import app.weather.detail.TertiaryPreloadTask;
import app.weather.detail.WbResultCallback;
import app.weather.detail.WwoResultCallback;

import DataModels.CacheResult;
import DataModels.CurrentWeather;

import owhints.OwDescClickListener;

import panels.WwoCardClickListener;

import probes.AdapterProbeCallback;

import app.ui.listeners.WeatherClickListener;
import sourcepick.WwoRadioClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HourlyDetailFragment extends Fragment {
    /**
     * Set in onAttach and read by the bind and retry methods; the fragment keeps no weather data
     * of its own.
     */
    public ActivitySwitchDatasourceDetailBase<?> host;
    public View rootView;
    public FragmentDatasourceHourlyDetailBinding binding;
    /**
     * Holds either a default HourliesAdapter or whatever the host supplies; the bind methods test
     * instanceof on it to choose how rows are delivered.
     */
    public RecyclerView.Adapter<?> wwoAdapter;
    public RecyclerView.Adapter<?> wbAdapter;
    public RecyclerView.Adapter<?> owAdapter;
    /**
     * Kept as fields so each sync can remove and re-add the exact instances registered on the
     * other lists; removeOnScrollListener would not find a newly created instance.
     */
    public final WwoScrollSync wwoScrollSync = new WwoScrollSync();
    public final WbScrollSync wbScrollSync = new WbScrollSync();
    public final OwScrollSync owScrollSync = new OwScrollSync();

    /**
     * Both formats take the city's time zone in bindWeatherData before any rows are bound.
     */
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;

    public HourlyDetailFragment() {
    }

    /**
     * Each source whose failure flag is set gets the try-again text, then a single host request
     * refetches the data; if no flag is set, the group's own click listener runs instead. Example:
     * with only the wb flag set, only wbDescTv changes and actionRequestData runs once.
     */
    public final void retryFailedSources(ViewGroup group) {
        if (host.isFailedWWO) {
            String retry = getString(R.string.try_again);
            binding.wwoDescTv.setText(retry);
        }
        if (host.isFailedWB) {
            String retry = getString(R.string.try_again);
            binding.wbDescTv.setText(retry);
        }
        if (host.isFailedOW) {
            String retry = getString(R.string.try_again);
            binding.owDescTv.setText(retry);
        }

        if (host.isFailedWWO || host.isFailedWB || host.isFailedOW) {
            host.actionRequestData();
        } else {
            group.callOnClick();
        }
    }

    public final void bindWeatherData() {
        Log.d("FragmentDatasourceHourl", "showPreviewData: ");
        // Rebuilds the binding from rootView if it was cleared; with neither view nor host data,
        // the method does nothing and can be called again later.
        if (binding == null && rootView != null) {
            binding = FragmentDatasourceHourlyDetailBinding.bind(rootView);
        }
        if (binding == null) {
            return;
        }
        WeatherData weatherData = host.weatherData;
        if (weatherData == null) {
            return;
        }
        // Rows are formatted in the city's zone, not the device's.
        dateFormat.setTimeZone(weatherData.cityInfo.timeZone);
        timeFormat.setTimeZone(host.weatherData.cityInfo.timeZone);
        // Key 2 feeds the wwo card, 3 the wb card and 4 the ow card; a missing key leaves that
        // card as it was, with no failure hint.
        SparseArray<CacheResult> cacheResults = host.weatherData.getSourceResults();

        CacheResult wwoResult = cacheResults.get(2);
        if (wwoResult != null) {
            bindWwoHourlies(wwoResult);
        }
        CacheResult wbResult = cacheResults.get(3);
        if (wbResult != null) {
            bindWbHourlies(wbResult);
        }
        CacheResult owResult = cacheResults.get(4);
        if (owResult != null) {
            bindOwHourlies(owResult);
        }

        // Set even when no result was bound; each call replaces the earlier listeners, so repeated
        // calls do not stack them.
        binding.wwoLayout.setOnClickListener(new WwoCardClickListener(2, this));
        binding.wbLayout.setOnClickListener(new TrendClickListener(1, this));
        binding.owLayout.setOnClickListener(new ClickHandler(1, this));
        binding.wwoRb.setOnClickListener(new WwoRadioClickListener(4, this));
        binding.wbRb.setOnClickListener(new WeatherClickListener(2, this));
        binding.owRb.setOnClickListener(new app.ui.listeners.TrendClickListener(2, this));
    }

    /**
     * Marks the source loaded and hides its failure line, then asks the result for its hourlies
     * using the host's limit. A default adapter gets the rows through a preload task on the
     * background executor, and a host-supplied adapter is filled by the host under key 4.
     */
    public final void bindOwHourlies(CacheResult cacheResultResp) {
        host.isFailedOW = false;
        binding.owDescTv.setVisibility(View.GONE);
        ArrayList<CurrentWeather> hourlies = cacheResultResp.getHourlies(host.limitHourlies);

        if (owAdapter instanceof HourliesAdapter) {
            AppExecutors.getInstance().backgroundExecutor.execute(new TertiaryPreloadTask(this, hourlies));
        } else {
            host.setHourliesData(4, owAdapter, hourlies);
        }
    }

    /**
     * Same steps as bindOwHourlies, with key 3 and PrimaryPreloadTask.
     */
    public final void bindWbHourlies(CacheResult cacheResultResp) {
        host.isFailedWB = false;
        binding.wbDescTv.setVisibility(View.GONE);
        ArrayList<CurrentWeather> hourlies = cacheResultResp.getHourlies(host.limitHourlies);

        if (wbAdapter instanceof HourliesAdapter) {
            AppExecutors.getInstance().backgroundExecutor.execute(new PrimaryPreloadTask(this, hourlies));
        } else {
            host.setHourliesData(3, wbAdapter, hourlies);
        }
    }

    /**
     * Same steps as bindOwHourlies, with key 2 and SecondaryPreloadTask.
     */
    public final void bindWwoHourlies(CacheResult cacheResultResp) {
        host.isFailedWWO = false;
        binding.wwoDescTv.setVisibility(View.GONE);
        ArrayList<CurrentWeather> hourlies = cacheResultResp.getHourlies(host.limitHourlies);

        if (wwoAdapter instanceof HourliesAdapter) {
            AppExecutors.getInstance().backgroundExecutor.execute(new SecondaryPreloadTask(this, hourlies));
        } else {
            host.setHourliesData(2, wwoAdapter, hourlies);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment must be attached to an ActivitySwitchDatasourceDetailBase; any other
        // context throws ClassCastException here.
        host = (ActivitySwitchDatasourceDetailBase<?>) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_datasource_hourly_detail,
                container, false);
        binding = FragmentDatasourceHourlyDetailBinding.bind(rootView);

        timeFormat = ViewAndDateUtils.getShortDateFormat();
        dateFormat = ViewAndDateUtils.getTimeFormat();

        String wwoText = getString(R.string.data_from) + " " + "World Weather Online";
        binding.worldWeatherOnline.setText(wwoText);
        String wbText = getString(R.string.data_from) + " " + "Weather Bit";
        binding.weatherBit.setText(wbText);
        String owText = getString(R.string.data_from) + " " + "Open Weather";
        binding.openWeather.setText(owText);
        // All three cards take the host's background color.
        binding.wwoCard.setCardBackgroundColor(host.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(host.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(host.cardBackgroundColor);

        // This call is used only for its null check: the adapter it returns is dropped, and key 2
        // is requested again below with the real callback.
        if (host.getHourliesAdapter(2, new AdapterProbeCallback()) == null) {
            // The host supplies no adapter of its own: use the default hourly adapters.
            wwoAdapter = new HourliesAdapter(new WwoResultCallback(this));
            binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.wwoList.setAdapter(wwoAdapter);

            wbAdapter = new HourliesAdapter(new WbResultCallback(this));
            binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.wbList.setAdapter(wbAdapter);

            owAdapter = new HourliesAdapter(new OwLayoutClickCallback(this));
            binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.owList.setAdapter(owAdapter);
        } else {
            wwoAdapter = host.getHourliesAdapter(2, new WwoResultCallback(this));
            // A host-supplied adapter also decides the list orientation, while the default branch
            // is always horizontal.
            binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), host.getHourliesOrientation(), false));
            binding.wwoList.setAdapter(wwoAdapter);

            wbAdapter = host.getHourliesAdapter(3, new h0_2(this));
            binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), host.getHourliesOrientation(), false));
            binding.wbList.setAdapter(wbAdapter);

            owAdapter = host.getHourliesAdapter(4, new OwLayoutClickCallback(this));
            binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), host.getHourliesOrientation(), false));
            binding.owList.setAdapter(owAdapter);
        }

        // Needs the binding set above; without it selectSourceRadio returns with no button
        // checked.
        selectSourceRadio(host.currentDataSource);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These description lines are the tap targets for the retry hint that showMissingSources
        // shows.
        binding.wwoDescTv.setOnClickListener(new ReportClickListener(2, this));
        binding.wbDescTv.setOnClickListener(new PanelClickListener(2, this));
        binding.owDescTv.setOnClickListener(new OwDescClickListener(2, this));
        // Added once per view; from then on, each sync removes and re-adds only the other two
        // lists' listeners.
        binding.wwoList.addOnScrollListener(wwoScrollSync);
        binding.wbList.addOnScrollListener(wbScrollSync);
        binding.owList.addOnScrollListener(owScrollSync);
        // Runs last, so the adapters, formats and listeners from onCreateView already exist when
        // rows are bound.
        bindWeatherData();
    }

    /**
     * For 2, 3 or 4 exactly one button ends up checked; any other value leaves all three
     * untouched, and a missing binding makes the call a no-op.
     */
    public final void selectSourceRadio(int dataSource) {
        if (binding == null) {
            return;
        }
        if (dataSource == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (dataSource == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (dataSource == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }

    /**
     * Unlike bindWeatherData, a missing key here sets the host's failure flag and shows an
     * underlined hint. retryFailedSources later reads those flags.
     */
    public final void showMissingSources() {
        if (binding == null) {
            return;
        }

        // Built as failed_to_load, a comma and a space, then tap_to_retry.
        String hintText = getString(R.string.failed_to_load) + ", " +
                getString(R.string.tap_to_retry);
        SparseArray<CacheResult> cacheResults = host.weatherData.getSourceResults();
        CacheResult wwoResult = cacheResults.get(2);
        if (wwoResult != null) {
            bindWwoHourlies(wwoResult);
        } else {
            host.isFailedWWO = true;
            binding.wwoDescTv.setText(hintText);
            binding.wwoDescTv.getPaint().setUnderlineText(true);
            binding.wwoDescTv.setVisibility(View.VISIBLE);
        }
        CacheResult wbResult = cacheResults.get(3);
        if (wbResult != null) {
            bindWbHourlies(wbResult);
        } else {
            host.isFailedWB = true;
            binding.wbDescTv.setText(hintText);
            binding.wbDescTv.getPaint().setUnderlineText(true);
            binding.wbDescTv.setVisibility(View.VISIBLE);
        }
        CacheResult owResult = cacheResults.get(4);
        if (owResult != null) {
            bindOwHourlies(owResult);
        } else {
            host.isFailedOW = true;
            binding.owDescTv.setText(hintText);
            binding.owDescTv.getPaint().setUnderlineText(true);
            binding.owDescTv.setVisibility(View.VISIBLE);
        }
    }

    // Each sync mirrors its list's scroll onto the other two lists, detaching their
    // listeners meanwhile so the mirrored scroll is not echoed back.
    private class WwoScrollSync extends RecyclerView.OnScrollListener {
        /**
         * Example: a drag of dx=40 on the wwo list scrolls wb and ow by 40 too; without the
         * removal, wbScrollSync would scroll wwo and ow again, and so on without end.
         */
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            binding.wbList.removeOnScrollListener(wbScrollSync);
            binding.owList.removeOnScrollListener(owScrollSync);
            binding.wbList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            // Re-added only after both scrollBy calls, so the next user drag on those lists syncs
            // again.
            binding.wbList.addOnScrollListener(wbScrollSync);
            binding.owList.addOnScrollListener(owScrollSync);
        }
    }

    private class WbScrollSync extends RecyclerView.OnScrollListener {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Mirrors the wb list onto wwo and ow.
            binding.wwoList.removeOnScrollListener(wwoScrollSync);
            binding.owList.removeOnScrollListener(owScrollSync);
            binding.wwoList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollSync);
            binding.owList.addOnScrollListener(owScrollSync);
        }
    }

    private class OwScrollSync extends RecyclerView.OnScrollListener {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Mirrors the ow list onto wwo and wb.
            binding.wwoList.removeOnScrollListener(wwoScrollSync);
            binding.wbList.removeOnScrollListener(wbScrollSync);
            binding.wwoList.scrollBy(dx, dy);
            binding.wbList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollSync);
            binding.wbList.addOnScrollListener(wbScrollSync);
        }
    }

}
