/*
 * Renders a detailed daily forecast whose rows switch between a day view and a night view. A
 * single isDay flag, shared by all rows, picks which half of each DailyWeatherEntity is bound. The
 * Day and Night buttons in any row flip it and rebind everything. setDisplayData supplies the time
 * formatter, the starting mode and the list together. bindDailyItem then fills the sun and moon
 * times, the header and two columns of info tiles through bindInfoItem, which reuses or inflates
 * one tile per slot.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvaro.app.base.widget.view.SunMoonView;

import lib.weather.base.core.utils.WeatherFormatter;
import icons.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class DailyItemAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    
    /**
     * Shared by every row. Changing it and calling notifyDataSetChanged redraws all rows in the
     * same mode, not only the row that was tapped.
     */
    public boolean isDay = true;
    /**
     * Must be set through setDisplayData before any row binds. bindDailyItem formats all four sun
     * and moon times with it and passes it on to the SunMoonView.
     */
    public SimpleDateFormat dateFormat;
    
    public DailyItemAdapter(int layoutResId) {
        super(layoutResId);
    }
    
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        TextView btnDay = helper.getView(R.id.btn_day);
        TextView btnNight = helper.getView(R.id.btn_night);
        LinearLayout mViewLinear1 = helper.getView(R.id.view_linear_1);
        LinearLayout mViewLinear2 = helper.getView(R.id.view_linear_2);
        
        // The listeners are set again on each bind and capture this row's own columns, so a
        // recycled holder clears the columns of the row it now shows.
        btnDay.setOnClickListener(v -> showDayLayout(mViewLinear1, v));
        btnNight.setOnClickListener(v -> showNightLayout(mViewLinear2, v));
        bindDailyItem(helper, item, btnDay, btnNight);
    }

    /**
     * Emptying the first column makes the next bind inflate its tiles afresh through bindInfoItem
     * instead of reusing the tiles from the night layout. notifyDataSetChanged then rebinds all
     * rows in day mode.
     */
    private void showDayLayout(LinearLayout mViewLinear1, View v) {
        isDay = true;
        LinearLayout mLinearLayout = mViewLinear1;
        mLinearLayout.removeAllViews();
        notifyDataSetChanged();
    }
    
    /**
     * Emptying the second column also drops the UV row at index 6, which only the day branch
     * binds. The night branch drops it from every other row as well.
     */
    private void showNightLayout(LinearLayout mViewLinear2, View v) {
        isDay = false;
        LinearLayout mLinearLayout2 = mViewLinear2;
        mLinearLayout2.removeAllViews();
        notifyDataSetChanged();
    }
    
    /**
     * Fills tile number index of column l. A child already at that index is reused; otherwise a
     * new tile is inflated and appended at the end. Because appending ignores index, callers bind
     * slots in ascending order from 0: with 3 children, index 3 lands in slot 3, but index 5 would
     * also land in slot 3. Negative indexes are ignored.
     */
    public final void bindInfoItem(LinearLayout l, int index, int iconResId, int titleResId, String cont) {
        if (index < 0) {
            return;
        }
        View v;
        if (index < l.getChildCount()) {
            v = l.getChildAt(index);
        } else {
            v = LayoutInflater.from(l.getContext()).inflate(R.layout.item_recycler_simple_grid, l, false);
            l.addView(v);
        }
        AppCompatImageView ivIcon = v.findViewById(R.id.item_current_icon);
        TextView tvTitle = v.findViewById(R.id.item_current_title);
        TextView tvContent = v.findViewById(R.id.item_current_content);
        ivIcon.setImageResource(iconResId);
        tvTitle.setText(titleResId);
        tvContent.setText(cont);
    }
    
    /**
     * Fills one row for the current mode. Tiles alternate between the two columns, cloud cover in
     * column 1 slot 0, wind speed in column 2 slot 0, and so on down to slot 6. Both modes use the
     * same slots, so a mode switch overwrites each tile in place. Snowfall is multiplied by 10.0
     * before formatting, so 1.5 goes in as 15.0, while rainfall and ice are passed unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindDailyItem(BaseViewHolder helper, DailyWeatherEntity currently, TextView btnDay, TextView btnNight) {
        ViewGroup mViewDailyHeader = helper.getView(R.id.view_daily_header);
        // Keeps the header's layout transition from animating its parent views when children
        // change, such as the long description appearing or going. The header needs a
        // LayoutTransition set, or getLayoutTransition returns null here.
        mViewDailyHeader.getLayoutTransition().setAnimateParentHierarchy(false);

        SunMoonView sunMoonView = helper.getView(R.id.sun_moon_view);
        TextView tvSunrise = helper.getView(R.id.tv_sunrise_time);
        TextView tvSunset = helper.getView(R.id.tv_sunset_time);
        TextView tvMoonrise = helper.getView(R.id.tv_moonrise_time);
        TextView tvMoonrset = helper.getView(R.id.tv_moonrset_time);
        // The sun and moon times are formatted once and used both for the four text views and for
        // the SunMoonView. chooseSun gets the shared mode so the view follows the same day or
        // night state as the buttons.
        sunMoonView.setIcon(R.mipmap.ic_daily_sunrise, R.mipmap.ic_daily_moonrise);
        String sunrise = dateFormat.format(new Date(currently.getSunriseTime()));
        tvSunrise.setText(sunrise);
        String sunset = dateFormat.format(new Date(currently.getSunsetTime()));
        tvSunset.setText(sunset);
        String moonrise = dateFormat.format(new Date(currently.getMoonriseTime()));
        tvMoonrise.setText(moonrise);
        String moonrset = dateFormat.format(new Date(currently.getMoonsetTime()));
        tvMoonrset.setText(moonrset);
        sunMoonView.setText(sunrise, sunset, moonrise, moonrset);
        sunMoonView.chooseSun(isDay);
        sunMoonView.setDailyWeather(currently, dateFormat);

        LinearLayout mViewLinear1 = helper.getView(R.id.view_linear_1);
        LinearLayout mViewLinear2 = helper.getView(R.id.view_linear_2);
        
        TextView tvDesc = helper.getView(R.id.tv_daily_desc);
        TextView tvTemp = helper.getView(R.id.tv_daily_temp);
        TextView tvDesc2 = helper.getView(R.id.tv_daily_long_desc);
        AppCompatImageView ivIcon = helper.getView(R.id.iv_daily_image);
        //情况一 是白天
        if (isDay) {
            // In day mode the Day button gets the filled background and the Night button the
            // outline. The icon, the tiles and the temperature come from the day fields, and the
            // temperature shown is the daily maximum.
            btnDay.setBackgroundResource(R.drawable.background_rect_round_orange);
            btnNight.setBackgroundResource(R.drawable.background_rect_round_stroke_white);
            ivIcon.setImageResource(WeatherIconMapper.getIconRes(currently.getDayWeatherCode()));
            tvTemp.setText(WeatherFormatter.formatTemperature(currently.getMaxTemperature()));
            String desc = currently.getDayDesc();
            String dayLongDesc = currently.getDayLongDesc();
            tvDesc.setText(desc);
            // The long description appears only when it differs from the short one, so identical
            // text is not shown twice.
            if (!desc.equals(dayLongDesc)) {
                tvDesc2.setText(dayLongDesc);
                tvDesc2.setVisibility(View.VISIBLE);
            } else {
                tvDesc2.setVisibility(View.GONE);
            }
            //云覆盖率
            bindInfoItem(mViewLinear1, 0, R.mipmap.ic_hourly_cloudcover, R.string.cloud_cover, currently.getDayCloudCover() + "%");
            //风速
            bindInfoItem(mViewLinear2, 0, R.mipmap.ic_hourly_windspeed, R.string.wind_speed, WeatherFormatter.formatWindSpeed(currently.getDayWindSpeed()));
            //风向
            bindInfoItem(mViewLinear1, 1, R.mipmap.ic_daily_windfrom, R.string.wind_from, (int) currently.getDayWindDegree() + "° " + currently.getDayWindDirection());
            // gust
            bindInfoItem(mViewLinear2, 1, R.mipmap.ic_hourly_windgust, R.string.wind_gust, WeatherFormatter.formatWindSpeed(currently.getDayWindGust()));
            //降雨概率
            bindInfoItem(mViewLinear1, 2, R.mipmap.ic_hourly_chanceofrain, R.string.rain_chance, (int) currently.getDayRainProbability() + "%");
            //雷暴概率
            bindInfoItem(mViewLinear2, 2, R.mipmap.ic_daily_t_storms, R.string.co_thunderstorm_probability, (int) currently.getDayThunderstormProbability() + "%");
            //降雨量
            bindInfoItem(mViewLinear1, 3, R.mipmap.ic_hourly_rain, R.string.rainfall, WeatherFormatter.formatPrecipitation(currently.getDayRainfall()));
            //降雪概率
            bindInfoItem(mViewLinear2, 3, R.mipmap.ic_hourly_snow_chanceofsnow, R.string.snow_chance, (int) currently.getDaySnowProbability() + "%");
            //雪量
            bindInfoItem(mViewLinear1, 4, R.mipmap.ic_hourly_snow, R.string.snowfall, WeatherFormatter.formatPrecipitation(currently.getDaySnowfall() * 10.0));
            //冰量
            bindInfoItem(mViewLinear2, 4, R.mipmap.ic_hourly_ice, R.string.ice, WeatherFormatter.formatPrecipitation(currently.getDayIce()));
            // 降雪時長
            bindInfoItem(mViewLinear1, 5, R.mipmap.ic_daily_snowfall_duration, R.string.snow_duration, currently.getDaySnowHours() + " H");
            // 降雨时間
            bindInfoItem(mViewLinear2, 5, R.mipmap.ic_daily_rainfall_duration, R.string.rain_duration, currently.getDayRainHours() + " H");
            //凍雨時長
            bindInfoItem(mViewLinear1, 6, R.mipmap.ic_daily_freeze_duration, R.string.freeze_duration, currently.getDayFreezeHours() + " H");
            //UV
            bindInfoItem(mViewLinear2, 6, R.mipmap.ic_hourly_uv, R.string.uv_index, "Lv." + currently.getUvIndex() + " " + currently.getUvDesc());
        } else {//情況二 是晚上
            // Night mode swaps the button backgrounds, binds the night fields and shows the daily
            // minimum as the temperature.
            btnDay.setBackgroundResource(R.drawable.background_rect_round_stroke_white);
            btnNight.setBackgroundResource(R.drawable.background_rect_round_night);
            // Night binds only slots 0 to 5 of the second column. Any tile from slot 6 on, left
            // from an earlier day bind of this holder, is removed so it is not shown with day
            // data.
            if (mViewLinear2.getChildCount() > 6) {
                mViewLinear2.removeViews(6, mViewLinear2.getChildCount() - 6);
            }
            ivIcon.setImageResource(WeatherIconMapper.getIconRes(currently.getNightWeatherCode()));
            tvTemp.setText(WeatherFormatter.formatTemperature(currently.getMinTemperature()));
            String aqSum = currently.getNightDesc();
            String aqiDesc = currently.getNightLongDesc();
            tvDesc.setText(aqSum);
            if (!aqSum.equals(aqiDesc)) {
                tvDesc2.setText(aqiDesc);
                tvDesc2.setVisibility(View.VISIBLE);
            } else {
                tvDesc2.setVisibility(View.GONE);
            }
            //云覆盖率
            bindInfoItem(mViewLinear1, 0, R.mipmap.ic_hourly_cloudcover, R.string.cloud_cover, currently.getNightCloudCover() + "%");
            //风速
            bindInfoItem(mViewLinear2, 0, R.mipmap.ic_hourly_windspeed, R.string.wind_speed, WeatherFormatter.formatWindSpeed(currently.getNightWindSpeed()));
            //风向
            bindInfoItem(mViewLinear1, 1, R.mipmap.ic_daily_windfrom, R.string.wind_from, (int) currently.getNightWindDegree() + "° " + currently.getNightWindDirection());
            // gust
            bindInfoItem(mViewLinear2, 1, R.mipmap.ic_hourly_windgust, R.string.wind_gust, WeatherFormatter.formatWindSpeed(currently.getNightWindGust()));
            //降雨概率
            bindInfoItem(mViewLinear1, 2, R.mipmap.ic_hourly_chanceofrain, R.string.rain_chance, (int) currently.getNightRainProbability() + "%");
            //雷暴概率
            bindInfoItem(mViewLinear2, 2, R.mipmap.ic_daily_t_storms, R.string.co_thunderstorm_probability, (int) currently.getNightThunderstormProbability() + "%");
            //降雨量
            bindInfoItem(mViewLinear1, 3, R.mipmap.ic_hourly_rain, R.string.rainfall, WeatherFormatter.formatPrecipitation(currently.getNightRainfall()));
            // 降雪概率
            bindInfoItem(mViewLinear2, 3, R.mipmap.ic_hourly_snow_chanceofsnow, R.string.snow_chance, (int) currently.getNightSnowProbability() + "%");
            //雪量
            bindInfoItem(mViewLinear1, 4, R.mipmap.ic_hourly_snow, R.string.snowfall, WeatherFormatter.formatPrecipitation(currently.getNightSnowfall() * 10.0));
            //冰量
            bindInfoItem(mViewLinear2, 4, R.mipmap.ic_hourly_ice, R.string.ice, WeatherFormatter.formatPrecipitation(currently.getNightIce()));
            // 降雪時長
            bindInfoItem(mViewLinear1, 5, R.mipmap.ic_daily_snowfall_duration, R.string.snow_duration, currently.getNightSnowHours() + " H");
            // 降雨时間
            bindInfoItem(mViewLinear2, 5, R.mipmap.ic_daily_rainfall_duration, R.string.rain_duration, currently.getNightRainHours() + " H");
            // 凍雨時長
            bindInfoItem(mViewLinear1, 6, R.mipmap.ic_daily_freeze_duration, R.string.freeze_duration, currently.getNightFreezeHours() + " H");
        }
    }
    
    /**
     * Formatter and mode are set before setNewData so the rows bound from the new list already use
     * them. The mode passed here replaces whatever the buttons last chose.
     */
    public void setDisplayData(List<DailyWeatherEntity> newData, SimpleDateFormat dateFormat, boolean isDay) {
        this.dateFormat = dateFormat;
        this.isDay = isDay;
        super.setNewData(newData);
    }
}
