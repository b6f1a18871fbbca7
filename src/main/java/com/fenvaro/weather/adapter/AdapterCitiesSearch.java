/*
 * Fills each city search row with one line built from the item's name, state and country.
 */
package com.fenvaro.weather.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvaro.weather.R;

import DataModels.AlertItem;

import java.util.List;

/**
 * Rows of the city search list: the place name with its state and country.
 */
public class AdapterCitiesSearch extends BaseQuickAdapter<AlertItem, BaseViewHolder> {

    public AdapterCitiesSearch(int layoutResId, List<AlertItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlertItem item) {
        // A missing name starts the line empty. The state is skipped when empty or equal to the
        // name, and the country name is preferred over the country field, so name Osaka, state
        // Osaka and country name Japan give "Osaka, Japan".
        StringBuilder text = new StringBuilder(item.name == null ? "" : item.name);
        if (!TextUtils.isEmpty(item.state) && !TextUtils.equals(item.state, item.name)) {
            text.append(", ").append(item.state);
        }
        String country = !TextUtils.isEmpty(item.countryName) ? item.countryName : item.country;
        if (!TextUtils.isEmpty(country)) {
            text.append(", ").append(country);
        }
        holder.setText(R.id.item_tv_name, text.toString());
    }
}
