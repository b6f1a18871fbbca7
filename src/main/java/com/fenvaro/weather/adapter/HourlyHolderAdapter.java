/*
 * Binds hourly entries to the columns of an hourly strip: a time label, a weather icon, an
 * optional rain chance and a curve view drawn from shared curve data. setData must run before any
 * binding, because it creates both formatters in the city's time zone and stores the curve data
 * that convert reads for every row. Until then these fields are null.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvaro.app.base.bean.HourlyWeatherBean;
import com.fenvaro.app.base.widget.view.SingleBezierView;

import shared.weather.base.app.model.HourlyCurveData;
import common.DateFormats;
import lib.weather.base.core.utils.WeatherFormatter;
import icons.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class HourlyHolderAdapter extends BaseQuickAdapter<HourlyWeatherBean, BaseViewHolder> {

    /**
     * setData fetches fresh instances from DateFormats on each call. hourFormat labels normal
     * hours and dateFormat replaces it at midnight.
     */
    public SimpleDateFormat hourFormat, dateFormat;
    public HourlyCurveData bezierData;

    public HourlyHolderAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    @SuppressLint("WrongConstant")
    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherBean item) {
        if (item==null){return;}
        HourlyWeatherEntity bean = item.getHourlyWeather();
        TextView time = helper.getView(R.id.tv_time);
        String timeStr=hourFormat.format(new Date(bean.getTime()));
        // Midnight hours and the first row get the date text in orange. The first row's label is
        // then overwritten with the "now" string below, so it keeps only the colour.
        if (timeStr.equals("0:00") || timeStr.equals("00:00") || helper.getAdapterPosition() == 0) {
            timeStr=dateFormat.format(new Date(bean.getTime()));
            time.setTextColor(getContext().getResources().getColor(android.R.color.holo_orange_light));
        } else {
            time.setTextColor(Color.WHITE);
        }
        AppCompatImageView imageView = helper.getView(R.id.iv_icon);

        // Type 0 maps the entry's own weather code and types 1 and 2 map fixed codes. Any other
        // type leaves the icon this recycled view last showed.
        if (item.getType()==0){
            imageView.setImageResource(WeatherIconMapper.getWeatherIcon(bean.getWeatherCode()));
        }else if (item.getType()==1){
            imageView.setImageResource(WeatherIconMapper.getWeatherIcon(45));
        }else if (item.getType()==2){
            imageView.setImageResource(WeatherIconMapper.getWeatherIcon(46));
        }


        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_time, getContext().getString(R.string.now));
        } else {
            helper.setText(R.id.tv_time, timeStr);
        }

        if (WeatherFormatter.isRainWeather(bean.getWeatherCode())) {
            helper.setVisible(R.id.tv_rain_prob, true);
            // The probability is truncated, so 37.8 shows as "37%".
            helper.setText(R.id.tv_rain_prob, (int) bean.getRainProbability() + "%");
        } else {
            helper.setVisible(R.id.tv_rain_prob, false);
        }

        SingleBezierView bezierView = helper.getView(R.id.item_bezier);
        // Every row gets the same points and line path, plus its own position and temperature.
        bezierView.setPosition(helper.getAdapterPosition());
        bezierView.setItemData(bean.getTemperature());
        bezierView.setTextPaintColor(Color.WHITE);
        bezierView.setPoints(bezierData.points);
        bezierView.setLinePath(bezierData.linePath);
    }

    public void setData(List<HourlyWeatherBean> data, CityEntity cityEntity, HourlyCurveData bezierData) {
        dateFormat = DateFormats.getDateFormat();
        hourFormat = DateFormats.getHourFormat();
        // With a null city, the formatters keep the zone DateFormats gave them.
        if (cityEntity != null) {
            dateFormat.setTimeZone(cityEntity.getTimeZone());
            hourFormat.setTimeZone(cityEntity.getTimeZone());
        }
        this.bezierData = bezierData;
        super.setNewData(data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
