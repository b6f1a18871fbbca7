/*
 * Shows a header row at position 0 with the current weather from header, then rows that each hold
 * three AirIndexItem slots. getItemCount and onBindViewHolder share one mapping: adapter position
 * p > 0 shows items 3(p-1) through 3(p-1)+2. Slots past the end of the list in the last row are
 * hidden. The view type equals the position, and type 0 inflates the header layout. The row's
 * place in the list, together with visible, chooses the card background style passed to
 * ListUtils.setCardBackground.
 */
package app.weather.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import util.ListUtils;
import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import density.DensityUtils;
import ads.UnitFormatter;

import java.util.ArrayList;

public final class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final ArrayList<AirIndexItem> items = new ArrayList<>();
	/**
	 * Created from the first parent's context and reused for every later inflate.
	 */
	public LayoutInflater inflater;
	/**
	 * Passed to ListUtils.setCardBackground for each data row.
	 */
	public boolean visible;
	
	/**
	 * When this is null, row 0 falls through to the data-row binding below.
	 */
	public CurrentWeather header;
	
	@Override
	public long getItemId( int position )
	{
		// Ids equal positions.
		return position;
	}
	
	@Override
	public int getItemViewType( int position )
	{
		// Because the type equals the position, RecyclerView pools holders per position and never
		// reuses a row's holder at another position.
		return position;
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
	{
		if (inflater == null)
			inflater = LayoutInflater.from( parent.getContext() );
		
		return viewType == 0
				? new ForecastHolder( inflater.inflate(
				R.layout.holder_item_wth_detail_header, parent, false ), viewType )
				: new ForecastHolder( inflater.inflate(
				R.layout.holder_item_wth_detail_forecast_data, parent, false ), viewType );
	}
	
	@Override
	public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position )
	{
		ForecastHolder h = (ForecastHolder) holder;
		
		// row 0 is the header
		position -= 1;
		// After the shift the header row is -1. With no header, binding goes on: -1 × 3 gives slot
		// indexes -3 to -1, so bindSlot returns at once and the header holder's empty slot arrays
		// are never touched.
		if (position == -1 && header != null)
		{
			h.headerIcon.setImageResource( header.icon );
			h.headerName.setText( UnitFormatter.formatTemperatureDegrees( header.temperature ) );
			h.headerValue.setText( header.description );
			
			return;
		}
		
		// Resets the padding first, because only the last row gets bottom padding and holders are
		// recycled.
		h.itemView.setPadding( 0, 0, 0, 0 );
		if (position == 0)
		{
			ListUtils.setCardBackground( 0, h.itemView, visible );
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			params.bottomMargin = 0;
		}
		else if (position == getItemCount() - 2)
		{
			// The shifted index of the last row is getItemCount() - 2. For example, 7 items give a
			// count of 4, so adapter positions 1 to 3 shift to 0 to 2, and 2 is the last row. With
			// a single data row, the first branch wins and this style is not applied.
			ListUtils.setCardBackground( 2, h.itemView, visible );
			h.itemView.setPadding( 0, 0, 0, 40 );
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			params.bottomMargin = (int) DensityUtils.dpToPx( 10 );
		}
		else
		{
			// Only a negative position reaches here, which is row 0 with no header; that row gets
			// a transparent background.
			if (position < 0)
				h.itemView.setBackground( new ColorDrawable(Color.TRANSPARENT) );
			else
				ListUtils.setCardBackground( 1, h.itemView, visible );
			
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			params.bottomMargin = 0;
		}
		
		// For example, adapter position 3 shifts to 2 and binds items 6, 7 and 8 into slots 0 to
		// 2.
		position *= 3;
		h.bindSlot( position, 0 );
		h.bindSlot( position + 1, 1 );
		h.bindSlot( position + 2, 2 );
		h.itemView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onViewRecycled( @NonNull RecyclerView.ViewHolder holder )
	{
		super.onViewRecycled( holder );
	}
	
	/**
	 * For example, 6 items give 6/3 + 1 = 3 rows, 7 items give 7/3 + 2 = 4, and 0 items give only
	 * the header row.
	 */
	@Override
	public int getItemCount()
	{
		// one header row plus one row per three items
		return items.size() % 3 == 0
				? items.size() / 3 + 1
				: items.size() / 3 + 2;
	}
	
	public final class ForecastHolder extends RecyclerView.ViewHolder
	{
		/**
		 * Indexed by slot 0 to 2 within a row. The arrays are filled only for data rows.
		 */
		public final ImageView[] icons = new ImageView[3];
		public final TextView[] valueTexts = new TextView[3];
		public final TextView[] nameTexts = new TextView[3];
		public ImageView headerIcon;
		public TextView headerName;
		public TextView headerValue;
		
		public ForecastHolder( View itemView, int type )
		{
			super( itemView );
			
			if (type == 0)
			{
				this.headerIcon = itemView.findViewById( R.id.weather_ic );
				this.headerName = itemView.findViewById( R.id.header_name_tv );
				this.headerValue = itemView.findViewById( R.id.weather_tv );
			}
			else
			{
				// Expects each child of the data layout's root to be a slot group whose children
				// are the icon, the name text and the value text in that order, with at most three
				// slots.
				ViewGroup vs = (ViewGroup)itemView;
				for (int i = 0; i < vs.getChildCount(); i++)
				{
					ViewGroup vg = (ViewGroup)vs.getChildAt( i );
					this.icons[i] = (ImageView)vg.getChildAt( 0 );
					this.nameTexts[i] = (TextView)vg.getChildAt( 1 );
					this.valueTexts[i] = (TextView)vg.getChildAt( 2 );
				}
			}
		}
		
		/**
		 * index is the item index into items, and position is the slot (0 to 2) within the row.
		 */
		public void bindSlot( int index, int position )
		{
			// A negative index comes only from the header position, which has no slots to bind.
			if (index < 0)
				//noinspection UnnecessaryReturnStatement
				return;
			else if (index >= items.size())
			{
				// Past the end of items, the slot is hidden. This happens in a last row that is
				// not full.
				if (this.icons[position] != null)
					this.icons[position].setVisibility( android.view.View.GONE );
				
				if (this.valueTexts[position] != null)
					this.valueTexts[position].setVisibility( android.view.View.GONE );
				
				if (this.nameTexts[position] != null)
					this.nameTexts[position].setVisibility( android.view.View.GONE );
			}
			else
			{
				AirIndexItem item = items.get( index );
				if (item != null)
				{
					if (this.icons[position] != null)
						this.icons[position].setImageResource( item.iconRes );
					
					// The title goes into valueTexts, and the formatted value goes into nameTexts.
					if (this.valueTexts[position] != null)
						this.valueTexts[position].setText( item.title );
					
					if (this.nameTexts[position] != null)
						this.nameTexts[position].setText( UnitFormatter.formatValue( item ) );
					
					// Visibility is restored because a recycled holder may have had this slot
					// hidden.
					if (this.icons[position] != null)
						this.icons[position].setVisibility( android.view.View.VISIBLE );
					
					if (this.valueTexts[position] != null)
						this.valueTexts[position].setVisibility( android.view.View.VISIBLE );
					
					if (this.nameTexts[position] != null)
						this.nameTexts[position].setVisibility( android.view.View.VISIBLE );
				}
				else
				{
					// A null item hides its slot in the same way as a missing one.
					if (this.icons[position] != null)
						this.icons[position].setVisibility( android.view.View.GONE );
					
					if (this.valueTexts[position] != null)
						this.valueTexts[position].setVisibility( android.view.View.GONE );
					
					if (this.nameTexts[position] != null)
						this.nameTexts[position].setVisibility( android.view.View.GONE );
				}
			}
		}
	}
}
