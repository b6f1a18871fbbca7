/*
 * Feeds a ViewPager2 with one DayFragment per forecast day. setDays cuts the list to pageCount and
 * writes each kept day into the static ForecastCache.cache under its page position. Each fragment
 * carries only that position in its arguments and looks its day up when its view is created.
 * setDays therefore has to run before pages are shown. Because the cache is shared, anything else
 * that writes to it changes what the pages display.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvaro.weather.R;

import java.util.ArrayList;
import java.util.List;

import DataModels.AirIndexItem;
import DataModels.DailyItem;
import ads.UnitFormatter;
import forecast.ForecastCache;

/**
 * Pages of the daily screen: one page per forecast day, at most pageCount of them. The days are
 * put in {@link ForecastCache} by position, where each page reads its own.
 */
public final class DailyPagerAdapter extends FragmentStateAdapter {
    /** The screen's style (switchStyle()) as it was given. */
    public final boolean listStyle;
    public final int pageCount;
    public final ArrayList<DailyItem> days = new ArrayList<>();

    public DailyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean listStyle, int pageCount) {
        super(fragmentManager, lifecycle);
        this.listStyle = listStyle;
        this.pageCount = pageCount;
    }

    public void setDays(List<DailyItem> list) {
        days.clear();
        // The cache is cleared first so that positions left from a longer earlier list can no
        // longer be read by pages.
        ForecastCache.cache.clear();
        if (list != null) {
            // Stops at the shorter of the list and pageCount; 10 days with pageCount 7 keep days 0
            // to 6 under cache keys 0 to 6.
            for (int i = 0; i < list.size() && i < pageCount; i++) {
                days.add(list.get(i));
                ForecastCache.cache.put(i, list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /** Pages are keyed by their day, so new days replace the pages instead of keeping old ones. */
    @Override
    public long getItemId(int position) {
        return days.get(position).time;
    }

    /**
     * Has to agree with getItemId: an id counts as present only while some current day has that
     * start time, so the pages of dropped days are removed.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (DailyItem day : days) {
            if (day.time == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the position is passed and the day stays in ForecastCache, so a page built later
        // shows whatever is cached at that position at that time.
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One day: max/min temperature, the day's description and its index values, one row each.
     */
    public static final class DayFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.item_weather_hourly_page, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            int position = requireArguments().getInt("position");
            DailyItem day = ForecastCache.cache.get(position);
            // With no cached day for this position, the page keeps its layout as inflated, with no
            // text filled in.
            if (day == null) {
                return;
            }
            TextView temp = view.findViewById(R.id.tv_page_temp);
            TextView desc = view.findViewById(R.id.tv_page_desc);
            LinearLayout rows = view.findViewById(R.id.page_rows);
            temp.setText(UnitFormatter.formatTemperatureDegrees(day.maxTemperature) + "/"
                    + UnitFormatter.formatTemperatureDegrees(day.minTemperature));
            desc.setText(day.dayDescription);
            if (day.items == null) {
                return;
            }
            // Each element with a title becomes one added TextView row reading "title  value
            // unit"; null elements and untitled ones are skipped.
            for (AirIndexItem index : day.items) {
                if (index == null || index.title == null) {
                    continue;
                }
                TextView row = new TextView(rows.getContext());
                // Rows are built in code rather than inflated, so their white text and 8-pixel
                // vertical padding are set here.
                row.setTextColor(0xFFFFFFFF);
                row.setPadding(0, 8, 0, 8);
                row.setText(index.title + "  " + index.value + (index.unit == null ? "" : " " + index.unit));
                rows.addView(row);
            }
        }
    }
}
