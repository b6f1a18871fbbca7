/*
 * Binds the hourly forecast strip, where each fixed-width cell shows a time label, temperature, an
 * index-10 value as a temperature, a condition icon, wind text, a precipitation chance and its
 * segment of a shared curve. reload sets the time zone and chart data, replaces items and
 * refreshes. onBindViewHolder then formats each cell, and a tap goes through
 * HourlyItemClickListener2 and getAdapter() to the activity's onItemClick. hourFormat produces the
 * per-hour label, and timeFormat produces the date shown at midnight.
 */
package app.weather.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.view.curve.CurveView;

import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;
import chart.DisplayOptions;
import util.DateFormatter;
import forecast.ui.ViewInflater;
import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.LocationInfo;
import util.ScreenUnits;
import util.DateUtils;
import util.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;

/**
 * Per-hour forecast adapter whose hour cells each draw
 * a segment of a curve alongside the hour's values
 */
public final class HourlyForecastAdapter
        extends RecyclerView.Adapter {

    /** Backing collection of forecast entries. */
    public final ArrayList items = new ArrayList();
    /** SimpleDateFormat instance for formatting time text. */
    public final SimpleDateFormat hourFormat;
    /** SimpleDateFormat instance for formatting date text. */
    public final SimpleDateFormat timeFormat;
    /** Host activity notified of row clicks. */
    public final ActivityWeatherHourly activity;
    /**
     * Shared by every cell and set through reload; each CurveView draws from it at its own
     * position.
     */
    public DisplayOptions chartData;

    public HourlyForecastAdapter(
            ActivityWeatherHourly activity) {
        this.timeFormat =
                ViewAndDateUtils.getShortDateFormat();
        this.hourFormat =
                ViewAndDateUtils.getShortTimeFormat();
        this.activity = activity;
        // Runs once per adapter, before any cell is bound.
        UnitPreferences.loadSettings();
    }

    /**
     * Shows these hours with the curve built for them, times in the place's time zone.
     */
    public void reload(List list, DisplayOptions chartData, LocationInfo location) {
        // Without a location time zone, both formats keep whatever zone they already had, so the
        // zone from an earlier reload stays in effect.
        if (location != null && location.timeZone != null) {
            this.hourFormat.setTimeZone(location.timeZone);
            this.timeFormat.setTimeZone(location.timeZone);
        }
        this.chartData = chartData;
        // A null list leaves the adapter empty instead of failing.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HourlyViewHolder vh = (HourlyViewHolder) holder;
        CurrentWeather item = null;
        if (!ListUtils
                .isEmpty(this.items) && position < this.items.size()) {
            item = (CurrentWeather) this.items.get(position);
        }
        if (item != null) {
            SimpleDateFormat timeFormat = this.hourFormat;
            AppCompatTextView dateView = vh.dateView;
            TextView timeView = vh.timeView;
            long time = item.time;
            // Records whether the first cell got the "now" label, so the time formatting below is
            // skipped for that cell.
            boolean showsNow = false;
            // the first cell reads "now" when it lies within two hours of today
            if (position == 0
                    && Math.abs(System.currentTimeMillis() - time) < 7200000L) {
                // Both instants are formatted as calendar days in the cell's time zone. For
                // example, an item at 23:30 when it is 00:30 the next day lies within two hours
                // but falls on a different date, so it shows its time instead of "now".
                TimeZone tz =
                        timeFormat.getTimeZone();
                Calendar c = DateUtils.calendar;
                SimpleDateFormat dayFormat =
                        new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                dayFormat.setTimeZone(tz);
                long day1TimeMillis =
                        System.currentTimeMillis();
                String dateString1 =
                        dayFormat.format(
                                new Date(
                                        day1TimeMillis));
                String dateString =
                        dayFormat.format(
                                Long.valueOf(
                                        time));
                if (dateString1.equals(
                        dateString)) {
                    Context context =
                            dateView.getContext();
                    timeView.setText(
                            context.getResources().getString(R.string.now));
                    timeView.getPaint().setFakeBoldText(true);
                    showsNow = true;
                }
            }
            // Midnight shows the short date in bold instead of a time. "00:00", "0:00" and the
            // 12-hour "12 AM" are checked so the rule holds whatever the hour style.
            if (!showsNow) {
                String timeFormat1 =
                        DateFormatter.format(time, timeFormat);
                // Example: with a 24-hour pattern, an item at midnight formats to "00:00", so the
                // label becomes its short date in bold, while 13:00 stays "13:00" and unbolded.
                if ("00:00".equals(timeFormat1) || "0:00".equals(timeFormat1) || "12 AM".equals(timeFormat1)) {
                    timeView.setText(this.timeFormat.format(new Date(time)));
                    timeView.getPaint().setFakeBoldText(true);
                } else {
                    timeView.setText(timeFormat1);
                    timeView.getPaint().setFakeBoldText(false);
                }
            }
            // The hour's own temperature goes into dateView.
            dateView.setText(UnitFormatter.formatTemperatureDegrees(item.temperature));
            AirIndexItem temp = item.findIndex(10);
            if (temp != null) {
                // parseDouble throws NumberFormatException for a non-numeric value. With no
                // index-10 entry, the text is cleared.
                String tempValue =
                        UnitFormatter.formatTemperatureDegrees(Double.parseDouble(temp.value));
                vh.tempView.setText(tempValue);
            } else {
                vh.tempView.setText("");
            }
            // If setting the icon throws, the stack trace is printed and the clear-day drawable is
            // shown instead.
            try {
                vh.iconView.setImageResource(item.iconRes);
            } catch (Exception e) {
                e.printStackTrace();
                vh.iconView.setImageResource(R.drawable.ic_clear_d);
            }

            // The index-13 entry is formatted by UnitFormatter.formatEditable. With no such entry
            // the wind text is cleared, so a recycled cell does not keep old text.
            AirIndexItem wind = item.findIndex(13);
            if (wind != null) {
                String windStr = UnitFormatter.formatEditable(wind);
                vh.windView.setText(windStr);
            } else {
                vh.windView.setText("");
            }

            // The cast truncates, so 9.9 becomes 9 and is hidden. The threshold here is 10, lower
            // than the 20 used in the daily list.
            int precipPercent = (int) item.precipProbability;
            if (precipPercent < 10 || !ScreenUnits.hasPrecipitation(item.weatherCode)) {
                vh.precipView.setVisibility(View.INVISIBLE);
            } else {
                vh.precipView.setVisibility(View.VISIBLE);
                vh.precipView.setText(precipPercent + "%");
            }

            DisplayOptions chart = this.chartData;
            CurveView chartV = vh.chart;
            // Same curve contract as the daily list: shared chart data, this cell's position and
            // six steps per segment.
            chartV.bindData(chart, position);
            chartV.setCurveSteps(6);

            View itemView = vh.itemView;
            // The listener captures the position at bind time and reports it to the activity on
            // tap.
            HourlyItemClickListener2 clickListener = new HourlyItemClickListener2(vh, position);
            itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                ViewInflater.inflate(parent,
                        R.layout.item_hourly_forecast, parent, false);
        return new HourlyViewHolder(v);
    }

    /**
     * Single-int click callback, the same shape as the activity's onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /** View holder class for recycler view items, caching view references to avoid repeated lookups. */
    public final class HourlyViewHolder
            extends RecyclerView.ViewHolder {

        /** Icon ImageView showing the condition glyph for the row. */
        public final AppCompatImageView iconView;
        /** Curve segment drawn for this hour. */
        public final CurveView chart;
        /** TextView showing the hour's temperature. */
        public final AppCompatTextView dateView;
        /** Precipitation probability TextView. */
        public final AppCompatTextView precipView;
        /** TextView backing the timeText label. */
        public final AppCompatTextView timeView;
        /** TextView for the index-10 value, formatted as a temperature. */
        public final AppCompatTextView tempView;
        /**
         * TextView for the index-13 value as formatted by formatEditable.
         */
        public final AppCompatTextView windView;

        public HourlyViewHolder(View itemView) {
            super(itemView);
            this.iconView =
                    (AppCompatImageView) itemView.findViewById(
                            R.id.hourly_icon);
            TextView labelView =
                    (TextView) itemView.findViewById(
                            R.id.hourly_label_text_view);
            AppCompatTextView textView = (AppCompatTextView) itemView.findViewById(
                    R.id.hourly_time_text_view);
            this.timeView = textView;
            AppCompatTextView dateTextView = (AppCompatTextView) itemView.findViewById(
                    R.id.hourly_date_text_view);
            this.dateView = dateTextView;
            AppCompatTextView textView2 = (AppCompatTextView) itemView.findViewById(
                    R.id.temp_text_view);
            this.tempView = textView2;
            AppCompatTextView dp = (AppCompatTextView) itemView.findViewById(
                    R.id.daily_precip);
            this.precipView = dp;
            AppCompatImageView wi = (AppCompatImageView) itemView.findViewById(
                    R.id.hourly_wind_icon);
            this.windView = (AppCompatTextView) itemView.findViewById(
                    R.id.wind_text_view);
            this.chart = (CurveView)
                    itemView.findViewById(R.id.hourly_curve_view);
            /* Each hour cell is 70dp wide. */
            RecyclerView.LayoutParams lp =
                    (RecyclerView.LayoutParams) itemView.getLayoutParams();
            Executor executor = ListUtils.executor;
            float width = 70.0F;
            try {
                // Converts 70dp to pixels using the system display density; for example, density
                // 2.75 gives 192.5, which the cast below turns into 192 px. If reading the metrics
                // throws, the width stays at 70 px.
                width = 70.0F * Resources.getSystem().getDisplayMetrics().density;
            } catch (Exception e) {
                // keep the unscaled width
            }
            // Only the width is overwritten; the height keeps its inflated value.
            lp.width = (int) width;
            itemView.setLayoutParams(lp);
        }

        /**
         * Lets HourlyItemClickListener2 reach the adapter's activity through the holder.
         */
        HourlyForecastAdapter getAdapter() {
            return HourlyForecastAdapter.this;
        }
    }
}
