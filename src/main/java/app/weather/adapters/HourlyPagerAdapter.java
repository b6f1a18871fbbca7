package app.weather.adapters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import ads.UnitFormatter;
import forecast.ui.ViewInflater;

/**
 * One page per forecast hour of the hourly screen: the hour's temperature, description and its
 * index values (wind, humidity, UV...), one row each.
 */
public final class HourlyPagerAdapter extends RecyclerView.Adapter<HourlyPagerAdapter.PageHolder> {

    public final ArrayList<CurrentWeather> items = new ArrayList<>();
    /** The VIP state the loader passes along with the hours. */
    public boolean vip;
    /** Hour format of the pages; the hourly base screen sets its zone to the tab strip's. */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public void reload(List<CurrentWeather> list, boolean vip) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        this.vip = vip;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_weather_hourly_page, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        CurrentWeather item = items.get(position);
        holder.temp.setText(UnitFormatter.formatTemperatureDegrees(item.temperature));
        holder.desc.setText(item.description);
        // Rows after the two header texts are rebuilt on every bind.
        holder.rows.removeViews(2, holder.rows.getChildCount() - 2);
        if (item.items == null) {
            return;
        }
        for (AirIndexItem index : item.items) {
            if (index == null || index.title == null) {
                continue;
            }
            TextView row = new TextView(holder.rows.getContext());
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(0, 8, 0, 8);
            row.setText(index.title + "  " + index.value + (index.unit == null ? "" : " " + index.unit));
            holder.rows.addView(row);
        }
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rows;
        public final TextView temp;
        public final TextView desc;

        public PageHolder(View itemView) {
            super(itemView);
            rows = itemView.findViewById(R.id.page_rows);
            temp = itemView.findViewById(R.id.tv_page_temp);
            desc = itemView.findViewById(R.id.tv_page_desc);
        }
    }
}
