/*
 * Click handler whose kind is fixed by the constructor that builds it. The AqiDetailHolder form
 * shows a chart value for a named count. The HealthAdapter form fills the health activity's detail
 * panel with the clicked item and swaps the list out for that panel.
 */
package app.aqi;

import android.view.View;

import app.graphics.shape.NamedCount;
import app.weather.callbacks.ExecutableTask;
import app.weather.lists.HealthAdapter;

import com.fenvaro.air.ui.AqiDetailHolder;
import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;

import java.lang.ref.WeakReference;

import ads.DetailAnimator;
import chart.ChartUtils;
import DataModels.HealthItem;

public final class HealthClickListener implements View.OnClickListener
{
    /**
     * 0 from the first constructor and 1 from the second. onClick treats every non-zero value as
     * the adapter case.
     */
    public final int kind;
    public final Object target;
    /**
     * Second payload: a NamedCount for kind 0 or a HealthItem for kind 1.
     */
    public final Object extra;

    public HealthClickListener(AqiDetailHolder holder, NamedCount namedCount)
    {
        this.kind   = 0;
        this.target = holder;
        this.extra  = namedCount;
    }

    /**
     * The int argument is accepted but not stored.
     */
    public HealthClickListener(HealthAdapter.ViewHolder viewHolder, int i, HealthItem healthItem)
    {
        this.kind   = 1;
        this.target = viewHolder;
        this.extra  = healthItem;
    }

    @Override
    public void onClick(View v)
    {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.kind)
        {
            case 0:
                int i = AqiDetailHolder.DEFAULT_CODE;
                AqiDetailHolder holder = (AqiDetailHolder)obj2;
                NamedCount namedCount = (NamedCount)obj;
                // A negative count shows nothing. A count of 0 or more is passed with its limit as
                // a double, so a count of 35 becomes 35.0.
                if (namedCount.count >= 0) {
                    ChartUtils.showValue(new WeakReference(holder.getContext()), namedCount.limit, (double)namedCount.count);
                }
                break;
            default:
                ExecutableTask executableTask = ((HealthAdapter.ViewHolder)obj2).outer.listener;
                // When the outer adapter has no listener, the click does nothing.
                if (executableTask != null) {
                    ActivityWeatherHealthBase activity = (ActivityWeatherHealthBase) executableTask.target;
                    // showingDetail is set before the views change, so the activity state already
                    // reflects the open panel.
                    activity.showingDetail = true;
                    ((ActivityWeatherHealthBaseBinding)activity.viewBinding).tvLifeText.setText(((HealthItem)obj).content);
                    ((ActivityWeatherHealthBaseBinding)activity.viewBinding).iconLife.setImageResource(((HealthItem)obj).type);
                    ((ActivityWeatherHealthBaseBinding)activity.viewBinding).tvLifeName.setText(((HealthItem)obj).subtitle);
                    ((ActivityWeatherHealthBaseBinding)activity.viewBinding).recyclerHealth.setVisibility(View.GONE);
                    // The list is hidden first and the detail view is then animated in.
                    // onDetailShown runs last.
                    DetailAnimator.show(((ActivityWeatherHealthBaseBinding)activity.viewBinding).viewHealthDetail);
                    activity.onDetailShown();
                }
        }
    }
}
