/*
 * Binds the sun/moon row: sets the arc's arrow drawables and a click listener, then draws the sun
 * trend in day mode or the moon trend in night mode, each with matching title texts. bindDetails
 * formats times in the location's time zone and returns without drawing when no weather data
 * exists for the item's locationId.
 */
package weather.daily;

import ads.ViewAndDateUtils;

import density.DensityUtils;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutDailyItemSunMoonBinding;
import com.fenvaro.weather.view.widget.sun_moon.SunRiseLayout;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.DailyItem;
import DataModels.LocationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public final class SunMoonViewHolder extends DailyViewHolder< LayoutDailyItemSunMoonBinding> {

    public SunMoonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindToggle(DailyItem data, boolean day) {
        binding.sunMoonView.sunriseOffset = R.drawable.fenvaro_sun_arrows_ico;
        binding.sunMoonView.sunsetOffset = R.drawable.fenvaro_moon_arrows_ico;
        // The listener captures the mode at bind time, so after the switch flips this row has to
        // be rebound for the matching screen to open.
        binding.getRoot().setOnClickListener(new SunMoonClickListener(data, day));
    }

    @Override
    public void bindDetails(DailyItem data, boolean day) {
        WeatherData weather = WeatherDataSource.getWeatherData(data.locationId);
        if (weather == null) {
            return;
        }
        // Set to the location's time zone so arc times read as local time there, not device time.
        SimpleDateFormat format = ViewAndDateUtils.getTimeFormat();
        format.setTimeZone(weather.location.timeZone);
        binding.sunMoonView.setSimpleDateFormat(format);
        int indexOfLocationList = data.locationId;
        if (day) {
            binding.tvSunMoonTitle.setText(R.string.Sun);
            binding.tvMoonPhase.setText(R.string.Moon_Phaes_Detail);
            SunRiseLayout sunMoonView = binding.sunMoonView;
            WeatherData current = WeatherDataSource.getWeatherData(indexOfLocationList);
            if (current == null) {
                // 找不到对应城市时使用第一个城市，没有城市则使用默认值
                ArrayList<WeatherData> list = WeatherDataSource.getAllWeatherData();
                // With no locations the trend uses latitude and longitude 0 and the device's
                // default zone; both fallbacks use the current time instead of the item's time.
                if (DensityUtils.isEmpty(list)) {
                    sunMoonView.updateSunTrend(0.0, 0.0, System.currentTimeMillis(), TimeZone.getDefault());
                } else {
                    LocationInfo location = list.get(0).location;
                    sunMoonView.updateSunTrend(location.latitude, location.longitude, System.currentTimeMillis(), location.timeZone);
                }
            } else {
                LocationInfo location = current.location;
                // The item's own time is used, so the arc shows that day's course.
                sunMoonView.updateSunTrend(location.latitude, location.longitude, data.time, location.timeZone);
            }
        } else {
            binding.tvMoonPhase.setText(R.string.Moon_Phaes);
            binding.tvSunMoonTitle.setText(R.string.Moon);
            SunRiseLayout sunMoonView = binding.sunMoonView;
            WeatherData current = WeatherDataSource.getWeatherData(indexOfLocationList);
            if (current == null) {
                // 找不到对应城市时使用第一个城市，没有城市则使用默认值
                ArrayList<WeatherData> list = WeatherDataSource.getAllWeatherData();
                if (DensityUtils.isEmpty(list)) {
                    sunMoonView.updateMoonTrend(0.0, 0.0, System.currentTimeMillis(), TimeZone.getDefault());
                } else {
                    LocationInfo location = list.get(0).location;
                    sunMoonView.updateMoonTrend(location.latitude, location.longitude, System.currentTimeMillis(), location.timeZone);
                }
            } else {
                LocationInfo location = current.location;
                sunMoonView.updateMoonTrend(location.latitude, location.longitude, data.time, location.timeZone);
            }
        }
        // OR-ing in the underline flag keeps the view's other paint flags.
        binding.tvMoonPhase.setPaintFlags(binding.tvMoonPhase.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
