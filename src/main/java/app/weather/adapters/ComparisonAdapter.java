/*
 * Shows a flat list of AirIndexItem rows, each with an icon, a title and a value formatted by
 * UnitFormatter. Callers fill the public items list directly, and the adapter has no setter of its
 * own that would notify the RecyclerView. Row padding in onBindViewHolder depends on position % 3,
 * so the rows appear to be placed three across. The padding sides are mirrored when the default
 * locale reads right-to-left.
 */
package app.weather.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import forecast.ui.ViewInflater;
import DataModels.AirIndexItem;
import density.DensityUtils;
import ads.UnitFormatter;

import java.util.ArrayList;
import java.util.Locale;

public final class ComparisonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final ArrayList<AirIndexItem> items = new ArrayList<>();
	
	/**
	 * Converted to pixels once, when the adapter is built, and applied to the outer rows of each
	 * group of three.
	 */
	public final int paddingDp = (int) DensityUtils.dpToPx( 10 );
	/**
	 * Read from the default locale only when the adapter is built, so a later locale change needs
	 * a new adapter.
	 */
	public final boolean isRtl = TextUtils.getLayoutDirectionFromLocale(
			Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent,
										  int viewType )
	{
		View view = ViewInflater.inflate( parent, R.layout.holder_item_comparison_data,
				parent, false );
		return new ComparisonHolder( view );
	}
	
	@Override
	public int getItemCount()
	{
		return items.size();
	}
	
	@Override
	public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position )
	{
		ComparisonHolder h = (ComparisonHolder) holder;
		AirIndexItem item = items.get( position );
		// A null entry returns early, so a recycled holder keeps whatever it showed last.
		if ( item == null )
			return;
		
		h.icon.setImageResource( item.iconRes );
		h.nameText.setText( item.title );
		h.valueText.setText( UnitFormatter.formatValue( item ) );
		
		int padding = paddingDp;
		// setPadding takes left, top, right, bottom, and every case sets all four so a recycled
		// row drops its old padding. In left-to-right layouts position 3 (3 % 3 = 0) pads the
		// right, position 5 pads the left and position 4 gets none; right-to-left swaps the sides.
		if ( isRtl )
			switch ( position % 3 )
			{
				case 0:
					h.itemView.setPadding( padding, 0, 0, 0 );
					break;
				case 2:
					h.itemView.setPadding( 0, 0, padding, 0 );
					break;
				default:
					h.itemView.setPadding( 0, 0, 0, 0 );
					break;
			}
		else
			switch ( position % 3 )
			{
				case 0:
					h.itemView.setPadding( 0, 0, padding, 0 );
					break;
				case 2:
					h.itemView.setPadding( padding, 0, 0, 0 );
					break;
				default:
					h.itemView.setPadding( 0, 0, 0, 0 );
					break;
			}
	}
	
	public final class ComparisonHolder extends RecyclerView.ViewHolder
	{
		public final ImageView icon;
		public final TextView nameText;
		public final TextView valueText;
		
		public ComparisonHolder( View itemView )
		{
			super( itemView );
			
			this.icon = itemView.findViewById( R.id.item_icon );
			this.nameText = itemView.findViewById( R.id.name_tv );
			this.valueText = itemView.findViewById( R.id.value_tv );
		}
	}
}
