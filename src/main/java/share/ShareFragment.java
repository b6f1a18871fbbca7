/*
 * Reads position, puts the matching layout into the wrapper's ViewStub and keeps the inflated
 * page. Once the view exists, it observes WeatherLiveData.current for the life of the view. Each
 * value rebinds the kept page with that position's binding class and fills it. header fills the
 * top part of all three layouts, and day fills the later-day rows of the second layout.
 */
package share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvaro.weather.databinding.LayoutShare1Binding;
import com.fenvaro.weather.databinding.LayoutShare2Binding;
import com.fenvaro.weather.databinding.LayoutShare3Binding;
import com.fenvaro.weather.databinding.LayoutWeatherShareBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import ads.UnitFormatter;
import fenvaro.lib.weather.weather_data.WeatherData;
import icons.WeatherIconMapper;
import livedata.WeatherLiveData;
import weather.forecast.channel.R;

/**
 * One page of the share screen, chosen by the "position" argument: 0 today's conditions with the
 * AQI, 1 today and the next two days, 2 today with the AQI details. Filled from the current city.
 */
public class ShareFragment extends Fragment {
    /**
     * Indexed by position. A value outside 0 to 2 throws ArrayIndexOutOfBoundsException when the
     * stub is set up.
     */
    public static final int[] LAYOUTS = {R.layout.layout_share_1, R.layout.layout_share_2, R.layout.layout_share_3};
    public int position;
    public View page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No arguments, or no "position" key, both give 0.
        position = getArguments() == null ? 0 : getArguments().getInt("position");
        LayoutWeatherShareBinding binding = LayoutWeatherShareBinding.inflate(inflater, container, false);
        // The stub's layout must be set before inflate. The returned page is kept because fill
        // binds against it, not against the wrapper.
        binding.shareViewStub.setLayoutResource(LAYOUTS[position]);
        page = binding.shareViewStub.inflate();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner stops updates when the view is destroyed, and a recreated
        // view registers again. The current value is delivered once the view is started.
        WeatherLiveData.current.observe(getViewLifecycleOwner(), this::fill);
    }

    /** Fills the page from the city's data; data without current weather leaves it as it is. */
    public void fill(WeatherData data) {
        if (data == null || data.currentLocation == null) {
            return;
        }
        CurrentWeather current = data.currentLocation;
        List<DailyItem> daily = data.getDailyList();
        int cityId = data.locationInfo.id;
        // Any position other than 0 or 1 takes the last branch, which matches layout_share_3 for
        // index 2.
        if (position == 0) {
            LayoutShare1Binding b = LayoutShare1Binding.bind(page);
            header(data, daily, b.tvShareCityName, b.tvShareHomeTopTemp, b.tvShareHomeTopDesc, b.tvShareHomeTopMaxTamp, b.tvShareHomeTopMinTamp);
            b.tvShareFeelLike.setText(UnitFormatter.formatTemperatureDegrees(current.feelsLike));
            // The cast truncates, so a probability of 45.8 shows as "45%".
            b.tvSharePrecipitation.setText((int) current.precipProbability + "%");
            AirIndexItem visibility = current.getAirIndex(CurrentWeather.VISIBILITY);
            // A missing air index shows "--" instead of a formatted value.
            b.tvShareVisibility.setText(visibility == null ? "--" : UnitFormatter.formatDistance(visibility.value));
            AirIndexItem wind = current.getAirIndex(CurrentWeather.WIND_SPEED);
            b.tvShareWindSpeed.setText(wind == null ? "--" : UnitFormatter.formatSpeedWithUnit(wind.value));
            b.aqiView.setCityId(cityId);
        } else if (position == 1) {
            LayoutShare2Binding b = LayoutShare2Binding.bind(page);
            header(data, daily, b.tvShareCityName, b.tvShareHomeTopTemp, b.tvShareHomeTopDesc, b.tvShareHomeTopMaxTamp, b.tvShareHomeTopMinTamp);
            // The indices start at 1 because index 0 is today, shown by header. With only two
            // days, only tomorrow is filled and the second row keeps its previous text.
            if (daily.size() > 1) {
                // Passing null for the date view makes tomorrow's row show the weekday only.
                day(data, daily.get(1), b.tvDailyNextWeek, null, b.ivDailyNext, b.tvDailyNextHighTemp, b.tvDailyNextLowTemp, b.tvNextProRain);
            }
            if (daily.size() > 2) {
                day(data, daily.get(2), b.tvDailyNextNextWeek, b.tvDailyNextNextDate, b.ivDailyNextNext, b.tvDailyNextNextHighTemp, b.tvDailyNextNextLowTemp, b.tvNextNextProRain);
            }
            b.aqiView.setCityId(cityId);
        } else {
            LayoutShare3Binding b = LayoutShare3Binding.bind(page);
            header(data, daily, b.tvShareCityName, b.tvShareHomeTopTemp, b.tvShareHomeTopDesc, b.tvShareHomeTopMaxTamp, b.tvShareHomeTopMinTamp);
            b.aqiDetail.setCityId(cityId);
        }
    }

    /** City name, current temperature and description, and today's high and low. */
    private static void header(WeatherData data, List<DailyItem> daily, TextView city, TextView temp, TextView desc, TextView max, TextView min) {
        CurrentWeather current = data.currentLocation;
        city.setText(data.locationInfo.name);
        temp.setText(UnitFormatter.formatTemperatureDegrees(current.temperature));
        desc.setText(current.description);
        // With no forecast days, the high and low fall back to the current weather's highTemp and
        // lowTemp.
        DailyItem today = daily.isEmpty() ? null : daily.get(0);
        max.setText(UnitFormatter.formatTemperatureDegrees(today != null ? today.maxTemperature : current.highTemp));
        min.setText(UnitFormatter.formatTemperatureDegrees(today != null ? today.minTemperature : current.lowTemp));
    }

    /** A later day: weekday (and date) in the city's zone, day icon, high, low and rain chance. */
    private static void day(WeatherData data, DailyItem item, TextView week, TextView date, ImageView icon, TextView high, TextView low, TextView rain) {
        Date time = new Date(item.time);
        // Formatted in the city's zone, not the device's. An instant that is Monday 23:00 UTC
        // prints as Tuesday ("Tue" in an English locale) for a city at UTC+9.
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        weekFormat.setTimeZone(data.locationInfo.timeZone);
        week.setText(weekFormat.format(time));
        if (date != null) {
            // The pattern gives month and day with two digits each, for example "03/05".
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            dateFormat.setTimeZone(data.locationInfo.timeZone);
            date.setText(dateFormat.format(time));
        }
        icon.setImageResource(WeatherIconMapper.getIconResId(item.dayWeatherCode));
        high.setText(UnitFormatter.formatTemperatureDegrees(item.maxTemperature));
        low.setText(UnitFormatter.formatTemperatureDegrees(item.minTemperature));
        // Truncated like the current probability: 72.9 shows as "72%".
        rain.setText((int) item.dayPrecipProbability + "%");
    }
}
