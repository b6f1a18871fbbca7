/*
 * Binds life-index entries into tiles whose width is fixed once, at construction, from the screen
 * width. Each tile looks up an icon for the entry's index type and is hidden entirely when that
 * type has no icon.
 */
package com.fenvaro.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import atreides.app.weather.base.entities.LifeIndexEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import weather.common.util.DensityUtil;
import icons.WeatherIconMapper;

import java.util.List;

import weather.forecast.channel.R;

public class HealthIndexAdapter extends BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> implements DraggableModule {

    /**
     * Screen width minus 50 dp, split three ways. For example, on a 1080 px screen where
     * dp2px(50f) gives 150 px, each tile is 310 px wide. It is not recomputed after construction.
     */
    public final int itemWidth;

    public HealthIndexAdapter(int layoutResId, List<LifeIndexEntity> data) {
        super(layoutResId, data);
        itemWidth = (int) ((DensityUtil.getScreenWidth(ApplicationWeatherBase.getInstance()) - DensityUtil.dp2px(50f)) / 3.0f);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal adapter positions, so an id follows the slot rather than the entry.
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, LifeIndexEntity item) {
        int drawableId = WeatherIconMapper.getLifeIndexIcon(item.getIndexType());
        View viewRoot = helper.getView(R.id.item_view);
        AppCompatImageView appCompatImageView = helper.getView(R.id.item_image);
        TextView tvName = helper.getView(R.id.item_name);
        TextView tvValue = helper.getView(R.id.item_value);

        // A value of -1 means the mapper has no icon for this type; the whole tile is then GONE,
        // although its texts are still filled below.
        if (drawableId != -1) {
            viewRoot.setVisibility(View.VISIBLE);
            appCompatImageView.setImageResource(drawableId);
        } else {
            viewRoot.setVisibility(View.GONE);
        }

        viewRoot.getLayoutParams().width = itemWidth;
        tvValue.setVisibility(View.VISIBLE);
        tvName.setText(item.getName());
        tvValue.setText(item.getValue());
    }

}
