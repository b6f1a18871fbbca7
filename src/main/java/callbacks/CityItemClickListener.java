package callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import DataModels.AlertItem;
import adapter.CitySearchAdapter;
import util.ListUtils;

/**
 * A tapped row of the search list: the keyboard is hidden and the city is added.
 */
public final class CityItemClickListener implements CitySearchAdapter.OnCityClickListener {
    public final ActivityCitiesSearchBase<?> activity;

    public CityItemClickListener(ActivityCitiesSearchBase<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onCityClick(AlertItem city) {
        ListUtils.hideKeyboard(activity);
        activity.addCity(city);
    }
}
