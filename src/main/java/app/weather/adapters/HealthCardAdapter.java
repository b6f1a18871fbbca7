/*
 * Shows HealthItem cards, each with an icon, a subtitle and, in the vertical layout, a title. mode
 * is the constant 1, so the vertical layout, the value text and the uncapped count are the paths
 * taken; mode 0 would use the horizontal layout and cap the count at eight. Each bind attaches a
 * HealthItemClickListener. That listener sets the shared clicked flag and then ignores further
 * taps; this adapter never clears the flag.
 */
package app.weather.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import util.ListUtils;
import forecast.ui.ViewInflater;
import DataModels.HealthItem;
import density.DensityUtils;

import java.util.ArrayList;

public final class HealthCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Selects the layout, the binding path and the item count; 1 is the vertical card with a value
	 * text.
	 */
	public final int mode = 1;
	
	public final ArrayList<HealthItem> items = new ArrayList<>();
	public final int horizontalMargin = (int) DensityUtils.dpToPx( 4 );
	public final int verticalMargin = (int) DensityUtils.dpToPx( 6 );
	/**
	 * Applied to every card through ListUtils.setVisible.
	 */
	public boolean visible = true;
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
	{
		if (mode == 0)
			return new HealthCardHolder(
					ViewInflater.inflate( parent, R.layout.holder_item_health_card_h, parent, false ) );
		else
			return new HealthCardHolder(
					ViewInflater.inflate( parent, R.layout.holder_item_health_card_v, parent, false ) );
	}
	
	@Override
	public int getItemCount()
	{
		if (ListUtils.isEmpty( items ))
			return 0;
		
		return mode == 0 ? Math.min( items.size(), 8 ) : items.size();
	}
	
	@Override
	public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position )
	{
		HealthCardHolder h = (HealthCardHolder) holder;
		HealthItem item = items.get( position );
		// A null item returns before the click listener and margins are set.
		if ( item == null )
			return;
		
		ListUtils.setVisible( h.itemView, visible );
		// item.type is used as a drawable resource id.
		h.icon.setImageResource( item.type );
		if (mode == 0)
			h.nameText.setText( item.subtitle );
		else
		{
			h.nameText.setText( item.subtitle );
			h.valueText.setText( item.title );
		}
		
		// The listener keeps the position at bind time, not the holder's position when it is
		// clicked.
		h.itemView.setOnClickListener( new HealthItemClickListener( h, position ) );
		
		// Every card gets its margins set here. The first card uses the
		// horizontal margin on its left edge, the last on its right, and the vertical margin
		// everywhere else.
		int vm = verticalMargin;
		int hm = horizontalMargin;
		// マージンを設定する
		
		if (position == 0)
		{
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			// setMargins takes left, top, right, bottom. With 4dp horizontal and 6dp vertical, the
			// first card gets 4, 6, 6, 6. A single card takes this branch, so its right margin is
			// the vertical one.
			params.setMargins( hm, vm, vm, vm);
			h.itemView.setLayoutParams(params);
		}
		else if (position == getItemCount() - 1)
		{
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			// The last card gets 6, 6, 4, 6.
			params.setMargins( vm, vm, hm, vm);
			h.itemView.setLayoutParams(params);
		}
		else
		{
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			params.setMargins( vm, vm, vm, vm);
			h.itemView.setLayoutParams(params);
		}
	}
	
	/**
	 * Set to true by HealthItemClickListener before it starts the detail screen.
	 */
	public boolean clicked;
	
	public final class HealthCardHolder extends RecyclerView.ViewHolder
	{
		public final ImageView icon;
		public final TextView nameText;
		public TextView valueText;
		
		public HealthCardHolder( View itemView )
		{
			super( itemView );
			
			this.icon = itemView.findViewById( R.id.health_icon );
			this.nameText = itemView.findViewById( R.id.health_name_tv );
			
			// Only the vertical layout has a value text, so in mode 0 valueText stays null.
			if (mode == 1)
				this.valueText = itemView.findViewById( R.id.health_value_tv );
			
		}
		
		/**
		 * Gives the click listener access to this adapter's items, mode and clicked flag.
		 */
		HealthCardAdapter getAdapter()
		{
			return HealthCardAdapter.this;
		}
	}
}
