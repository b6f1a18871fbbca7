/*
 * Binds each forecast hour to a tab showing its time, weather icon, temperature and precipitation
 * chance, and moves a floating day label as the strip scrolls. On each scroll, updateDateLabel
 * takes the first visible hour and walks back to the first hour of the same calendar day. It sets
 * the label to "today" or to that day's date, then slides the label container over that day's
 * first tab. timeZoneFormat's time zone sets both the tab times and the day boundaries, so tabs
 * and label agree.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.view.widget.view.MarqueeText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import DataModels.CurrentWeather;
import ads.UnitFormatter;
import chart.DisplayOptions;
import density.DensityUtils;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Tab strip of the hourly screen (one 70 dp tab per forecast hour, in step with the pager) and the
 * floating day label above it: while the strip scrolls, the label names the day of the first
 * visible hour and sits over that day's first tab, kept between startOffset and endOffset. The
 * label is only moved while the app bar is expanded; a scroll in another state is replayed later
 * (scrollPending).
 */
public final class HourlyScrollHelper extends RecyclerView.Adapter<HourlyScrollHelper.TabHolder> {
    public final ActivityWeatherHourlyBase<?> activity;
    public final int themeColor;
    /**
     * 70 dp is converted to pixels once, here. updateDateLabel takes every tab to be exactly this
     * wide when it places the label.
     */
    public final int tabWidth = (int) DensityUtils.dpToPx(70f);

    /** The hours, one per tab. */
    public final ArrayList items = new ArrayList();
    /** The day labels the loader made for the hours. */
    public ArrayList hourlyItems;
    public DisplayOptions displayOptions;
    /**
     * Its time zone is replaced with timeZoneFormat's on every bind, so only the pattern set here
     * lasts.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Formats the day label and holds the time zone shared by the day math in updateDateLabel and
     * the tab times in onBindViewHolder.
     */
    public SimpleDateFormat timeZoneFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    /** The last hour of the first day; -1 when the hours never reach another day. */
    public int selectedIndex = -1;
    public boolean showTemp = true;

    /**
     * Starts true, so label updates run until the owner reports a collapsed app bar.
     */
    public boolean appBarExpanded = true;
    /**
     * Set when a scroll arrives while the app bar is not expanded; cleared by the next update that
     * gets past that check.
     */
    public boolean scrollPending;
    /**
     * Pixel bounds for the label's left edge; startOffset wins if it is larger than endOffset.
     */
    public int startOffset;
    public int endOffset;
    /**
     * Null until the owner sets them; updateDateLabel does nothing while either is null.
     */
    public LinearLayout dateContainer;
    public MarqueeText dateText;

    /**
     * Runs the label update on every scroll event, whatever the direction or distance.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateDateLabel(recyclerView);
        }
    };

    public HourlyScrollHelper(ActivityWeatherHourlyBase<?> activity, int themeColor) {
        this.activity = activity;
        this.themeColor = themeColor;
    }

    public void updateDateLabel(RecyclerView recyclerView) {
        // Only the flag is set here; the label keeps its old text and place until a later call
        // runs with the bar expanded.
        if (!appBarExpanded) {
            scrollPending = true;
            return;
        }
        scrollPending = false;
        // Nothing to show without both views and at least one hour.
        if (dateContainer == null || dateText == null || items.isEmpty()) return;
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm == null) return;
        int first = lm.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 (NO_POSITION) before layout, and the list may have
        // shrunk since layout.
        if (first < 0 || first >= items.size()) return;

        // One Calendar is reused for every dayOf call during this update.
        Calendar calendar = Calendar.getInstance(timeZoneFormat.getTimeZone());
        int dayStart = first;
        int day = dayOf(calendar, first);
        // Steps back while the previous hour has the same day key. For example, if hours 3 to 7
        // share a day and hour 6 is first visible, dayStart ends at 3.
        while (dayStart > 0 && dayOf(calendar, dayStart - 1) == day) {
            dayStart--;
        }
        // Hours up to and including selectedIndex belong to the first day, so they show "today".
        // With -1, every hour does.
        if (selectedIndex == -1 || first <= selectedIndex) {
            dateText.setText(activity.getString(R.string.trend_today));
        } else {
            dateText.setText(timeZoneFormat.format(new Date(((CurrentWeather) items.get(dayStart)).time)));
        }
        // Screen x of the day's first tab: its place in the list minus how far the strip has
        // scrolled. Example: 210 px tabs, dayStart 5 and offset 800 give 1050 - 800 = 250.
        int x = dayStart * tabWidth - recyclerView.computeHorizontalScrollOffset();
        // Clamps x into [startOffset, endOffset]. With bounds 0 and 600, 250 stays 250, -300
        // becomes 0 and 900 becomes 600.
        x = Math.max(startOffset, Math.min(x, endOffset));
        // Translation is relative to the container's laid-out left, so its visible left edge lands
        // on x.
        dateContainer.setTranslationX(x - dateContainer.getLeft());
    }

    /**
     * Day key year*1000 + day-of-year. Day-of-year never passes 366, so keys never collide: 29 Feb
     * 2024 is 2024060 and 1 Jan 2025 is 2025001.
     */
    private int dayOf(Calendar calendar, int position) {
        calendar.setTimeInMillis(((CurrentWeather) items.get(position)).time);
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly_base_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        // Skips a position past the end of the list, which leaves the tab's old content in place.
        if (position >= items.size()) return;
        CurrentWeather hour = (CurrentWeather) items.get(position);
        // Copies the zone in on each bind so tab times follow any change made to timeZoneFormat.
        timeFormat.setTimeZone(timeZoneFormat.getTimeZone());
        holder.time.setText(timeFormat.format(new Date(hour.time)));
        holder.icon.setImageResource(WeatherDataSource.iconRes(hour.weatherCode, hour.isNight));
        holder.temp.setVisibility(showTemp ? View.VISIBLE : View.GONE);
        holder.temp.setText(UnitFormatter.formatTemperatureDegrees(hour.temperature));
        // The chance is rounded to a whole percent, so 37.6 shows as "38%".
        holder.quality.setText(Math.round(hour.precipProbability) + "%");
        holder.quality.setTextColor(themeColor);
    }

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final ImageView icon;
        public final TextView temp;
        public final TextView quality;

        public TabHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tab_time);
            icon = itemView.findViewById(R.id.iv_img);
            temp = itemView.findViewById(R.id.tab_temp);
            quality = itemView.findViewById(R.id.tv_quality);
        }
    }
}
