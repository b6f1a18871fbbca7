/*
 * Shows each city search result as a single line of city, admin area and country. The adapter is
 * draggable but binds nothing beyond that text.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import atreides.app.weather.base.entities.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import weather.forecast.channel.R;

public class SearchCitiesAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> implements DraggableModule {

    public SearchCitiesAdapter(List<CityEntity> data) {
        super(R.layout.item_cities_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CityEntity item) {
        TextView name = helper.getView(R.id.item_tv_name);
        // For example, a city "A" in area "B" of country "C" reads "A, B (C)".
        name.setText(item.getCityName() + ", " + item.getAdminArea() + " (" + item.getCountryName() + ")");

    }
}
