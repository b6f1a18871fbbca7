/*
 * Shows one column per day of a ShapeGroup forecast, each with a date, a weekday, two bars for the
 * day's green and blue values and an optional slice of a shared curve. setSelection installs the
 * data and the selected index and rebuilds all rows. A full bind decides from the path's point
 * count whether a curve exists and records that in data.path.closed. The "curve" partial bind
 * later reads that flag to animate between the curve and the bars. curveEnabled and darkMode are
 * plain fields that the caller sets before binding.
 */
package forecast.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.graphics.shape.ShapeGroup;
import density.DensityUtils;
import util.DateFormatter;

import com.fenvaro.air.R;
import com.fenvaro.air.widget.SingleColumnarView;
import com.fenvaro.air.widget.SingleCurveView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ForecastAdapter extends RecyclerView.Adapter {
    /**
     * Both formats take the default locale once, when the adapter is created; "MM/dd" gives the
     * month and day, two digits each, joined by a slash.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("E", Locale.getDefault());
    public boolean darkMode;
    /**
     * Null until setSelection is called; getItemCount reports 0 while it is null, and both bind
     * methods read it without a null check.
     */
    public ShapeGroup data;
    public boolean curveEnabled;
    /**
     * Copied into both bars of each row on every full bind.
     */
    public int selectedPosition;

    /**
     * Rebinds only when the index changes, or on a call made while no data is set; a call with the
     * same index after data is set keeps the old data and does no refresh.
     */
    public final void setSelection(int selectedPosition, ShapeGroup data) {
        if (selectedPosition != this.selectedPosition || this.data == null) {
            this.selectedPosition = selectedPosition;
            this.data = data;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        ShapeGroup data = this.data;
        return data != null ? data.items.size() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.layout_item_forecast, parent, false);
        return new ForecastViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position, @NonNull List payloads) {
        // An empty payload list means a full rebind, which RecyclerView's default routes to the
        // two-argument onBindViewHolder.
        if (payloads.size() <= 0) {
            super.onBindViewHolder(_holder, position, payloads);
        } else if ("curve".equals(payloads.get(0))) {
            ForecastViewHolder holder = (ForecastViewHolder)_holder;
            if (this.curveEnabled && this.data.path.closed) {
                // The curve starts flat and raised by 50 px, then grows back while both bars
                // shrink and drop 100 px, all over 300 ms; the else branch runs the reverse.
                holder.curveView.setScaleY(0.0F);
                holder.curveView.setTranslationY(-50.0F);
                holder.curveView.setVisibility(View.VISIBLE);
                holder.curveView.animate().scaleY(1.0F).translationY(0.0F).setDuration(300L).start();
                holder.minBar.animate().scaleY(0.0F).translationY(100.0F).setDuration(300L).start();
                holder.maxBar.animate().scaleY(0.0F).translationY(100.0F).setDuration(300L).start();
            } else {
                holder.curveView.animate().scaleY(0.0F).translationY(-50.0F).setDuration(300L).start();
                holder.minBar.animate().scaleY(1.0F).translationY(0.0F).setDuration(300L).start();
                holder.maxBar.animate().scaleY(1.0F).translationY(0.0F).setDuration(300L).start();
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        ForecastViewHolder holder = (ForecastViewHolder)_holder;
        ArrayList points = this.data.path.points;
        // A curve needs at least three points, and with two or fewer the curve is hidden; closed
        // lives on the shared path, so each row's bind rewrites the same flag.
        if (points.size() > 2) {
            this.data.path.closed = true;
            holder.curveView.setPosition(position);
            holder.curveView.setItemData(((ShapeGroup.Metrics) this.data.items.get(position)).red);
            // dpToPx(2) is cut down to whole pixels for the stroke width.
            int strokeWidth = (int) DensityUtils.dpToPx(2);
            int gap = this.data.gap;
            holder.curveView.linePaint.setStrokeWidth(strokeWidth);
            holder.curveView.gap = gap;
            holder.curveView.setPoints(this.data.path.points);
            holder.curveView.setLinePath(this.data.path.path);
        }
        else {
            this.data.path.closed = false;
            holder.curveView.setVisibility(View.GONE);
        }

        // No animation runs here: either the curve is at full size and the bars are collapsed, or
        // the curve is gone and both bars are at full size and at rest.
        if (this.curveEnabled && this.data.path.closed) {
            holder.curveView.setVisibility(View.VISIBLE);
            holder.curveView.setScaleY(1.0F);
            holder.curveView.setTranslationY(0.0F);
            holder.minBar.setScaleY(0.0F);
            holder.maxBar.setScaleY(0.0F);
        } else {
            holder.curveView.setVisibility(View.GONE);
            holder.minBar.setTranslationY(0.0F);
            holder.minBar.setScaleY(1.0F);
            holder.maxBar.setTranslationY(0.0F);
            holder.maxBar.setScaleY(1.0F);
        }

        ShapeGroup.Metrics data = (ShapeGroup.Metrics) this.data.items.get(position);
        int minAqi = data.green;
        holder.minBar.selectedPosition = this.selectedPosition;
        // float division, as the bar values are ints
        holder.minBar.ratio = (holder.minBar.value = minAqi) * 1.0F / this.data.width;
        // A bar that has an animator replays it for the new value, and a bar without one just
        // redraws.
        ValueAnimator minAnimator = holder.minBar.animator;
        if (minAnimator != null) {
            minAnimator.start();
        } else {
            holder.minBar.invalidate();
        }
        int maxAqi = data.blue;
        holder.maxBar.selectedPosition = this.selectedPosition;
        holder.maxBar.ratio = (holder.maxBar.value = maxAqi) * 1.0F / this.data.width;
        ValueAnimator maxAnimator = holder.maxBar.animator;
        if (maxAnimator != null) {
            maxAnimator.start();
        } else {
            holder.maxBar.invalidate();
        }
        long time = data.timeMillis;
        String date = this.dateFormat.format(new Date(time));
        holder.dateView.setText(date);
        String weekday = DateFormatter.format(time, this.weekdayFormat);
        holder.weekdayView.setText(weekday);
        // The listener gets this row's metrics and the two formatted strings.
        holder.container.setOnClickListener(new ForecastClickListener(holder, data, date, weekday));
        // Dark mode uses one grey for the texts, both bars and the curve line.
        if (this.darkMode) {
            int textColor = Color.parseColor("#ff2d2d2d");
            holder.dateView.setTextColor(textColor);
            holder.weekdayView.setTextColor(textColor);
            holder.minBar.setTextColor(textColor);
            holder.maxBar.setTextColor(textColor);
            holder.curveView.setLineColor(textColor);
        }

    }

    /**
     * Finds the six row views by id once, when the holder is created.
     */
    public final class ForecastViewHolder extends RecyclerView.ViewHolder {
        public final SingleCurveView curveView;
        public final ConstraintLayout container;
        public final TextView weekdayView;
        public final TextView dateView;
        public final SingleColumnarView minBar;
        public final SingleColumnarView maxBar;

        public ForecastViewHolder(View itemView) {
            super(itemView);
            curveView = itemView.findViewById(R.id.item_forecast_curve);
            container = itemView.findViewById(R.id.item_forecast_container_layout);
            weekdayView = itemView.findViewById(R.id.item_forecast_weekday_text);
            dateView = itemView.findViewById(R.id.item_forecast_date_text);
            minBar = itemView.findViewById(R.id.item_forecast_min_bar);
            maxBar = itemView.findViewById(R.id.item_forecast_max_bar);
        }
    }
}
