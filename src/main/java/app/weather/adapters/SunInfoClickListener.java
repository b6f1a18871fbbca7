/*
 * On a tap, goes through AdManager.showAdOrRun. When the callback runs, it looks up WeatherData by
 * the item's cityId and opens SunInfoActivity. The activity gets the location's name, coordinates
 * and time zone, plus the item's time. It accepts any RecyclerView holder, since it only needs
 * that holder's view for a context.
 */
package app.weather.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

import weather.ads.AdManager;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import DataModels.CurrentWeather;
import DataModels.LocationInfo;

public final class SunInfoClickListener implements View.OnClickListener
{
	public final RecyclerView.ViewHolder holder;
	public final CurrentWeather item;
	
	public SunInfoClickListener( RecyclerView.ViewHolder holder, CurrentWeather item )
	{
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public void onClick( View v )
	{
		AdManager.showAdOrRun( holder.itemView.getContext(), new AdManager.DismissCallback()
		{
			@Override
			public void onDone()
			{
				SunInfoClickListener listener = SunInfoClickListener.this;
				// The lookup happens when the callback runs, not at the tap. When no data is
				// found, nothing opens.
				WeatherData weatherData = WeatherDataSource.getWeatherData( listener.item.cityId );
				if (weatherData == null)
					return;
				
				LocationInfo location = weatherData.location;
				// The item's own time is passed, not the current time.
				SunInfoActivity.startAction( listener.holder.itemView.getContext(), location.name,
						location.latitude, location.longitude, listener.item.time, location.timeZone );
			}
		} );
	}
}
