/*
 * Binds hourly forecast rows in a RecyclerView. setItems replaces the list and configures the
 * shared date and time formatters for the location. onBindViewHolder draws each row as a sunrise
 * row, a sunset row or a weather row. The two formatters are adapter-wide state, so setItems must
 * run before rows are bound for times to use the location's zone and the user's 12/24-hour choice.
 * Because holders are recycled between row types, the branches set scale, bold text and visibility
 * on each bind instead of relying on earlier values.
 */
package app.weather.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;
import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.LocationInfo;
import forecast.ui.ViewInflater;
import hourly.HourlyItem;
import util.ListUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

// Adapter for the hourly forecast list
public final class ForecastAdapter2 extends RecyclerView.Adapter {

    /**
     * Holds HourlyItem entries and is replaced wholesale by setItems.
     */
    public final ArrayList items = new ArrayList(); // HourlyItem
    /**
     * Shared by all rows. setItems overwrites both patterns and, when the location has a zone,
     * their time zone.
     */
    public final SimpleDateFormat dateFormat = ViewAndDateUtils.getShortDateFormat();
    public final SimpleDateFormat timeFormat = ViewAndDateUtils.getShortTimeFormat();

    @Override public final int getItemCount() { return items.size(); }

    public final void setItems(LocationInfo locationInfo, List<HourlyItem> newItems) {
        // A null or empty list is ignored, so the previous rows stay on screen.
        if (ListUtils.isEmpty(newItems)) return;

        // Drop the year from the date pattern
        String dateFormatStr = UnitPreferences.getDatePattern()
                .replace("yyyy/", "")
                .replace("/yyyy", "")
                .replace("yyyy-", "");

        // The year is stripped from the preference pattern, which keeps the midnight date label
        // short. For example, yyyy/MM/dd becomes MM/dd, dd/MM/yyyy becomes dd/MM and yyyy-MM-dd
        // becomes MM-dd.
        dateFormat.applyPattern(dateFormatStr);
        // 24-hour mode shows a time such as 15:00. Otherwise the pattern h a shows only the hour
        // and marker, such as 3 PM.
        timeFormat.applyPattern(UnitPreferences.use24HourFormat() ? "HH:mm" : "h a");

        TimeZone timeZone = locationInfo.timeZone;
        // Without a zone, both formatters keep whatever zone they last had.
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
            timeFormat.setTimeZone(locationInfo.timeZone);
        }

        // Update items
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForecastHolder vh = (ForecastHolder) holder;

        HourlyItem item = ListUtils.isEmpty(items) || position >= items.size() ? null : (HourlyItem)items.get(position);
        CurrentWeather weather = item.weather;
        int type = item.type;

        DateFormat timeFormat = this.timeFormat;
        AppCompatImageView iconView = vh.iconView;
        TextView timeView = vh.timeView;
        AppCompatTextView subtitleView = vh.subtitleView;
        AppCompatTextView detailView = vh.detailView;
        View indicatorView = vh.indicatorView;
        // Type 1 and type 2 rows show the sun event's own time and icon at an enlarged scale. The
        // subtitle, detail and indicator are hidden, and a click listener built from the holder
        // and the row's weather is attached.
        if(type == 1) {
            // sunrise
            timeView.getPaint().setFakeBoldText(false);
            timeView.setText(timeFormat.format(new Date(item.time)));
            iconView.setImageResource(R.mipmap.ic_forecast_day);

            iconView.setScaleX(1.2f);
            iconView.setScaleY(1.4f);

            indicatorView.setVisibility(View.INVISIBLE);
            detailView.setVisibility(View.INVISIBLE);
            subtitleView.setVisibility(View.INVISIBLE);
            vh.itemView.setOnClickListener(new SunInfoClickListener(vh, weather));
        } else if(type == 2) {
            // sunset
            timeView.getPaint().setFakeBoldText(false);
            timeView.setText(timeFormat.format(new Date(item.time)));
            iconView.setImageResource(R.mipmap.ic_forecast_night);

            iconView.setScaleX(1.4f);
            iconView.setScaleY(1.4f);

            indicatorView.setVisibility(View.INVISIBLE);
            detailView.setVisibility(View.INVISIBLE);
            subtitleView.setVisibility(View.INVISIBLE);
            vh.itemView.setOnClickListener(new SunInfoClickListener(vh, weather));
        } else if(weather != null){
            // Scale is reset to 1 because a recycled holder may still carry the enlarged sun-row
            // scale.
            iconView.setScaleX(1.0f);
            iconView.setScaleY(1.0f);

            // With an air index, the formatted value and the indicator are shown. Without one,
            // both are hidden but keep their space, since they are set to INVISIBLE rather than
            // GONE.
            AirIndexItem aqi = weather.getAirIndex(13);
            if (aqi != null) {
                String aqiVal = UnitFormatter.formatEditable(aqi);
                detailView.setText(aqiVal);

                indicatorView.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
                detailView.setVisibility(View.INVISIBLE);
            }

            // Show the date instead of the time for midnight entries
            if(position == 0) {
                timeView.setText(subtitleView.getContext().getResources().getString(R.string.now));
                timeView.getPaint().setFakeBoldText(true);
            } else {
                String time = timeFormat.format(new Date(weather.time));
                // Matches midnight in the formatter's time zone, whatever the time pattern.
                Calendar cal = Calendar.getInstance(timeFormat.getTimeZone());
                cal.setTimeInMillis(weather.time);
                if(cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0) {
                    time = dateFormat.format(new Date(weather.time));
                    timeView.getPaint().setFakeBoldText(true);
                } else {
                    timeView.getPaint().setFakeBoldText(false);
                }
                timeView.setText(time);
            }

            // Temperature display
            subtitleView.setText(UnitFormatter.formatTemperatureDegrees(weather.temperature));
            subtitleView.setVisibility(View.VISIBLE);

            // Weather icon with fallback
            try { iconView.setImageResource(weather.iconRes); } catch (Exception ex) {
                iconView.setImageResource(R.drawable.ic_forecast_clear_day);
            }
            vh.itemView.setOnClickListener(new HourlyItemClickListener(vh, weather));
        }

    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_forecast_2, parent, false);
        return new ForecastHolder(view);
    }

    public final class ForecastHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView timeView;
        public final AppCompatTextView subtitleView;
        public final AppCompatImageView iconView, indicatorView;
        public final AppCompatTextView detailView;

        public ForecastHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            timeView = itemView.findViewById(R.id.timeView);
            subtitleView = itemView.findViewById(R.id.subtitleView);
            indicatorView = itemView.findViewById(R.id.indicatorView);
            detailView = itemView.findViewById(R.id.detailView);
        }
    }
}
