/*
 * Renders each hourly entry as a detail card: a header with time, offset label, icon, temperature
 * and description, then a two-column grid of fourteen labelled values. addGridItem builds or
 * reuses the grid cells and keeps one child view per row index in each column. The offset label
 * comes from hoursOffset, which setData stores for the whole list before handing the entries to
 * the base adapter.
 */
package com.fenvaro.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import c.a.a.a.d.CityWeather;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import common.DateFormats;
import lib.weather.base.core.utils.WeatherFormatter;
import icons.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class HourlyItemAdapter extends BaseQuickAdapter<HourlyWeatherEntity, BaseViewHolder> {

    /**
     * Hours ahead of now, shared by every card in the list; 0 selects the "now" string.
     */
    public int hoursOffset;

    public HourlyItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherEntity item) {

        // Each bind creates a new formatter and sets it to the time zone of the city found by the
        // entry's city id. If no city matches, the formatter keeps its default zone.
        SimpleDateFormat dateFormat = DateFormats.getDateFormat();
        CityWeather cityWeather = CityWeather.findById(item.getCityId());
        if (cityWeather != null) {
            dateFormat.setTimeZone(cityWeather.getCityEntity().getTimeZone());
        }

        LinearLayout llLeft = helper.getView(R.id.view_linear_1);
        LinearLayout llRight = helper.getView(R.id.view_linear_2);
        // Hidden on every bind, so recycled cards never show these two views.
        helper.getView(R.id.iv_next).setVisibility(View.GONE);
        helper.getView(R.id.tv_health_title).setVisibility(View.GONE);

        TextView tvDesc = helper.getView(R.id.tv_current_desc);
        TextView tvTemp = helper.getView(R.id.tv_current_temp);
        TextView tvTime = helper.getView(R.id.tv_hour_date);
        tvTime.setVisibility(View.VISIBLE);

        AppCompatImageView icon = helper.getView(R.id.iv_current_image);
        icon.setImageResource(WeatherIconMapper.getWeatherIcon(item.getWeatherCode()));

        // The string resource carries the literal "100", which is replaced by the offset; with
        // hoursOffset 3, that text becomes "3". The label follows the formatted date after two
        // spaces.
        String hourTxt = hoursOffset == 0 ?
                tvTime.getResources().getString(R.string.now) :
                tvTime.getResources()
                        .getString(R.string.co_after_hours)
                        .replace("100", hoursOffset + "");
        tvTime.setText(dateFormat.format(new Date(item.getTime())) + "  " + hourTxt);
        tvTemp.setText(WeatherFormatter.formatTemperature(item.getTemperature()));
        tvDesc.setText(item.getWeatherDesc());

        // Rows 0 to 6 are filled in ascending order in both columns. addGridItem needs this order
        // because a missing cell is appended at the end of the column, not at its index. Values
        // cast to int are truncated, so a humidity of 64.9 shows as "64% ".
        addGridItem(llLeft, 0,
                R.mipmap.ic_hour_realfeel,
                R.string.feels_like,
                WeatherFormatter.formatTemperature(item.getRealFeelTemperature())
        );
        addGridItem(llRight, 0,
                R.mipmap.ic_hourly_dewpoint,
                R.string.dew_point,
                WeatherFormatter.formatTemperature(item.getDewPoint())
        );
        addGridItem(llLeft, 1,
                R.mipmap.ic_home_humidity,
                R.string.co_title_humidity,
                ((int) item.getHumidity()) + "% "
        );
        addGridItem(llRight, 1,
                R.mipmap.ic_hourly_windspeed,
                R.string.wind_speed,
                WeatherFormatter.formatWindSpeed(item.getWindSpeed())
        );
        addGridItem(llLeft, 2,
                R.mipmap.ic_daily_windfrom,
                R.string.wind_from,
                ((int) item.getWindDegree()) + "° " + item.getWindDirection()
        );
        addGridItem(llRight, 2,
                R.mipmap.ic_hourly_windgust,
                R.string.wind_gust,
                WeatherFormatter.formatWindSpeed(item.getWindGust())
        );
        addGridItem(llLeft, 3,
                R.mipmap.ic_hourly_uv,
                R.string.uv_index,
                "Lv." + item.getUvIndex() + " " + item.getUvDesc()
        );
        addGridItem(llRight, 3,
                R.mipmap.ic_hourly_visibility,
                R.string.visibility,
                WeatherFormatter.formatVisibility(item.getVisibility())
        );
        addGridItem(llLeft, 4,
                R.mipmap.ic_hourly_cloudcover,
                R.string.cloud_cover,
                ((int) item.getCloudCover()) + "%"
        );
        addGridItem(llRight, 4,
                R.mipmap.ic_hourly_ceilling,
                R.string.ceiling,
                ((int) item.getCeiling()) + "m"
        );
        addGridItem(llLeft, 5,
                R.mipmap.ic_hourly_chanceofrain,
                R.string.rain_chance,
                ((int) item.getRainProbability()) + "%"
        );
        addGridItem(llRight, 5,
                R.mipmap.ic_hourly_rain,
                R.string.rainfall,
                WeatherFormatter.formatPrecipitation(item.getRainfall())
        );
        addGridItem(llLeft, 6,
                R.mipmap.ic_hourly_snow_chanceofsnow,
                R.string.snow_chance,
                ((int) item.getSnowProbability()) + "%"
        );
        addGridItem(llRight, 6,
                R.mipmap.ic_hourly_snow,
                R.string.snowfall,
                WeatherFormatter.formatPrecipitation(item.getSnowfall() * 10.0)
        );
    }

    /**
     * Reuses the column's child at index when one exists, and otherwise inflates a grid cell and
     * appends it; negative indexes are ignored. With an empty column, calls for 0, 1 and 2 in that
     * order create children 0, 1 and 2, which later binds reuse in place. An index beyond the
     * child count still appends at the end.
     */
    public final void addGridItem(LinearLayout parentLayout,
                             int index, int drawableId, int stringId, String content) {
        if (index < 0) {
            return;
        }
        View mView;
        if (index < parentLayout.getChildCount()) {
            mView = parentLayout.getChildAt(index);
        } else {
            mView = LayoutInflater.from(parentLayout.getContext())
                    .inflate(R.layout.item_recycler_simple_grid, parentLayout, false);
            parentLayout.addView(mView);
        }
        AppCompatImageView icon = mView.findViewById(R.id.item_current_icon);
        TextView tvTitle = mView.findViewById(R.id.item_current_title);
        TextView tvValue = mView.findViewById(R.id.item_current_content);
        icon.setImageResource(drawableId);
        tvTitle.setText(stringId);
        tvValue.setText(content);
    }

    /**
     * hoursOffset is set before setNewData so the rebinding it triggers reads the new value.
     */
    public void setData(List<HourlyWeatherEntity> newData, int hoursOffset) {
        this.hoursOffset = hoursOffset;
        super.setNewData(newData);
    }
}
