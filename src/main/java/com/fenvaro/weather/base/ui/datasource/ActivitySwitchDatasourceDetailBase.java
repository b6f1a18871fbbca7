/*
 * Hosts a three-page pager of detail, hourly and daily fragments where the user compares weather
 * sources and confirms one. initViews builds the fragments into fragmentMap under keys 0 to 2, and
 * both the pager adapter and the update listener walk that map by index. actionRequestData asks
 * the shared WeatherData for an update, and WeatherUpdateListener then pushes success or failure
 * into each fragment. The fragments read back shared fields such as the row limits, failure flags
 * and newDataSource. Subclasses supply the list adapters, their orientation and the code that
 * fills them.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.databinding.FragmentDatasourceDailyDetailBinding;
import com.fenvaro.weather.base.databinding.FragmentDatasourceHourlyDetailBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.weather.detail.DetailWeatherDataObserver;
import app.weather.detail.DetailWindowBackgroundObserver;
import app.weather.detail.WeatherDetailFragment;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import observers.RadarLayerObserver;
import observers.RadarSettingsObserver;

import java.util.ArrayList;
import java.util.HashMap;

abstract public class ActivitySwitchDatasourceDetailBase<T extends ActivityDatasourceSwitchDetailBaseBinding> extends BaseActivity<T> {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Read once when the activity object is created; the confirm button compares newDataSource
     * against it to decide whether anything changed.
     */
    public final int currentDataSource = WeatherDataSource.getDataSource();

    /**
     * Set equal to currentDataSource in initViews; onPageSelected uses it to mark the chosen
     * source on each page and scroll to it.
     */
    public int newDataSource;

    public int cardBackgroundColor = 0x22eeeeee;

    /**
     * Row caps read by the fragments; DailiesFragment passes limitDailies to
     * CacheResult.getDailyItems.
     */
    public int limitHourlies = 48;
    public int limitDailies = 10;

    /**
     * Set by DailiesFragment when a source has no cached result and cleared when one binds. While
     * any flag is true, a tap on a description triggers a new request instead of a selection.
     */
    public boolean isFailedWWO = false;
    public boolean isFailedWB = false;
    public boolean isFailedOW = false;

    /**
     * Keys must stay contiguous from 0, because the pager adapter and the update listener fetch
     * fragments by index up to size().
     */
    public final HashMap<Integer, Fragment> fragmentMap = new HashMap<>();
    public final int[] tabTitleIds = {R.string.home, R.string.hourly, R.string.lb_daily};
    public WeatherData weatherData;

    @Override
    public final void initViews() {
        // Resets the pending choice so that confirming without a change goes back instead of
        // saving.
        newDataSource = currentDataSource;
        AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).registerActivity(this);
        viewBinding.titleView.tvTitle.setText(getString(R.string.title_datasource_preference));
        RadarSettingsObserver.INSTANCE.observe(this, new DetailWindowBackgroundObserver(this));
        WeatherDetailFragment detailFragment = new WeatherDetailFragment();
        fragmentMap.put(0, detailFragment);
        HourlyDetailFragment hourlyFragment = new HourlyDetailFragment();
        fragmentMap.put(1, hourlyFragment);
        DailiesFragment dailiesFragment = new DailiesFragment();
        fragmentMap.put(2, dailiesFragment);
        viewBinding.layoutDatasourcePager.setAdapter(new DatasourcePagerAdapter(getSupportFragmentManager()));
        // With three pages a limit of 3 keeps every page's view alive, so update callbacks can
        // bind into fragments that are not on screen.
        viewBinding.layoutDatasourcePager.setOffscreenPageLimit(fragmentMap.size());
        // Passing false builds the tabs once from getPageTitle and does not rebuild them when the
        // adapter changes; the page set here is fixed.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.layoutDatasourcePager, false);
        RadarLayerObserver.INSTANCE.observe(this, new DetailWeatherDataObserver(this));
        // In right-to-left layouts the back arrow is turned around so it points the other way.
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(v -> onBackPressed());
        viewBinding.tabLayout.addOnTabSelectedListener(new TabSelectedListener());
        viewBinding.layoutDatasourcePager.addOnPageChangeListener(pageChangeListener);
        // Only a changed choice is saved, and saving ends the activity with finish(); an unchanged
        // one falls back to the normal back handling.
        viewBinding.btnConfirm.setOnClickListener(v -> {
            if (newDataSource != currentDataSource) {
                WeatherDataSource.setUserSpecifiedSource(newDataSource);
                finish();
            } else {
                onBackPressed();
            }
        });
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        // Brings the newly shown page in line with newDataSource. The detail page selects it,
        // while the list pages check its radio button and, once their view exists, scroll: to the
        // top for 2, to the wb card for 3, and to the ow card for 4. Other values leave the scroll
        // as it is.
        @Override
        public void onPageSelected(int position) {
            Log.d("ActivitySwitchDatasourc", "onPageSelected-datasource: " + position);
            Fragment fragment = fragmentMap.get(position);
            if (fragment instanceof WeatherDetailFragment) {
                ((WeatherDetailFragment) fragment).selectDataSource(newDataSource);
            } else if (fragment instanceof HourlyDetailFragment) {
                HourlyDetailFragment f = (HourlyDetailFragment) fragment;
                f.selectSourceRadio(newDataSource);
                FragmentDatasourceHourlyDetailBinding binding = f.binding;
                // binding is null until the fragment has created its view, so in that case only
                // the selection call runs.
                if (binding != null) {
                    if (newDataSource == 2) {
                        binding.nestedScrollView.scrollTo(0, 0);
                    } else if (newDataSource == 3) {
                        binding.nestedScrollView.scrollTo(0, binding.wbCard.getTop());
                    } else if (newDataSource == 4) {
                        binding.nestedScrollView.scrollTo(0, binding.owCard.getTop());
                    }
                }
            } else if (fragment instanceof DailiesFragment) {
                DailiesFragment f = (DailiesFragment) fragment;
                f.updateSelection(newDataSource);
                FragmentDatasourceDailyDetailBinding binding = f.binding;
                if (binding != null) {
                    if (newDataSource == 2) {
                        binding.nestedScrollView.scrollTo(0, 0);
                    } else if (newDataSource == 3) {
                        binding.nestedScrollView.scrollTo(0, binding.wbCard.getTop());
                    } else if (newDataSource == 4) {
                        binding.nestedScrollView.scrollTo(0, binding.owCard.getTop());
                    }
                }
            }
        }
    };

    public final class DatasourcePagerAdapter extends FragmentPagerAdapter {

        public DatasourcePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the prebuilt instance from fragmentMap rather than creating one, so the
            // fragments shown are the same ones that receive update callbacks.
            return fragmentMap.get(position);
        }

        @Override
        public final int getCount() {
            return fragmentMap.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // tabTitleIds has one entry per fragmentMap key, so positions 0 to 2 map straight onto
            // it.
            return getString(tabTitleIds[position]);
        }
    }

    abstract public Integer getTitleResId(int cityIndex);

    public static final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Single-method callback that the fragments hand to the list adapters; HourliesAdapter calls
     * it when a row is tapped.
     */
    public interface DetailCallback {
        void onRetry();
    }

    /**
     * The flags from getUpdateFlags(512) are passed on unchanged, and a result of 0 skips the
     * request. The listener is created once, reused on later calls and removed in onDestroy.
     */
    public void actionRequestData() {
        int v = weatherData.getUpdateFlags(512);
        if (v != 0) {
            if (weatherListener == null) weatherListener = new WeatherUpdateListener();
            weatherData.addListener(weatherListener);
            weatherData.requestUpdate(v, true);
        }
    }

    public final class WeatherUpdateListener implements WeatherData.OnUpdateListener {

        @Override
        public final void onUpdateFailed(int flag, boolean force) {
            // Results can arrive after the activity is gone; returning here keeps fragment views
            // from being touched then.
            if (isDestroyed()) return;
            int i = 0;
            // Lets each fragment show what it has cached and mark the missing sources. A throw
            // from any fragment ends the loop at that point and is only printed, so the remaining
            // fragments are not updated.
            try {
                while (i < fragmentMap.size()) {
                    Fragment fragment = fragmentMap.get(i);
                    if (fragment instanceof WeatherDetailFragment) {
                        WeatherDetailFragment f = (WeatherDetailFragment) fragment;
                        f.showWeatherCards();
                    } else if (fragment instanceof HourlyDetailFragment) {
                        HourlyDetailFragment f = (HourlyDetailFragment) fragment;
                        f.showMissingSources();
                    } else if (fragment instanceof DailiesFragment) {
                        DailiesFragment f = (DailiesFragment) fragment;
                        f.showErrorState();
                    }
                    i++;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onUpdateSucceed(int flag) {
            if (isDestroyed()) return;
            // Only results carrying bit 0x200, the same 512 passed to getUpdateFlags, rebind the
            // pages; other flags are ignored here.
            if ((flag & 0x200) != 0) {
                for (int i = 0; i < fragmentMap.size(); i++) {
                    Fragment fragment = fragmentMap.get(i);
                    if (fragment instanceof WeatherDetailFragment) {
                        WeatherDetailFragment f = (WeatherDetailFragment) fragment;
                        f.bindWeatherData();
                    } else if (fragment instanceof HourlyDetailFragment) {
                        HourlyDetailFragment f = (HourlyDetailFragment) fragment;
                        f.bindWeatherData();
                    } else if (fragment instanceof DailiesFragment) {
                        DailiesFragment f = (DailiesFragment) fragment;
                        f.bindData();
                    }
                }
            }
        }
    }

    public WeatherUpdateListener weatherListener;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A listener exists only if actionRequestData ran, which had already used weatherData.
        if (weatherListener != null) {
            weatherData.removeListener(weatherListener);
        }
        viewBinding.layoutDatasourcePager.removeOnPageChangeListener(pageChangeListener);
    }

    abstract public int getHourliesOrientation();

    abstract public int getDailiesOrientation();

    /**
     * The fragments pass source id 2, 3 or 4 together with a DetailCallback for that source, and
     * get back the adapter that the matching set method later fills.
     */
    abstract public RecyclerView.Adapter<?> getHourliesAdapter(int dataSource, DetailCallback listener);

    abstract public RecyclerView.Adapter<?> getDailiesAdapter(int dataSource, DetailCallback listener);

    /**
     * Receives an adapter returned earlier by getHourliesAdapter for the same source id.
     */
    abstract public void setHourliesData(int dataSource, RecyclerView.Adapter<?> adapter, ArrayList<CurrentWeather> datas);

    abstract public void setDailiesData(int dataSource, RecyclerView.Adapter<?> adapter, ArrayList<DailyItem> datas);
}
