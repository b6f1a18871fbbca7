/*
 * Binds DailyItem rows that show the date, an icon from the day's weather code and the max/min
 * temperature. The constructor decides whether rows can be tapped. With a DetailCallback, the
 * callback's onRetry becomes itemCallback and every bound row gets a click listener. Without one,
 * itemCallback is null and no row gets a listener. Items and both date formats are public fields
 * that are filled from outside before binding.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import DataModels.DailyItem;
import ads.UnitFormatter;
import app.ui.guide.GuideCancelClickListener;
import chart.DisplayOptions;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Daily rows of one source in the data-source comparison: date, day icon and max/min
 * temperature. Items and formats are set by DatasourceListUpdater; a tap on a row runs the
 * source card's callback (select that source).
 */
public final class DailiesAdapter extends RecyclerView.Adapter<DailiesAdapter.DailyHolder> {

    public interface ItemCallback {
        void onItemClick();
    }

    public final Activity activity;
    public final ItemCallback itemCallback;
    public final ArrayList<DailyItem> items = new ArrayList<>();
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;
    public DisplayOptions chartData;
    /** True until the first items arrive. */
    public boolean isDirty = true;

    public DailiesAdapter(Activity activity, ActivitySwitchDatasourceDetailBase.DetailCallback callback) {
        this.activity = activity;
        // The callback is wrapped as a method reference, so only its onRetry is kept.
        this.itemCallback = callback::onRetry;
    }

    /** Day tabs of the daily screen: a tap is left to the tab strip, which shows that day's page. */
    public DailiesAdapter(Activity activity) {
        this.activity = activity;
        this.itemCallback = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DailyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_datasource_preview_dailies_item, parent, false);
        return new DailyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyHolder holder, int position) {
        DailyItem item = items.get(position);
        // dateFormat takes precedence over timeFormat; when neither is set, the date cell is left
        // empty instead of failing.
        SimpleDateFormat format = dateFormat != null ? dateFormat : timeFormat;
        holder.dateTv.setText(format != null ? format.format(new Date(item.time)) : "");
        // Only the day part's weather code picks the icon; the night code is not shown in this
        // row.
        holder.iconView.setImageResource(WeatherDataSource.iconRes(item.dayWeatherCode, false));
        // Both values go through the same formatter and are joined by "/", max first, then min.
        holder.tempTv.setText(UnitFormatter.formatTemperatureDegrees(item.maxTemperature) + "/"
                + UnitFormatter.formatTemperatureDegrees(item.minTemperature));
        if (itemCallback != null) {
            // The listener receives the holder, whose outer field reaches this adapter and its
            // itemCallback.
            holder.itemView.setOnClickListener(new GuideCancelClickListener(1, holder));
        }
    }

    public final class DailyHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only a row access to the adapter that owns it.
         */
        public final DailiesAdapter outer = DailiesAdapter.this;
        public final TextView dateTv;
        public final ImageView iconView;
        public final TextView tempTv;

        public DailyHolder(@NonNull View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.dailies_date_tv);
            iconView = itemView.findViewById(R.id.dailies_icon_view);
            tempTv = itemView.findViewById(R.id.dailies_temp_tv);
        }
    }
}
