/*
 * Handles a tap on a ForecastAdapter2 row by passing a HourlyOpenAction for the same holder and
 * item to AdManager.showAdOrRun. The context is taken from the row view when the tap happens.
 */
package app.weather.adapters;

import android.view.View;

import weather.ads.AdManager;
import DataModels.CurrentWeather;

public final class HourlyItemClickListener implements View.OnClickListener
{
	public final ForecastAdapter2.ForecastHolder holder;
	public final CurrentWeather item;
	
	public HourlyItemClickListener( ForecastAdapter2.ForecastHolder holder, CurrentWeather item )
	{
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public void onClick( View v )
	{
		AdManager.showAdOrRun( holder.itemView.getContext(), new HourlyOpenAction( holder, item ) );
	}
}
