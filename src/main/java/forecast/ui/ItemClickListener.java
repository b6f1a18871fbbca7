/*
 * When an AQI row is tapped, opens ChartUtils.showValue for that row's reading, using the holder
 * and NamedCount entry that AqiAdapter gave it at bind time.
 */
package forecast.ui;

import android.content.Context;
import android.view.View;

import app.graphics.shape.NamedCount;
import chart.ChartUtils;

import java.lang.ref.WeakReference;

public final class ItemClickListener implements View.OnClickListener
{

    public final AqiAdapter.AqiViewHolder holder;
    public final NamedCount item;

    public ItemClickListener(AqiAdapter.AqiViewHolder holder, NamedCount item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        AqiAdapter.AqiViewHolder holder = this.holder;
        // A negative count is a missing reading and the tap does nothing; otherwise the count is
        // widened to double and passed on with its limit.
        if (this.item.count >= 0)
        {
            WeakReference<Context> contextRef = new WeakReference<Context>(holder.itemView.getContext());
            double value = this.item.count;
            ChartUtils.showValue(contextRef, this.item.limit, value);
        }

    }
}
