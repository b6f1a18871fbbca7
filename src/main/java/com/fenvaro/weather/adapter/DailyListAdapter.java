/*
 * Lists daily forecasts with a day half and a night half in each row: weekday and date, icons,
 * descriptions, precipitation chance, temperature and wind. Taps on the title, day or night area
 * go to the OnItemClickListener with the row's current position and whether the day side was
 * chosen. The title counts as day. setDailyData moves both shared formatters to the city's time
 * zone before the list is replaced.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvaro.app.base.widget.view.LottieAnimationImageView;

import common.DateFormats;
import lib.weather.base.core.utils.WeatherFormatter;
import icons.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weather.forecast.channel.R;

public class DailyListAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    public final OnItemClickListener listener;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat weekdayFormat;
    /**
     * Read once from the default locale when the adapter is built. A later locale change does not
     * update it.
     */
    public final boolean isRtl;

    public DailyListAdapter(OnItemClickListener listener) {
        super(R.layout.item_daily_list);
        this.listener = listener;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        dateFormat = DateFormats.createDateFormat();
        weekdayFormat = DateFormats.createWeekFormat();
    }

    private void onTitleClick(DailyWeatherEntity item, BaseViewHolder helper, View v) {
        listener.onItemClick(item, helper.getAdapterPosition(), true);
    }

    private void onDayClick(DailyWeatherEntity item, BaseViewHolder helper, View v) {
        listener.onItemClick(item, helper.getAdapterPosition(), true);
    }

    private void onNightClick(DailyWeatherEntity item, BaseViewHolder helper, View v) {
        listener.onItemClick(item, helper.getAdapterPosition(), false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        TextView mTvDate = helper.getView(R.id.tv_date);
        ImageView ivBack = helper.getView(R.id.item_iv_more);
        // In right-to-left layouts the arrow icon is mirrored so it points along the reading
        // direction.
        if (isRtl) {
            ivBack.setRotationY(180f);
        }

        Date date = new Date(item.getDateTime());
        String dateStr = dateFormat.format(date);
        // The first position reads as today and every other row as its weekday. The date follows,
        // and both use the city zone set by setDailyData.
        mTvDate.setText((helper.getAdapterPosition() == 0 ?
                getContext().getString(R.string.today) : weekdayFormat.format(new Date(item.getDateTime()))) + "，" + dateStr);

        LottieAnimationImageView ivIcon1 = helper.getView(R.id.iv_icon1);
        LottieAnimationImageView ivIcon2 = helper.getView(R.id.iv_icon2);
        ivIcon1.setImageResource(WeatherIconMapper.getIconRes(item.getDayWeatherCode()));
        ivIcon2.setImageResource(WeatherIconMapper.getIconRes(item.getNightWeatherCode()));

        TextView tvDescription1 = helper.getView(R.id.tv_main_describe1);
        TextView tvDescription2 = helper.getView(R.id.tv_main_describe2);
        tvDescription1.setText(item.getDayDesc());
        tvDescription2.setText(item.getNightDesc());

        TextView rainProDay = helper.getView(R.id.tv_rain_snow_pro_day);
        // The snow chance is used only when the day code is snowy and that chance truncates to a
        // nonzero int. Otherwise the rain chance is shown, even on a snowy day with a 0.4 snow
        // chance. Values under 10 get a space before the sign, so 5 gives "5 %" and 40 gives
        // "40%". Zero is drawn white and anything else light blue.
        if (WeatherFormatter.isSnowy(item.getDayWeatherCode()) && (int) item.getDaySnowProbability() != 0) {
            int v = (int) item.getDaySnowProbability();
            if (v < 10) {
                rainProDay.setText(v + " %");
            } else {
                rainProDay.setText(v + "%");
            }
            if (v == 0) {
                rainProDay.setTextColor(Color.WHITE);
            } else {
                rainProDay.setTextColor(getContext().getResources().getColor(R.color.linght_blue));
            }
        } else {
            int v = (int) item.getDayRainProbability();
            String result;
            if (v < 10) {
                result = v + " %";
            } else {
                result = v + "%";
            }
            if (v == 0) {
                rainProDay.setTextColor(Color.WHITE);
            } else {
                rainProDay.setTextColor(getContext().getResources().getColor(R.color.linght_blue));
            }
            rainProDay.setText(result);
        }

        TextView rainProNight = helper.getView(R.id.tv_rain_snow_pro_night);
        // The night half makes the same choice, using the night code and the night snow chance.
        if (WeatherFormatter.isSnowy(item.getNightWeatherCode()) && (int) item.getNightSnowProbability() != 0) {
            int v = (int) item.getNightSnowProbability();
            if (v == 0) {
                rainProNight.setTextColor(Color.WHITE);
            } else {
                rainProNight.setTextColor(getContext().getResources().getColor(R.color.linght_blue));
            }
            if (v < 10) {
                rainProNight.setText(v + " %");
            } else {
                rainProNight.setText(v + "%");
            }
        } else {
            int v = (int) item.getNightRainProbability();
            String result;
            if (v < 10) {
                result = v + " %";
            } else {
                result = v + "%";
            }
            if (v == 0) {
                rainProNight.setTextColor(Color.WHITE);
            } else {
                rainProNight.setTextColor(getContext().getResources().getColor(R.color.linght_blue));
            }
            rainProNight.setText(result);
        }

        TextView tvTempDay = helper.getView(R.id.tv_temp_day);
        TextView tvTempNight = helper.getView(R.id.tv_temp_night);
        // The day half shows the daily maximum and the night half the minimum.
        tvTempDay.setText(WeatherFormatter.formatTemperature(item.getMaxTemperature()));
        tvTempNight.setText(WeatherFormatter.formatTemperature(item.getMinTemperature()));

        TextView tvWindDay = helper.getView(R.id.tv_wind_day);
        TextView tvWindNight = helper.getView(R.id.tv_wind_night);
        tvWindDay.setText(item.getDayWindDirection() + " " + WeatherFormatter.formatWindSpeed(item.getDayWindSpeed()));
        tvWindNight.setText(item.getNightWindDirection() + " " + WeatherFormatter.formatWindSpeed(item.getNightWindSpeed()));

        // Listeners are reassigned on every bind and read the position from the holder only when
        // tapped, so a row that has moved reports its position at click time.
        helper.getView(R.id.item_view_title).setOnClickListener(v -> onTitleClick(item, helper, v));
        helper.getView(R.id.view_day).setOnClickListener(v -> onDayClick(item, helper, v));
        helper.getView(R.id.view_night).setOnClickListener(v -> onNightClick(item, helper, v));
    }

    public void setDailyData(List<DailyWeatherEntity> daily, CityEntity cityEntity) {
        // cityEntity must not be null, because its time zone is read without a check. Both
        // formatters change before setNewData so every rebound row uses that zone.
        TimeZone timeZone = cityEntity.getTimeZone();
        weekdayFormat.setTimeZone(timeZone);
        dateFormat.setTimeZone(timeZone);
        setNewData(daily);
    }

    public interface OnItemClickListener {
        /**
         * day is true for the title and day areas and false only for the night area.
         */
        void onItemClick(DailyWeatherEntity entity, int position, boolean day);
    }
}
