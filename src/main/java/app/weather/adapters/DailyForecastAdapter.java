/*
 * Lists daily forecasts, each row showing a date label, a description, an icon and a high / low
 * temperature. setItems loads the data, and it also rebuilds the shared date format from the
 * user's date pattern with the year removed, in the location's time zone. Binding labels the first
 * row as today and attaches a DailyItemClickListener, which goes through AdManager to
 * DailyOpenAction to open the daily screen.
 */
package app.weather.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import util.ListUtils;
import forecast.ui.ViewInflater;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DailyForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final ArrayList<DailyItem> items = new ArrayList<>();
	/**
	 * One formatter is shared by every row. setItems changes its pattern and zone, so rows bound
	 * before the first setItems use the format from getShortDateFormat as it stands.
	 */
	public final SimpleDateFormat dateFormat = ViewAndDateUtils.getShortDateFormat();
	
	public void setItems( LocationInfo location, List<DailyItem> dailyItemList )
	{
		// An empty list returns early, which keeps the previous items, pattern and zone.
		if (ListUtils.isEmpty( dailyItemList ))
			return;
		
		// Strips the year and its separator, for example "yyyy/MM/dd" becomes "MM/dd",
		// "dd/MM/yyyy" becomes "dd/MM", and "yyyy-MM-dd" becomes "MM-dd".
		String pattern = UnitPreferences.getDatePattern()
				.replace( "yyyy/", "" )
				.replace( "/yyyy", "" )
				.replace( "yyyy-", "" );
		
		this.dateFormat.applyPattern( pattern );
		
		// location must be non-null here. A null zone keeps the zone the formatter already had.
		if (location.timeZone != null)
			this.dateFormat.setTimeZone( location.timeZone );
		
		this.items.clear();
		this.items.addAll( dailyItemList );
		notifyDataSetChanged();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
	{
		View view = ViewInflater.inflate( parent, R.layout.holder_item_weather_daily_forecast,
				parent, false );
		return new DailyForecastHolder( view );
	}
	
	@Override
	public int getItemCount()
	{
		return items.size();
	}
	
	@Override
	public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position )
	{
		DailyForecastHolder h = (DailyForecastHolder) holder;
		// Guards against a position past the end of the list, which leaves the row unbound.
		DailyItem item = ListUtils.isEmpty( this.items ) || position >= this.items.size()
				? null
				: this.items.get( position );
		
		if (item == null)
			return;
		
		// The first row always reads as today, whatever its date is.
		if (position == 0)
			h.dateText.setText( h.dateText.getContext().getString( R.string.wap_today ) );
		else
			h.dateText.setText( this.dateFormat.format( new Date( item.date ) ) );
		
		// Once the first day's endTime has passed the current time, the row shows the alternate
		// description and icon.
		if (position == 0 && item.endTime < System.currentTimeMillis())
		{
			h.descText.setText( item.altDesc );
			h.icon.setImageResource( item.altIcon );
		}
		else
		{
			h.descText.setText( item.desc );
			h.icon.setImageResource( item.icon );
		}
		
		String format = UnitFormatter.formatTemperatureDegrees( item.highTemp ) + " / " +
				UnitFormatter.formatTemperatureDegrees( item.lowTemp );
		h.tempText.setText( format );
		// A new listener is made on each bind, holding this holder and this item.
		h.itemView.setOnClickListener( new DailyItemClickListener( h, item ) );
	}
	
	public final class DailyForecastHolder extends RecyclerView.ViewHolder
	{
		public final AppCompatTextView dateText;
		public final AppCompatTextView descText;
		public final AppCompatTextView tempText;
		public final AppCompatImageView icon;
		
		public DailyForecastHolder( View itemView )
		{
			super( itemView );
			this.icon = itemView.findViewById( R.id.icon );
			this.dateText = itemView.findViewById( R.id.date_tv );
			this.descText = itemView.findViewById( R.id.desc_tv );
			this.tempText = itemView.findViewById( R.id.temp_tv );
		}
	}
}
