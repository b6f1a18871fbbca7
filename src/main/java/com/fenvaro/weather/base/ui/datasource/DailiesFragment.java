/*
 * Shows daily forecasts from three sources side by side, each with its own card, list and radio
 * button. The host activity, captured in onAttach, supplies the adapters, the row limit and the
 * WeatherData. bindData reads that data's per-source cache, keyed 2, 3 and 4, to fill each list.
 * On an update failure, showErrorState binds what is cached and flags the rest, and a tap on a
 * flagged description asks the activity to request data again. Scrolling one list scrolls the
 * other two by the same amount, keeping the three in step.
 */
package com.fenvaro.weather.base.ui.datasource;

import ads.ViewAndDateUtils;

import app.aqi.DialogClickDispatcher;
import app.aqi.ForecastChoiceClickListener;
import app.aqi.NavigationClickDispatcher;
import app.aqi.SearchClickDispatcher;
import app.aqi.TrendChoiceClickListener;
import app.aqi.WeatherClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.FragmentDatasourceDailyDetailBinding;

import app.weather.detail.ImageAndSyncCallback;
import app.weather.detail.WbLayoutClickCallback;
import app.weather.detail.WwoLayoutClickCallback;

import DataModels.CacheResult;
import DataModels.DailyItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DailiesFragment extends Fragment {

    /**
     * Kept so that bindData can rebuild the binding from it when binding is null.
     */
    public View rootView;
    public FragmentDatasourceDailyDetailBinding binding;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the view setup
     * can rely on it.
     */
    public ActivitySwitchDatasourceDetailBase<?> datasourceActivity;
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;

    /**
     * Created in onCreateView and reused by every later bind for the same source.
     */
    public RecyclerView.Adapter<?> wwoAdapter;
    public RecyclerView.Adapter<?> wbAdapter;
    public RecyclerView.Adapter<?> owAdapter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_datasource_daily_detail, container, false);
        binding = FragmentDatasourceDailyDetailBinding.bind(rootView);
        dateFormat = ViewAndDateUtils.getShortDateFormat();
        timeFormat = ViewAndDateUtils.getTimeFormat();
        // Each card title is the same localized prefix followed by the source name.
        binding.worldWeatherOnline.setText(getString(R.string.title_datasource_worldweatheronline_forecast) + " World Weather Online");
        binding.weatherBit.setText(getString(R.string.title_datasource_worldweatheronline_forecast) + " Weather Bit");
        binding.openWeather.setText(getString(R.string.title_datasource_worldweatheronline_forecast) + " Open Weather");

        binding.wwoCard.setCardBackgroundColor(datasourceActivity.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(datasourceActivity.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(datasourceActivity.cardBackgroundColor);


        // Source ids 2, 3 and 4 are used the same way here, in bindData and in setDailiesData, so
        // each adapter only receives its own source's rows.
        wwoAdapter = datasourceActivity.getDailiesAdapter(2, new WwoLayoutClickCallback(this));
        binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), datasourceActivity.getDailiesOrientation(), false));
        binding.wwoList.setAdapter(wwoAdapter);

        wbAdapter = datasourceActivity.getDailiesAdapter(3, new WbLayoutClickCallback(this));
        binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), datasourceActivity.getDailiesOrientation(), false));
        binding.wbList.setAdapter(wbAdapter);

        owAdapter = datasourceActivity.getDailiesAdapter(4, new ImageAndSyncCallback(this));
        binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), datasourceActivity.getDailiesOrientation(), false));
        binding.owList.setAdapter(owAdapter);

        // Marks the saved source, not the pending newDataSource; the activity's onPageSelected
        // switches it to the pending one when this page is selected.
        updateSelection(datasourceActivity.currentDataSource);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each description also acts as a retry button; the matching card layout is passed for use
        // when nothing has failed.
        binding.wwoDescTv.setOnClickListener(v -> checkFailedSources(binding.wwoLayout));
        binding.wbDescTv.setOnClickListener(v -> checkFailedSources(binding.wbLayout));
        binding.owDescTv.setOnClickListener(v -> checkFailedSources(binding.owLayout));
        binding.wwoList.addOnScrollListener(wwoScrollListener);
        binding.wbList.addOnScrollListener(wbScrollListener);
        binding.owList.addOnScrollListener(owScrollListener);
        // Runs once the view exists, so data that loaded before this page was created is shown at
        // once.
        bindData();
    }

    /**
     * When any source is flagged, every flagged description gets retry text and one request is
     * made for all of them. Otherwise the tap is forwarded to the given layout via callOnClick,
     * which runs the listener bindData set on it. For example, if only isFailedWB is true and the
     * wwo text is tapped, the wb text changes, actionRequestData runs, and the wwo layout gets no
     * click.
     */
    public final void checkFailedSources(ViewGroup viewGroup) {
        if (datasourceActivity.isFailedWWO) {
            String description = getString(R.string.failed_to_get_weather_click_to_retry);
            binding.wwoDescTv.setText(description);
        }
        if (datasourceActivity.isFailedWB) {
            String description = getString(R.string.failed_to_get_weather_click_to_retry);
            binding.wbDescTv.setText(description);
        }
        if (datasourceActivity.isFailedOW) {
            String description = getString(R.string.failed_to_get_weather_click_to_retry);
            binding.owDescTv.setText(description);
        }
        if (datasourceActivity.isFailedWWO || datasourceActivity.isFailedWB || datasourceActivity.isFailedOW) {
            datasourceActivity.actionRequestData();
        } else {
            viewGroup.callOnClick();
        }
    }

    // Scrolling one list scrolls the other two by the same amount; their listeners are detached meanwhile.
    public final RecyclerView.OnScrollListener wwoScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Without the removal, each scrollBy would fire the other lists' listeners and the
            // scroll would bounce between the lists; adding them back afterwards restores the
            // link.
            binding.wbList.removeOnScrollListener(wbScrollListener);
            binding.owList.removeOnScrollListener(owScrollListener);
            binding.wbList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wbList.addOnScrollListener(wbScrollListener);
            binding.owList.addOnScrollListener(owScrollListener);
        }
    };

    public final RecyclerView.OnScrollListener wbScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            binding.wwoList.removeOnScrollListener(wwoScrollListener);
            binding.owList.removeOnScrollListener(owScrollListener);
            binding.wwoList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollListener);
            binding.owList.addOnScrollListener(owScrollListener);
        }
    };

    public final RecyclerView.OnScrollListener owScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            binding.wwoList.removeOnScrollListener(wwoScrollListener);
            binding.wbList.removeOnScrollListener(wbScrollListener);
            binding.wwoList.scrollBy(dx, dy);
            binding.wbList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollListener);
            binding.wbList.addOnScrollListener(wbScrollListener);
        }
    };

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an ActivitySwitchDatasourceDetailBase; with any other activity this
        // cast throws.
        datasourceActivity = (ActivitySwitchDatasourceDetailBase<?>) context;
    }

    /**
     * Called again on every successful update. It rebuilds the binding from rootView if needed and
     * stops while there is no view or no WeatherData yet.
     */
    public final void bindData() {
        if (binding == null) {
            if (rootView != null) {
                binding = FragmentDatasourceDailyDetailBinding.bind(rootView);
            }
        }
        if (binding == null) {
            return;
        }
        if (datasourceActivity.weatherData == null) {
            return;
        }
        // Dates and times are formatted in the city's time zone rather than the device's.
        timeFormat.setTimeZone(datasourceActivity.weatherData.cityInfo.timeZone);
        dateFormat.setTimeZone(datasourceActivity.weatherData.cityInfo.timeZone);


        // A source missing from the cache leaves its list and description as they were;
        // showErrorState handles the missing case.
        SparseArray<CacheResult> array = datasourceActivity.weatherData.getSourceData();
        CacheResult result = array.get(2);
        if (result != null) {
            bindWwoData(result);
        }
        result = array.get(3);
        if (result != null) {
            bindWbData(result);
        }
        result = array.get(4);
        if (result != null) {
            bindOwData(result);
        }

        // Set after the data on each call, replacing the previous listeners with new ones tied to
        // this fragment.
        binding.wwoLayout.setOnClickListener(new ForecastChoiceClickListener(1, this));
        binding.wbLayout.setOnClickListener(new TrendChoiceClickListener(1, this));
        binding.owLayout.setOnClickListener(new WeatherClickDispatcher(1, this));
        binding.wwoRb.setOnClickListener(new NavigationClickDispatcher(2, this));
        binding.wbRb.setOnClickListener(new SearchClickDispatcher(3, this));
        binding.owRb.setOnClickListener(new DialogClickDispatcher(3, this));
    }

    /**
     * Clears this source's failure flag and hides its retry text, then hands the rows to the
     * activity, asking getDailyItems for at most limitDailies of them (10 by default).
     */
    public final void bindWwoData(@NonNull CacheResult result) {
        datasourceActivity.isFailedWWO = false;
        binding.wwoDescTv.setVisibility(View.GONE);
        ArrayList<DailyItem> dailyItems = result.getDailyItems(datasourceActivity.limitDailies);
        datasourceActivity.setDailiesData(2, wwoAdapter, dailyItems);
    }

    public final void bindWbData(@NonNull CacheResult result) {
        datasourceActivity.isFailedWB = false;
        binding.wbDescTv.setVisibility(View.GONE);
        ArrayList<DailyItem> dailyItems = result.getDailyItems(datasourceActivity.limitDailies);
        datasourceActivity.setDailiesData(3, wbAdapter, dailyItems);
    }

    public final void bindOwData(@NonNull CacheResult result) {
        datasourceActivity.isFailedOW = false;
        binding.owDescTv.setVisibility(View.GONE);
        ArrayList<DailyItem> dailyItems = result.getDailyItems(datasourceActivity.limitDailies);
        datasourceActivity.setDailiesData(4, owAdapter, dailyItems);
    }

    /**
     * Checks exactly one radio button for ids 2, 3 or 4. Any other id leaves the buttons
     * unchanged, and the call does nothing before the view exists.
     */
    public final void updateSelection(int dataSource) {
        if (binding == null) return;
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
     * Runs when an update fails. Sources that still have cached data are shown normally, and each
     * missing one gets underlined failure text and its isFailed flag set, which checkFailedSources
     * reads on the next tap.
     */
    public final void showErrorState() {
        if (binding == null) return;
        // Failure message and retry hint joined by a comma.
        String errorMsg = getString(R.string.failed_to_get_weather) + ", " + getString(R.string.click_to_retry);
        SparseArray<CacheResult> array = datasourceActivity.weatherData.getSourceData();
        CacheResult wwo = array.get(2);
        if (wwo != null) {
            bindWwoData(wwo);
        } else {
            datasourceActivity.isFailedWWO = true;
            binding.wwoDescTv.setText(errorMsg);
            binding.wwoDescTv.getPaint().setUnderlineText(true);
            binding.wwoDescTv.setVisibility(View.VISIBLE);
        }
        CacheResult wb = array.get(3);
        if (wb != null) {
            bindWbData(wb);
        } else {
            datasourceActivity.isFailedWB = true;
            binding.wbDescTv.setText(errorMsg);
            binding.wbDescTv.getPaint().setUnderlineText(true);
            binding.wbDescTv.setVisibility(View.VISIBLE);
        }
        CacheResult ow = array.get(4);
        if (ow != null) {
            bindOwData(ow);
        } else {
            datasourceActivity.isFailedOW = true;
            binding.owDescTv.setText(errorMsg);
            binding.owDescTv.getPaint().setUnderlineText(true);
            binding.owDescTv.setVisibility(View.VISIBLE);
        }
    }
}
