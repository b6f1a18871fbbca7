/*
 * Shows a compact daily forecast list. Each row gets a weekday or today label, a date, an icon, an
 * optional rain chance, a short description and a high / low range. All rows share both date
 * formatters. updateData sets their time zone from the city before handing over the list, so every
 * bind after that formats in that zone.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import common.DateFormats;
import lib.weather.base.core.utils.WeatherFormatter;
import icons.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class DailyHolderAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat weekdayFormat;

    public DailyHolderAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
        this.weekdayFormat = DateFormats.createWeekFormat();
        this.dateFormat = DateFormats.createDateFormat();
    }

    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        if (item == null) {
            return;
        }
        TextView tvWeek = helper.getView(R.id.tv_week);
        TextView tvDate = helper.getView(R.id.tv_date);
        // Only the first adapter position is labelled as today. Every other row takes the weekday
        // formatted from the item's own timestamp.
        if (helper.getAdapterPosition() == 0) {
            String today = tvWeek.getResources().getString(R.string.today);
            tvWeek.setText(today);
        } else {
            tvWeek.setText(weekdayFormat.format(new Date(item.getDateTime())));
        }
        tvDate.setText(dateFormat.format(new Date(item.getDateTime())));

        AppCompatImageView ivIcon = helper.getView(R.id.iv_icon);
        ivIcon.setImageResource(WeatherIconMapper.getIconRes(item.getDayWeatherCode()));
        // The chance is shown only for rainy weather codes and is truncated to an int, so 62.8
        // becomes "62%". Other rows hide the view, so a recycled row does not keep an old value.
        if (WeatherFormatter.isRainy(item.getDayWeatherCode())) {
            helper.setVisible(R.id.tv_rain_prob, true);
            helper.setText(R.id.tv_rain_prob, (int) item.getDayRainProbability() + "%");
        } else {
            helper.setVisible(R.id.tv_rain_prob, false);
        }
        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setText(item.getDayDesc());
        //温度范围
        TextView tvTemp = helper.getView(R.id.tv_temp);
        tvTemp.setText(WeatherFormatter.formatTemperature(item.getMaxTemperature()) + " / "
                + WeatherFormatter.formatTemperature(item.getMinTemperature()));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void updateData(List<DailyWeatherEntity> data, CityEntity cityEntity) {
        // With a null city the formatters keep whatever zone they had before. The zone change
        // comes before setNewData so the new rows are formatted in it.
        if (cityEntity != null) {
            dateFormat.setTimeZone(cityEntity.getTimeZone());
            weekdayFormat.setTimeZone(cityEntity.getTimeZone());
        }
        super.setNewData(data);
    }
}
