/*
 * Shows a city header with previous and next buttons, the city name and an ad slot, and puts an
 * AqiMainFragment for that city into a child container. onCreateView reads CITY_ID, IS_DARK_THEME
 * and IS_FULL_HOLDER from the arguments and passes them on unchanged to the child. A listener is
 * registered with CityDataNotifier from onAttach until onDestroy. When the city changes, it
 * updates the stored id and the name, and shows the next button in place of the ad slot. The ad
 * view returned by the helper is released in onDestroyView.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import DataModels.LocationInfo;
import app.core.AppGlobals;
import app.events.CityDataListener;
import app.events.CityDataNotifier;
import app.graphics.shape.AqiAdLoaderCallback;

public class AqiCityPagerFragment extends Fragment {
    public View fragmentContainer;

    public AppCompatImageButton previousButton;
    public AppCompatImageButton nextButton;
    public TextView cityNameView;
    public FrameLayout adContainer;

    public View adView;

    /**
     * Stays -1 when there are no arguments or CITY_ID is absent, because -1 is also the default
     * passed to getInt.
     */
    public int cityId = -1;
    public boolean isDarkTheme;
    public boolean isFullHolder;

    /**
     * The same instance is registered in onAttach and unregistered in onDestroy, so it must not be
     * replaced.
     */
    public final CityChangeListener cityChangeListener = new CityChangeListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CityDataNotifier.register(cityChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aqi_city, container, false);
        fragmentContainer = rootView.findViewById(R.id.aqi_fragment_container);
        previousButton = rootView.findViewById(R.id.aqi_btn_previous);
        cityNameView = rootView.findViewById(R.id.aqi_city_name);
        nextButton = rootView.findViewById(R.id.aqi_btn_next);
        adContainer = rootView.findViewById(R.id.aqi_city_ad_container);
        // In right-to-left locales only the previous arrow is turned 180 degrees, so it points the
        // other way; the next button keeps its drawable as it is.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            previousButton.setRotation(180);
        }

        previousButton.setOnClickListener(new ReportClickListener(0, this));
        nextButton.setOnClickListener(new PanelClickListener(0, this));
        // Without arguments, cityId stays -1 and both flags stay false, and these values then
        // reach the child fragment.
        if (getArguments() != null) {
            cityId = getArguments().getInt("CITY_ID", -1);
            isDarkTheme = getArguments().getBoolean("IS_DARK_THEME", false);
            isFullHolder = getArguments().getBoolean("IS_FULL_HOLDER", false);
        }

        // The tint and text color are only set for the dark theme; otherwise the colors from the
        // layout stay.
        if (isDarkTheme) {
            int textColor = Color.parseColor("#ff2d2d2d");
            previousButton.setColorFilter(textColor);
            cityNameView.setTextColor(textColor);
            nextButton.setColorFilter(textColor);
        }
        LocationInfo cityData = AppGlobals.helper.getCityData(cityId);
        // With no city data, the previous button's listener runs in place of building the page, so
        // no ad is loaded, adView stays null and no child fragment is added.
        if (cityData == null) {
            Log.d("BaseAqiFragment", "cityData is null");
            previousButton.callOnClick();
        } else {
            cityNameView.setText(cityData.cityName);

            adView = AppGlobals.helper.loadAd(getActivity(), adContainer, new AqiAdLoaderCallback(0));

            // With several cities, the ad container keeps its layout visibility. With a single
            // city, the next button is hidden and the slot is shown only if loadAd returned a
            // view.
            if (AppGlobals.helper.getCitiesCount() > 1) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
                adContainer.setVisibility(adView != null ? View.VISIBLE : View.GONE);
            }

            // The child gets the same three keys, so a change of key names must be made in both
            // fragments.
            Fragment fragment = new AqiMainFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("CITY_ID", cityId);
            arguments.putBoolean("IS_DARK_THEME", isDarkTheme);
            arguments.putBoolean("IS_FULL_HOLDER", isFullHolder);
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.aqi_fragment_container, fragment, "BaseAqiMainFragment");
            // The replace is recorded on the child back stack. commitAllowingStateLoss also
            // commits after the state is saved, where commit would throw.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CityDataNotifier.unregister(cityChangeListener);
    }

    @Override
    public void onDestroyView() {
        // Released before super; adView is null when the city data was missing.
        AppGlobals.helper.releaseAd(adView);
        super.onDestroyView();
    }

    /**
     * Returns an uncommitted transaction on the child manager with the fade and the four page
     * animations set; the caller adds its own operations and commits.
     */
    public final FragmentTransaction createAnimatedTransaction() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // 4099: fade transition, followed by the enter, exit, pop enter and pop exit animations
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.setCustomAnimations(R.anim.aqi_page_push_in, R.anim.aqi_page_push_out, R.anim.aqi_page_pop_in, R.anim.aqi_page_pop_out);
        return transaction;
    }

    /**
     * The next button and the ad container are never both shown: true shows next and hides the
     * ads, while false hides next and shows the ads only when an ad view exists.
     */
    public final void updateNavigationVisibility(boolean showNextButton) {
        if (showNextButton) {
            nextButton.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.GONE);
            adContainer.setVisibility(adView != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does not compare with the current id. It always stores the new id and calls
     * updateNavigationVisibility(true); if no data is found, the old name stays on screen.
     */
    private class CityChangeListener implements CityDataListener {
        @Override
        public final void onCityChanged(int cityId) {
            AqiCityPagerFragment.this.cityId = cityId;

            LocationInfo cityData = AppGlobals.helper.getCityData(cityId);
            if (cityData != null) {
                cityNameView.setText(cityData.cityName);
            }
            updateNavigationVisibility(true);
        }
    }
}
