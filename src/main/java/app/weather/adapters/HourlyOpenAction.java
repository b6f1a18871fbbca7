/*
 * A callback that AdManager calls through onDone. It starts ActivityWeatherHourly for the item's
 * location, using the tapped row's context. The holder and item are fixed at construction.
 */
package app.weather.adapters;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import weather.ads.AdManager;
import DataModels.CurrentWeather;

public final class HourlyOpenAction implements AdManager.DismissCallback
{
	public final ForecastAdapter2.ForecastHolder holder;
	public final CurrentWeather item;
	
	public HourlyOpenAction( ForecastAdapter2.ForecastHolder holder, CurrentWeather currentItem )
	{
		this.holder = holder;
		this.item = currentItem;
	}
	
	@Override
	public void onDone()
	{
		ActivityWeatherHourly.actionStart( holder.itemView.getContext(), item.location );
	}
}
