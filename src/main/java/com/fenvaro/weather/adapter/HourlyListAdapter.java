/*
 * Binds hourly entries to rows of a vertical list, each with time, icon, temperature, wind and a
 * rain or snow chance. Rows falling at midnight, and the first row, open a day header, and a row's
 * divider is hidden when the next row opens one. setData replaces both formatters in the city's
 * zone, so afterwards dateFormat holds the hour format and timeFormat the date format.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import common.DateFormats;
import lib.weather.base.core.utils.WeatherFormatter;
import icons.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class HourlyListAdapter extends BaseQuickAdapter<HourlyWeatherEntity, BaseViewHolder> {

    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;

    public HourlyListAdapter() {
        super(R.layout.item_hourly_list);
        timeFormat = DateFormats.getDateFormat();
        dateFormat = DateFormats.getDayFormat();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherEntity item) {
        View view_title = helper.getView(R.id.lay_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_time = helper.getView(R.id.tv_time);
        AppCompatImageView iv_weather_ic = helper.getView(R.id.iv_weather_ic);
        TextView tv_temp = helper.getView(R.id.tv_temp);
        TextView tv_wind = helper.getView(R.id.tv_wind);
        TextView tv_rain_snow_probability = helper.getView(R.id.tv_rain_snow_probability);
        ImageView iv_rain_snow = helper.getView(R.id.iv_rain_snow);
        // Snow chance is shown only for snow weather with a non-zero snow probability; every other
        // row shows the rain chance.
        if (!WeatherFormatter.isSnowWeather(item.getWeatherCode()) || (int)item.getSnowProbability() == 0) {
            iv_rain_snow.setImageResource(R.mipmap.ic_home_umbrella);
            int rain_chance=((int)item.getRainProbability());
            // Values below 10 get a space before the percent sign, as in "5 %" against "45%". Zero
            // is drawn white and any other value light blue.
            String text=rain_chance<10?rain_chance+" %":rain_chance+"%";
            if (rain_chance==0){
                tv_rain_snow_probability.setTextColor(Color.WHITE);
            }else {
                tv_rain_snow_probability.setTextColor(getContext().getResources().getColor(R.color.linght_blue));
            }
            tv_rain_snow_probability.setText(text);
        } else {
            iv_rain_snow.setImageResource(R.mipmap.ic_home_umbrella);
            int snow_chance=((int)item.getSnowProbability());
            String text=snow_chance<10?snow_chance+" %":snow_chance+"%";
            if (snow_chance==0){
                tv_rain_snow_probability.setTextColor(Color.WHITE);
            }else {
                tv_rain_snow_probability.setTextColor(getContext().getResources().getColor(R.color.linght_blue));
            }
            tv_rain_snow_probability.setText(text);
        }
        tv_temp.setText(WeatherFormatter.formatTemperature(item.getTemperature()));
        tv_wind.setText(item.getWindDirectionShort() + " " + WeatherFormatter.formatWindSpeed(item.getWindSpeed()));

        String timeStr=dateFormat.format(new Date(item.getTime()));
        boolean isShowDate=false;
        // The hour string starts with "0:" or "00:" at midnight in 24-hour form and with "12 AM"
        // in 12-hour form. Such rows show the date format in the time column instead of the hour.
        if (timeStr.startsWith("0:") || timeStr.startsWith("00:") || timeStr.startsWith("12 AM") ||helper.getAdapterPosition() == 0) {
            isShowDate=true;
            timeStr=timeFormat.format(new Date(item.getTime()));
        }
        tv_time.setText(timeStr);
        iv_weather_ic.setImageResource(WeatherIconMapper.getWeatherIcon(item.getWeatherCode()));

        if (isShowDate){
            view_title.setVisibility(View.VISIBLE);
            // A fresh day formatter takes timeFormat's zone, which setData set to the city's zone.
            SimpleDateFormat format = DateFormats.getDayFormat();
            format.setTimeZone(timeFormat.getTimeZone());
            // The first row says today. Other header rows show the day, then a full-width comma
            // and the date.
            String date=helper.getAdapterPosition() == 0 ? getContext().getString(R.string.today) : format.format(new Date(item.getTime()));
            tv_date.setText(date+"，"+timeFormat.format(new Date(item.getTime())));
        }else {
            if (helper.getAdapterPosition() == 0) {
                view_title.setVisibility(View.INVISIBLE);
            }else {
                view_title.setVisibility(View.GONE);
            }
            int nextIndex=helper.getAdapterPosition()+1;
            // The last row has no next item, so its divider visibility is left unchanged.
            if (nextIndex>=0&&nextIndex<getItemCount()){
                HourlyWeatherEntity nextItem=getItem(nextIndex);
                String bottomTimeStr=dateFormat.format(new Date(nextItem.getTime()));
                // The next row opens a header, so this row's divider is hidden.
                if (bottomTimeStr.startsWith("0:") || bottomTimeStr.startsWith("00:") || bottomTimeStr.startsWith("12 AM") ) {
                    helper.getView(R.id.item_divider_view).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.item_divider_view).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setData(List<HourlyWeatherEntity> data, CityEntity cityEntity) {
        dateFormat = DateFormats.getHourFormat();
        // cityEntity is dereferenced directly, so setData requires a non-null city.
        dateFormat.setTimeZone(cityEntity.getTimeZone());
        timeFormat = DateFormats.getDateFormat();
        timeFormat.setTimeZone(cityEntity.getTimeZone());
        super.setNewData(data);
    }
}
