package app.aqi;

import androidx.fragment.app.Fragment;

import DataModels.LocationInfo;
import app.events.CityDataNotifier;

/**
 * A city tapped in the AQI cities list: the list closes (back to the city page, whose arrows
 * show again) and the AQI pages switch to that city.
 */
public final class CityItemListener {
    public final AqiCitiesFragment fragment;

    public CityItemListener(AqiCitiesFragment fragment) {
        this.fragment = fragment;
    }

    public void onCityClick(LocationInfo city) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getParentFragmentManager().popBackStack();
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof AqiCityPagerFragment) {
            ((AqiCityPagerFragment) parent).updateNavigationVisibility(true);
        }
        CityDataNotifier.notifyCityChanged(city.cityId);
    }
}
