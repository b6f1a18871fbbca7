/*
 * Pages the hourly screen with one fragment per hour, each showing a two-column grid of that
 * hour's values. setItems replaces the hours and gives every page a new id from a counter that
 * only grows. The overridden getItemId and containsItem therefore treat each reload as all-new
 * pages, so fragments of an earlier list are dropped and rebuilt. The hour is handed to each
 * fragment as a plain field, not as arguments.
 */
package app.weather.main.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import atreides.app.weather.base.entities.HourlyWeatherEntity;
import com.fenvaro.weather.adapter.SimpleItemAdapter;
import d.d.f.b.DetailItem;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.forecast.channel.R;

/**
 * The pages of the hourly screen, one per hour: a two-column grid of that hour's values.
 */
public class HourlyPagerAdapter extends FragmentStateAdapter {

    private final List<HourlyWeatherEntity> items = new ArrayList<>();
    /**
     * Parallel to items: ids.get(i) is the page id of items.get(i).
     */
    private final List<Long> ids = new ArrayList<>();
    /**
     * Never reset, so ids never repeat. For example, a first load of 3 hours gets ids 0, 1, 2 and
     * a reload of 3 gets 3, 4, 5. After that, containsItem(0) is false and the old fragments are
     * removed.
     */
    private long nextId = 0;

    public HourlyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setItems(List<HourlyWeatherEntity> list) {
        items.clear();
        // The list must not be null, because addAll throws on null.
        items.addAll(list);
        ids.clear();
        for (int i = 0; i < items.size(); i++) {
            ids.add(nextId++);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        HourPageFragment fragment = new HourPageFragment();
        // The hour is only set here, so a fragment the system recreates from saved state has a
        // null hour and shows an empty grid.
        fragment.hour = items.get(position);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the id that setItems assigned to this position, which is what lets each reload
        // replace the old fragments.
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId. Ids from an earlier setItems call are no longer in the list,
        // so their fragments count as removed.
        return ids.contains(itemId);
    }

    /** One hour's values; a page restored without its hour stays empty. */
    public static class HourPageFragment extends Fragment {
        public HourlyWeatherEntity hour;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recycler = new RecyclerView(inflater.getContext());
            recycler.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
            SimpleItemAdapter adapter = new SimpleItemAdapter(R.layout.item_recycler_simple_grid);
            recycler.setAdapter(adapter);
            // Without an hour the adapter gets no data, and the page stays empty.
            if (hour != null) {
                List<DetailItem> details = new ArrayList<>();
                details.add(new DetailItem(R.mipmap.ic_data_wet_bulb_temp, getString(R.string.feels_like), WeatherFormatter.formatTemperature(hour.getRealFeelTemperature())));
                details.add(new DetailItem(R.mipmap.ic_hourly_dewpoint, getString(R.string.dew_point), WeatherFormatter.formatTemperature(hour.getDewPoint())));
                // The cast truncates rather than rounds, so a humidity of 67.8 shows as "67%".
                details.add(new DetailItem(R.mipmap.ic_hourly_humidity, getString(R.string.relative_humidity), (int) hour.getHumidity() + "%"));
                // The shared rain-chance string has a {rain} placeholder; it is removed and the
                // leftover spaces trimmed so the string can serve as a plain label.
                details.add(new DetailItem(R.mipmap.ic_hourly_chanceofrain, getString(R.string.rain_chance).replace("{rain}", "").trim(), (int) hour.getRainProbability() + "%"));
                details.add(new DetailItem(R.mipmap.ic_hourly_rain, getString(R.string.Accu_Precipitation), WeatherFormatter.formatPrecipitation(hour.getRainfall())));
                details.add(new DetailItem(R.mipmap.ic_daily_windfrom, getString(R.string.wind_from), (int) hour.getWindDegree() + "° " + hour.getWindDirection()));
                details.add(new DetailItem(R.mipmap.ic_hourly_windspeed, getString(R.string.wind_speed), WeatherFormatter.formatWindSpeed(hour.getWindSpeed())));
                // Shows the index after a fixed prefix, followed by its description, for example
                // "Level.3" and then the description text.
                details.add(new DetailItem(R.mipmap.ic_hourly_uv, getString(R.string.uv_index), "Level." + hour.getUvIndex() + " " + hour.getUvDesc()));
                details.add(new DetailItem(R.mipmap.ic_hourly_visibility, getString(R.string.visibility), WeatherFormatter.formatVisibility(hour.getVisibility())));
                details.add(new DetailItem(R.mipmap.ic_hourly_cloudcover, getString(R.string.cloud_cover), (int) hour.getCloudCover() + "%"));
                adapter.setNewData(details);
            }
            // The bare RecyclerView is the whole page; there is no layout file for it.
            return recycler;
        }
    }
}
