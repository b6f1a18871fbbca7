/*
 * Binds the daily-forecast list, where each row shows a day label, short date, high and low
 * temperatures, two icons, day and night precipitation chances, and one segment of a shared curve.
 * The host sets chartData and fills items, then RecyclerView binds the rows. A tap goes through
 * DailyItemClickListener2 and the holder's getAdapter() to the activity's onItemClick. A bind with
 * a non-empty payload only restarts the curve drawing instead of rebinding the whole row.
 */
package app.weather.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.view.curve.CurveView;

import ads.UnitFormatter;
import ads.ViewAndDateUtils;
import chart.DisplayOptions;
import util.DateFormatter;
import forecast.ui.ViewInflater;
import DataModels.DailyItem;
import util.ScreenUnits;
import util.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DailyForecastAdapter2
        extends RecyclerView.Adapter {

    /**
     * Shared by every row, and each CurveView receives it together with its own position, so the
     * host must set it before rows are bound.
     */
    public DisplayOptions chartData;
    /** Collection of backing adapter items. */
    public final ArrayList items =
            new ArrayList();
    /** SimpleDateFormat instance for formatting date text. */
    public final SimpleDateFormat dateFormat =
            ViewAndDateUtils.getWeekdayFormat();
    /** SimpleDateFormat instance for formatting time text. */
    public final SimpleDateFormat timeFormat =
            ViewAndDateUtils
                    .getShortDateFormat();
    /** Host activity notified of row clicks. */
    public final ActivityWeatherDaily activity;

    public DailyForecastAdapter2(
            ActivityWeatherDaily activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyViewHolder vh =
                (DailyViewHolder) holder;
        // Stays null when items is empty or the position is past its end, and in that case the row
        // is left exactly as it was.
        DailyItem daily = null;
        if (!ListUtils.isEmpty(
                this.items)
                && position
                < this.items.size()) {
            daily = (DailyItem)
                    this.items.get(position);
        }
        if (daily != null) {
            long date = daily.time;
            // The first row reads "today" instead of a weekday. Fake bold is set in both branches
            // because holders are recycled and would otherwise keep the previous row's style.
            if (position == 0) {
                Context context = vh.dateText.getContext();
                vh.dateText.setText(
                        context.getResources().getString(R.string.today));
                vh.dateText.getPaint().setFakeBoldText(true);
            } else {
                vh.dateText.setText(this.dateFormat.format(new Date(date)));
                vh.dateText.getPaint().setFakeBoldText(false);
            }

            // DateFormatter applies timeFormat to the same epoch milliseconds used for the weekday
            // label.
            String time = DateFormatter.format(date, this.timeFormat);
            vh.timeText.setText(time);
            vh.timeText.getPaint().setFakeBoldText(false);

            String high = UnitFormatter.formatTemperatureDegrees(daily.maxTemp);
            vh.tempHigh.setText(high);

            String low = UnitFormatter.formatTemperatureDegrees(daily.minTemp);
            vh.tempLow.setText(low);

            vh.conditionIcon.setImageResource(daily.dayIcon);
            // The view held in windIcon receives the night icon.
            vh.windIcon.setImageResource(daily.nightIcon);

            double dayProb = daily.dayPrecipProbability;
            // A chance is shown only at 20 or more and only when the weather code counts as
            // precipitation. The cast truncates, so 35.7 shows "35%" while 19.9 hides the label.
            // INVISIBLE keeps the label's space, so the columns stay aligned.
            if (dayProb >= 20.0 && ScreenUnits.hasPrecipitation(daily.dayWeatherCode)) {
                vh.dayPrecip.setText((int) dayProb + "%");
                vh.dayPrecip.setVisibility(View.VISIBLE);
            } else {
                vh.dayPrecip.setVisibility(View.INVISIBLE);
            }

            double nightProb = daily.nightPrecipProbability;
            if (nightProb >= 20.0 && ScreenUnits.hasPrecipitation(daily.nightWeatherCode)) {
                vh.nightPrecip.setText((int) nightProb + "%");
                vh.nightPrecip.setVisibility(View.VISIBLE);
            } else {
                vh.nightPrecip.setVisibility(View.INVISIBLE);
            }

            DisplayOptions chart = this.chartData;
            CurveView curveView = vh.curveView;
            curveView.bindData(chart, position);
            // Binding with this row's position lets the view draw its own part of the shared
            // curve; six steps are requested for each segment.
            curveView.setCurveSteps(6);

            // A new listener is made on each bind and captures the position as bound, so it
            // reports the index the row had at its last full bind.
            DailyItemClickListener2 clickListener = new DailyItemClickListener2(vh, position);
            vh.itemRoot.setOnClickListener(clickListener);
        }
    }

    public final class DailyViewHolder
            extends RecyclerView.ViewHolder {
        public final AppCompatImageView conditionIcon;
        public final AppCompatTextView dateText;
        public final AppCompatTextView timeText;
        public final AppCompatTextView tempLow;
        public final AppCompatTextView tempHigh;
        public final AppCompatTextView dayPrecip;
        public final AppCompatTextView nightPrecip;
        public final AppCompatImageView windIcon;
        public final CurveView curveView;
        public final View itemRoot;

        public DailyViewHolder(View itemView) {
            super(itemView);
            this.conditionIcon =
                    (AppCompatImageView) itemView.findViewById(
                            R.id.icon);
            this.windIcon =
                    (AppCompatImageView) itemView.findViewById(
                            R.id.wind_icon);
            AppCompatTextView textView = (AppCompatTextView) itemView.findViewById(
                    R.id.date_text_view);
            this.dateText = textView;
            AppCompatTextView textView2 = (AppCompatTextView) itemView.findViewById(
                    R.id.time_text_view);
            this.timeText = textView2;
            AppCompatTextView pp = (AppCompatTextView) itemView.findViewById(
                    R.id.day_precip);
            this.dayPrecip = pp;
            AppCompatTextView np = (AppCompatTextView) itemView.findViewById(
                    R.id.night_precip);
            this.nightPrecip = np;
            AppCompatTextView te = (AppCompatTextView) itemView.findViewById(
                    R.id.high_temp_text_view);
            this.tempHigh = te;
            AppCompatTextView le = (AppCompatTextView) itemView.findViewById(
                    R.id.low_temp_text_view);
            this.tempLow = le;
            CurveView curveView =
                    (CurveView) itemView.findViewById(R.id.humidity_curve_view);
            this.curveView = curveView;
            this.itemRoot = itemView.findViewById(R.id.content_root);
        }

        /**
         * Gives the click listener, which holds only the holder, access to the adapter's activity.
         */
        DailyForecastAdapter2 getAdapter() {
            return DailyForecastAdapter2.this;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        DailyViewHolder vh = (DailyViewHolder) holder;
        // Any payload restarts only the curve animation: drawProgress goes back to zero and a
        // redraw is posted, leaving the texts and icons untouched.
        if (!ListUtils.isEmpty(payloads)) {
            CurveView curveView = vh.curveView;
            curveView.drawProgress = 0;
            curveView.postInvalidate();
            return;
        }
        // With no payload, the base class falls through to the two-argument onBindViewHolder for a
        // full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                ViewInflater.inflate(parent,
                        R.layout.item_daily_forecast, parent, false);
        return new DailyViewHolder(v);
    }

    /**
     * Single-int click callback, the same shape as the activity's onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
