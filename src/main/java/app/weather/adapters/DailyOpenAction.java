/*
 * A callback that AdManager calls through onDone. It starts ActivityWeatherDaily for the item's
 * location, using the context of the tapped row's view. The holder and item are fixed when the
 * callback is constructed.
 */
package app.weather.adapters;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import weather.ads.AdManager;
import DataModels.DailyItem;

public final class DailyOpenAction implements AdManager.DismissCallback
{
	public final DailyForecastAdapter.DailyForecastHolder holder;
	public final DailyItem item;
	
	public DailyOpenAction( DailyForecastAdapter.DailyForecastHolder holder, DailyItem dailyItem )
	{
		this.holder = holder;
		this.item = dailyItem;
	}
	
	@Override
	public void onDone()
	{
		ActivityWeatherDaily.actionStart( holder.itemView.getContext(), item.location );
	}
}
