/*
 * Lists notification styles, each with an icon and a name. It marks the row whose position equals
 * the stored style index, but only while notifications are enabled.
 */
package com.fenvaro.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shared.weather.base.app.model.NotificationItem;
import lib.weather.base.core.utils.SettingsUtils;

import weather.forecast.channel.R;

public class NotificationAdapter extends BaseQuickAdapter<NotificationItem, BaseViewHolder> {
    public NotificationAdapter() {
        super(R.layout.item_recycler_notification);
    }

    @Override
    public void convert(BaseViewHolder helper, NotificationItem item) {
        AppCompatImageView image = helper.getView(R.id.item_image);
        TextView name = helper.getView(R.id.item_name);
        AppCompatImageView selected = helper.getView(R.id.item_selected);

        image.setImageResource(item.iconId);
        name.setText(item.name);

        if (SettingsUtils.isNotificationEnabled()) {
            // The style is compared with the row's position, so list order must match the style
            // numbering; with style 2, only the third row gets the check.
            if (SettingsUtils.getNotificationStyle() == helper.getAdapterPosition()) {
                selected.setVisibility(View.VISIBLE);
            } else {
                selected.setVisibility(View.GONE);
            }
        } else {
            selected.setVisibility(View.GONE);
        }
    }
}
