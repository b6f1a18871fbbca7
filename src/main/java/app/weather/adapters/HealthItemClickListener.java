/*
 * When a health card is tapped, copies that HealthItem's fields into a HealthBean and starts
 * ActivityHealthDetail. The call passes the card's views, each paired with a string name. The
 * adapter's clicked flag gates the tap: it is set just before the launch, and while it is set any
 * tap returns at once.
 */
package app.weather.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvaro.weather.bean.HealthBean;
import com.fenvaro.weather.ui.activity.ActivityHealthDetail;

import DataModels.HealthItem;
import util.DialogKeyPair;

public final class HealthItemClickListener implements View.OnClickListener
{
	public final HealthCardAdapter.HealthCardHolder holder;
	public final int position;
	
	public HealthItemClickListener( HealthCardAdapter.HealthCardHolder holder, int position )
	{
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick( View v )
	{
		HealthCardAdapter.HealthCardHolder holder = this.holder;
		// Once the flag is set, every later tap on any card of the same adapter stops here.
		if (holder.getAdapter().clicked)
			return;
		
		// Reads the item at the position stored at bind time.
		HealthItem item = (HealthItem) holder.getAdapter().items.get( position );
		int index = item.index;
		HealthBean bean = new HealthBean();
		bean.index = index;
		bean.type = item.type;
		bean.title = item.title;
		bean.subtitle = item.subtitle;
		bean.content = item.content;
		bean.score = item.score;
		
		// Set before the launch, so a second tap during the start is ignored.
		holder.getAdapter().clicked = true;
		TextView titleTv = holder.nameText;
		ImageView iconIv = holder.icon;
		
		// Mode 0 has no value text, so it passes three pairs. Mode 1 adds the value view under its
		// own name.
		if (holder.getAdapter().mode == 0)
			ActivityHealthDetail.actionStart( holder.itemView.getContext(), bean, new DialogKeyPair[] {
					new DialogKeyPair<>( holder.itemView, "health_detail_view" ),
					new DialogKeyPair<>( iconIv, "health_detail_iv" ),
					new DialogKeyPair<>( titleTv, "health_detail_name_tv" ) } );
		else
		{
			TextView valueTv = holder.valueText;
			ActivityHealthDetail.actionStart( holder.itemView.getContext(), bean, new DialogKeyPair[] {
					new DialogKeyPair<>( holder.itemView, "health_detail_view" ),
					new DialogKeyPair<>( iconIv, "health_detail_iv" ),
					new DialogKeyPair<>( valueTv, "health_detail_value_tv" ),
					new DialogKeyPair<>( titleTv, "health_detail_name_tv" ) } );
		}
	}
}
