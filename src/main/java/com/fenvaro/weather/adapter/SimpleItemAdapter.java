/*
 * Binds detail items to icon, title and content views, one item per row, using the layout passed
 * to the constructor.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d.d.f.b.DetailItem;

import weather.forecast.channel.R;

public class SimpleItemAdapter extends BaseQuickAdapter<DetailItem, BaseViewHolder> {

    public SimpleItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem item) {
        // The layout passed to the constructor must hold all three ids, since each bind looks them
        // up and sets the item's icon id, title and content as given.
        AppCompatImageView icon = helper.getView(R.id.item_current_icon);
        TextView title = helper.getView(R.id.item_current_title);
        TextView content = helper.getView(R.id.item_current_content);

        icon.setImageResource(item.iconId);
        title.setText(item.title);
        content.setText(item.content);
    }

}
