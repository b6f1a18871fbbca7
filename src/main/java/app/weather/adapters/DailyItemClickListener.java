/*
 * Handles a tap on a daily forecast row by passing a DailyOpenAction for the same holder and item
 * to AdManager.showAdOrRun. The context is taken from the row view at the moment of the click.
 */
package app.weather.adapters;

import android.view.View;

import weather.ads.AdManager;
import DataModels.DailyItem;

public final class DailyItemClickListener implements View.OnClickListener
{
	public final DailyForecastAdapter.DailyForecastHolder holder;
	public final DailyItem item;
	
	public DailyItemClickListener( DailyForecastAdapter.DailyForecastHolder holder,
								   DailyItem item )
	{
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public void onClick( View v )
	{
		AdManager.showAdOrRun( holder.itemView.getContext(), new DailyOpenAction( holder, item ) );
	}
}
