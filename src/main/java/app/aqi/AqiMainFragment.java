/*
 * Builds the air-quality page for one city from a set of holders (arc, dash, daily, map, plus
 * description and detail), an ad slot and a swipe-to-refresh layout. onCreateView finds the views,
 * loads the ad, reads the same three arguments and then calls showCity, which binds every holder
 * to the city id and theme. Missing city data sends a back press to the activity. Missing
 * air-quality data turns on the spinner and asks the helper to refresh. A CityDataNotifier
 * listener, registered from onAttach until onDestroy, rebinds the page when the city changes and
 * stops the spinner when that city's refresh ends.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.air.ui.AqiArcDescHolder;
import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.air.ui.AqiDashHolder;
import com.fenvaro.air.ui.AqiDetailHolder;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.AqiSupportMapFragment;

import app.core.AppGlobals;
import app.events.CityDataListener;
import app.events.CityDataNotifier;
import app.graphics.shape.AqiAdLoaderCallback;
import app.playservices.PlayServicesChecker;
import app.playservices.PlayServicesConstants;
import app.refresh.AqiRefreshListener;

public class AqiMainFragment extends Fragment {
    public View fragmentContainer;

    public SwipeRefreshLayout refreshLayout;
    public AqiArcHolder arcHolder;
    public AqiDashHolder dashHolder;
    public AqiDailyHolder dailyHolder;
    public AqiMapHolder mapHolder;

    public View adView;

    public int cityId = -1;
    public boolean isDarkTheme;
    public boolean isFullHolder;

    /**
     * The same instance is registered in onAttach and unregistered in onDestroy.
     */
    public final AqiDataListener dataListener = new AqiDataListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        CityDataNotifier.register(dataListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aqi_main, container, false);
        fragmentContainer = rootView.findViewById(R.id.aqi_fragment_container);
        refreshLayout = rootView.findViewById(R.id.aqi_refresh_layout);
        NestedScrollView nestedScrollView = rootView.findViewById(R.id.aqi_scroll_view);
        arcHolder = rootView.findViewById(R.id.aqi_arc_holder);
        dashHolder = rootView.findViewById(R.id.aqi_dash_holder);
        dailyHolder = rootView.findViewById(R.id.aqi_daily_holder);
        mapHolder = rootView.findViewById(R.id.aqi_map_holder);
        AqiArcDescHolder arcDescHolder = rootView.findViewById(R.id.aqi_arc_desc_holder);
        AqiDetailHolder detailHolder = rootView.findViewById(R.id.aqi_detail_holder);
        FrameLayout adContainer = rootView.findViewById(R.id.aqi_main_ad_container);
        // With native ads, the returned view is not kept, so adView stays null and onDestroyView
        // releases nothing. Otherwise the view is kept, and the container is hidden when it is
        // null.
        if (AppGlobals.helper.isAqiNativeAd()) {
            AppGlobals.helper.loadAd(getActivity(), adContainer, new AqiAdLoaderCallback(1));
        } else {
            adView = AppGlobals.helper.loadAd(getActivity(), adContainer, new AqiAdLoaderCallback(1));
            adContainer.setVisibility(adView != null ? View.VISIBLE : View.GONE);
        }

        // Set before showCity, which may start the spinner through setRefreshing(true).
        refreshLayout.setOnRefreshListener(new AqiRefreshListener(this));
        if (getArguments() != null) {
            cityId = getArguments().getInt("CITY_ID", -1);
            isDarkTheme = getArguments().getBoolean("IS_DARK_THEME", false);
            isFullHolder = getArguments().getBoolean("IS_FULL_HOLDER", false);
        }
        // showCity uses the holders and refreshLayout found above, so it can only run after they
        // are assigned.
        showCity(cityId);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CityDataNotifier.unregister(dataListener);
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            AppGlobals.helper.releaseAd(adView);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // mapHolder is null only before onCreateView; the map is resumed only while its holder is
        // visible.
        if (mapHolder != null && mapHolder.getVisibility() == View.VISIBLE) {
            mapHolder.resumeMap();
        }
    }

    /**
     * The id is stored first, because onDataRefreshed compares against this.cityId to decide whose
     * refresh ended. The method needs the views from onCreateView.
     */
    public final void showCity(int cityId) {
        this.cityId = cityId;

        if (AppGlobals.helper.getCityData(cityId) == null) {
            Log.d("BaseAqiMainFragment", "cityData is null");

            // Any exception from the back press is printed and swallowed, and the holders are left
            // unbound.
            try {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Even when data is missing, the holders below are still bound to the new id.
            if (AppGlobals.helper.getAirQualityData(this.cityId) == null) {
                Log.d("BaseAqiMainFragment", "airQualityData is null");

                refreshLayout.setRefreshing(true);

                AppGlobals.helper.onRefreshingData(this.cityId);
            } else {
                // A spinner left from the previous city's refresh is stopped here, as that
                // refresh's end no longer stops it.
                refreshLayout.setRefreshing(false);
            }

            arcHolder.setCityId(cityId);
            arcHolder.setDark(isDarkTheme);
            dashHolder.setCityId(cityId);
            dashHolder.setDark(isDarkTheme);

            dailyHolder.setCityId(cityId);
            dailyHolder.setDark(isDarkTheme);
            // Also the fallback margin of the map block below; it stays 16 unscaled if reading the
            // density fails there.
            float margin = 16.0F;
            // With a density of 2.0 the margin is 32 px, so the top margin is 16 and the bottom is
            // 32. With 1.5 it is 24, giving 12 and 24 by integer division.
            if (isFullHolder && dailyHolder.chartContainer != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dailyHolder.chartContainer.getLayoutParams();
                float dailyMargin = 16.0F;
                try {
                    dailyMargin = Resources.getSystem().getDisplayMetrics().density * 16.0F;
                } catch (Exception e) {
                    // keep the unscaled margin
                }
                int marginPx = (int) dailyMargin;
                layoutParams.setMargins(0, marginPx / 2, 0, marginPx);

                dailyHolder.chartContainer.setLayoutParams(layoutParams);
            }

            // If the check does not return 0 or there is no activity, the map holder gets no id,
            // no update and no fragment.
            int result = PlayServicesChecker.instance.checkAvailability(getContext(), PlayServicesConstants.REQUIRED_SERVICE);
            // 0 means the services are available
            if (getActivity() != null && result == 0) {
                int cId = this.cityId;
                boolean b = AppGlobals.helper.isLightDay(cId);

                mapHolder.cityId = cId;
                mapHolder.isLightDay = b;
                mapHolder.updateMap();

                AqiMapHolder mapHolder = this.mapHolder;
                FragmentManager childFragmentManager = getChildFragmentManager();
                // The map fragment is created once for each holder and reused by later showCity
                // calls.
                if (mapHolder.mapFragment == null) {
                    mapHolder.mapFragment = new AqiSupportMapFragment();
                }
                // The map fragment goes into this fragment's child manager, so it follows this
                // fragment's view.
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.aqi_map_container, mapHolder.mapFragment, null);
                transaction.commitAllowingStateLoss();
                // commitAllowingStateLoss only schedules the replace, so bindHolder runs before
                // the fragment is attached.
                mapHolder.mapFragment.bindHolder(mapHolder);

                this.mapHolder.setDark(isDarkTheme);
            }

            // Only a bottom margin is set and start and end are zeroed; with a density of 3.0 the
            // bottom margin is 48 px.
            if (isFullHolder && mapHolder.mapContainer != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mapHolder.mapContainer.getLayoutParams();
                try {
                    margin = 16.0F * Resources.getSystem().getDisplayMetrics().density;
                } catch (Exception e) {
                    // keep the unscaled margin
                }
                layoutParams.setMargins(0, 0, 0, (int) margin);
                layoutParams.setMarginEnd(0);
                layoutParams.setMarginStart(0);

                mapHolder.mapContainer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * onCityChanged skips the current id, so a repeated notice neither rebinds nor asks for
     * another refresh. onDataRefreshed stops the spinner only for the shown city, and checks for
     * null because the listener is registered before the view exists.
     */
    private class AqiDataListener implements CityDataListener {
        @Override
        public final void onCityChanged(int cityId) {
            if (AqiMainFragment.this.cityId != cityId) {
                showCity(cityId);
            }
        }

        @Override
        public final void onDataRefreshed(int cityId) {
            if (refreshLayout != null && AqiMainFragment.this.cityId == cityId) {
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
