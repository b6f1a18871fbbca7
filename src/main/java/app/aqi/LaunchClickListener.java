/*
 * Runs one of five click actions, chosen by kind. Kind 0 selects entry 4 of an AQI daily list and
 * refreshes it. Kind 1 opens the detail for a link list item. Kinds 2 and 3 trigger back
 * navigation on the earthquake and datasource-detail activities. Any other kind calls proceed on a
 * launch activity.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import java.lang.ref.WeakReference;

import app.weather.lists.LinkAdapter;
import forecast.ForecastLoader;
import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

public final class LaunchClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    public LaunchClickListener(int kind, Object owner)
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Object obj;
        switch (this.kind)
        {
            case 0:
                AqiDailyHolder holder = (AqiDailyHolder)this.owner;
                // With no dataMap, the click does nothing. Otherwise the entry stored at key 4
                // becomes the adapter's selection and data before the holder refreshes.
                if (holder.dataMap != null) {
                    holder.adapter.setSelection(4, holder.dataMap.get(4));
                    holder.refresh();
                }
                break;
            case 1:
                obj = this.owner;
                LinkAdapter.ViewHolder viewHolder = (LinkAdapter.ViewHolder)obj;
                // The item view's context is passed wrapped in a WeakReference, along with the
                // outer adapter's item data.
                ForecastLoader.openDetail(new WeakReference<>(viewHolder.itemView.getContext()), viewHolder.outer.item.data, false);
                break;
            case 2:
                int i = ActivityWeatherEarthquakeBase.DEFAULT_CODE;
                obj = this.owner;
                ((ActivityWeatherEarthquakeBase)obj).onBackPressed();
                break;
            case 3:
                i = ActivitySwitchDatasourceDetailBase.INITIAL_VALUE;
                ((ActivitySwitchDatasourceDetailBase)this.owner).onBackPressed();
                break;
            // Every kind above 3 lands here, so its owner must be an AbstractLaunchActivity.
            default:
                i = AbstractLaunchActivity.DEFAULT_CODE;
                ((AbstractLaunchActivity)this.owner).proceed();
        }
    }
}
