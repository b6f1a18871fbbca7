package citylist;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import adapters.BaseListAdapter;

/**
 * Clicks on the third level of the Japanese city picker: a place (a row with an alert area)
 * is reported with the selected province's title; header rows do nothing.
 */
public final class RegionClickListener implements BaseListAdapter.OnItemClickListener {
    public final JpCityListSelectView view;

    public RegionClickListener(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(int position) {
        CityItem item = view.adapter.getItem(position);
        JpCityListSelectView.CitySelectListener listener = view.citySelectListener;
        if (listener != null && item.alert != null) {
            listener.onCitySelected(view.selectedProvince.title, item);
        }
    }
}
