/*
 * Base for the day page's row holders: it holds the view type codes the adapter uses and the
 * two-step bind contract. binding and adapter are assigned from outside after construction, by
 * onCreateViewHolder and onBindViewHolder, so neither can be used in the constructor.
 */
package weather.daily;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import DataModels.DailyItem;

public abstract class DailyViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    /**
     * Codes 0 to 2 match the fixed row order in DailyAdapter.viewTypes; 3 is shared by all hourly
     * rows.
     */
    final static int TYPE_HEADER = 0;
    final static int TYPE_WEATHER_DATA = 1;
    final static int TYPE_SUN_MOON = 2;
    final static int TYPE_HOURLY = 3;

    public V binding;
    public DailyAdapter adapter;

    public DailyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Sets up state and click handling for the given mode; the adapter calls it before
     * bindDetails.
     */
    public abstract void bindToggle(DailyItem data, boolean day);

    public abstract void bindDetails(DailyItem data, boolean day);
}
