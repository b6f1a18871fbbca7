/*
 * Fills the clothing screen whenever the current city's WeatherData changes. The first change
 * inflates the detail layout into the screen's root and keeps it in detail, and later changes
 * reuse it. Without current weather the screen shows the no-data text and an empty list. Otherwise
 * it shows the city name and date in the city's time zone, the description, the felt temperature
 * and the advice for it. A DayAdapter then lists the forecast days, each advised by the mean of
 * its max and min. adviceFor maps a temperature to advice by scanning BANDS from warmest to
 * coldest.
 */
package callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherClothRecommendBase;
import com.fenvaro.weather.smart.databinding.SmartClothDetailLayoutBinding;
import com.fenvaro.weather.smart.databinding.SmartClothRecommendListItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import ads.UnitFormatter;
import common.DateFormats;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Fills the clothing screen from the current city's weather: what to wear now (by the felt
 * temperature) and one row per forecast day (by the day's mean of max and min).
 */
public final class ClothRecommendObserver implements Observer<WeatherData> {

    /** Lower bounds (°C) of the clothing bands, warmest first; below the last is freezing. */
    public static final double[] BANDS = {28, 23, 18, 13, 8, 0};
    /**
     * ADVICE holds one more entry than BANDS: ADVICE[i] belongs to band i, and the extra last
     * entry covers everything below the last bound.
     */
    public static final int[] ADVICE = {R.string.cloth_hot, R.string.cloth_warm, R.string.cloth_mild,
            R.string.cloth_cool, R.string.cloth_cold, R.string.cloth_very_cold, R.string.cloth_freezing};

    public final ActivityWeatherClothRecommendBase<?> activity;
    /**
     * Inflated on the first change and attached to the root, then reused by every later change.
     */
    public SmartClothDetailLayoutBinding detail;

    public ClothRecommendObserver(ActivityWeatherClothRecommendBase<?> activity) {
        this.activity = activity;
    }

    /** The advice for a temperature in °C. */
    public static int adviceFor(double celsius) {
        // The first bound the temperature reaches wins; 20 fails 28 and 23, passes 18, and gives
        // ADVICE[2], cloth_mild.
        for (int i = 0; i < BANDS.length; i++) {
            if (celsius >= BANDS[i]) {
                return ADVICE[i];
            }
        }
        // Reached when every comparison fails, as for -3 (giving cloth_freezing) or NaN, since any
        // comparison with NaN is false.
        return ADVICE[ADVICE.length - 1];
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        if (detail == null) {
            detail = SmartClothDetailLayoutBinding.inflate(LayoutInflater.from(activity),
                    (ViewGroup) activity.viewBinding.getRoot(), true);
            detail.rvClothRecommendList.setLayoutManager(new LinearLayoutManager(activity));
        }
        // Null data is handled the same way as a city without current weather.
        CurrentWeather current = weatherData == null ? null : weatherData.currentLocation;
        if (current == null) {
            detail.tvClothRecommend.setText(R.string.cloth_no_data);
            detail.tvWeatherDate.setText("");
            detail.tvWeatherDesc.setText("");
            detail.tvWeatherTemp.setText("");
            // The empty list has no rows to bind, so the adapter never uses its null date format.
            detail.rvClothRecommendList.setAdapter(new DayAdapter(new ArrayList<>(), null));
            return;
        }
        // The city's time zone, when present, makes the dates read as the city's local time;
        // without one the format keeps its own zone.
        SimpleDateFormat dateFormat = DateFormats.getDateFormat();
        if (weatherData.cityInfo.timeZone != null) {
            dateFormat.setTimeZone(weatherData.cityInfo.timeZone);
        }
        // current.time is taken as epoch milliseconds by Date.
        detail.tvWeatherDate.setText(weatherData.cityInfo.name + "  " + dateFormat.format(new Date(current.time)));
        detail.tvWeatherDesc.setText(current.description);
        detail.tvWeatherTemp.setText(UnitFormatter.formatTemperatureDegrees(current.feelsLike));
        // Advice here follows the felt temperature, not the air temperature.
        detail.tvClothRecommend.setText(adviceFor(current.feelsLike));
        List<DailyItem> days = weatherData.getDailyData();
        // The adapter gets the same format, so the day rows use the city's time zone too.
        detail.rvClothRecommendList.setAdapter(new DayAdapter(days == null ? new ArrayList<>() : days, dateFormat));
    }

    /** One row per forecast day: date with max/min, and the advice for the day. */
    public static final class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder> {
        public final List<DailyItem> days;
        public final SimpleDateFormat dateFormat;

        public DayAdapter(List<DailyItem> days, SimpleDateFormat dateFormat) {
            this.days = days;
            this.dateFormat = dateFormat;
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(SmartClothRecommendListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            DailyItem day = days.get(position);
            // Each row shows the day's date followed by its max and min, for example "date
            // 24°/12°".
            holder.binding.tvTemp.setText(dateFormat.format(new Date(day.time)) + "  "
                    + UnitFormatter.formatTemperatureDegrees(day.maxTemperature) + "/"
                    + UnitFormatter.formatTemperatureDegrees(day.minTemperature));
            // The day's advice uses the mean of max and min; 24 and 12 give 18, which lands in the
            // cloth_mild band.
            holder.binding.tvClothRecommend.setText(adviceFor((day.maxTemperature + day.minTemperature) / 2));
        }

        /**
         * Keeps the row's binding so that binding a row needs no view lookups.
         */
        public static final class DayHolder extends RecyclerView.ViewHolder {
            public final SmartClothRecommendListItemBinding binding;

            public DayHolder(SmartClothRecommendListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
