/*
 * Binds each weather alert into a list row with its title, description and a source line, and
 * reports each row's position as its item id. Drag support comes from the DraggableModule
 * interface it implements.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import atreides.app.weather.base.entities.WeatherAlertEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import weather.forecast.channel.R;

public class AlarmAdapter extends BaseQuickAdapter<WeatherAlertEntity, BaseViewHolder> implements DraggableModule {

    public AlarmAdapter(int layoutResId, List<WeatherAlertEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherAlertEntity item) {
        TextView mItemName = helper.getView(R.id.item_name);
        TextView mItemDecs = helper.getView(R.id.item_desc);
        TextView mItemSource = helper.getView(R.id.item_source);

        mItemName.setText(item.getTitle());
        mItemDecs.setText(item.getDescription());
        // The localized label has its {Source} placeholder removed and is trimmed, then ": " and
        // the alert's own source are appended after it, instead of filling the placeholder in
        // place.
        String source = getContext().getString(R.string.source).replace("{Source}", "").trim() + ": "
                + item.getSource();
        mItemSource.setText(source);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
