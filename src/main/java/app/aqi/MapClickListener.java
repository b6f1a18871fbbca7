/*
 * Runs one of four click actions, chosen by kind. Kind 0 toggles the map legend and rotates its
 * arrow. Kind 1 finishes the activity hosting a DetailFragment. Kind 2 clears the city search
 * field and reloads the city list. Any other kind asks an hourly adapter's listener to retry.
 */
package app.aqi;

import android.app.Activity;
import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.datasource.HourliesAdapter;

import fragments.DetailFragment;

public final class MapClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    public MapClickListener(int kind, Object owner)
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Activity activity;
        switch (this.kind)
        {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder)this.owner;
                // The flag flips first and the views follow the new value, so clicks alternate.
                // Expanded shows the legend and turns the arrow to 180 degrees; collapsed hides
                // the legend and turns it back to 0. Both animations take 300 ms.
                holder.legendExpanded = !holder.legendExpanded;
                if (holder.legendExpanded) {
                    holder.legendLayout.setVisibility(View.VISIBLE);
                    holder.arrowView.animate().rotation(180.0f).setDuration(300).start();
                } else {
                    holder.legendLayout.setVisibility(View.GONE);
                    holder.arrowView.animate().rotation(0.0f).setDuration(300).start();
                }
                break;
            case 1:
                activity = ((DetailFragment)this.owner).getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // then nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 2:
                int i = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
                activity = (Activity)this.owner;
                // The text is cleared only when getText returns an Editable, but loadCities runs
                // either way.
                if (((ActivityCitiesSearchBaseBinding)((ActivityCitiesSearchBase)activity).viewBinding).viewSearchTv.getText() != null) {
                    ((ActivityCitiesSearchBaseBinding)((ActivityCitiesSearchBase)activity).viewBinding).viewSearchTv.getText().clear();
                }
                ((ActivityCitiesSearchBase)activity).loadCities();
                break;
            // Every kind above 2 lands here, and the retry goes through the itemClickListener of
            // the holder's outer adapter.
            default:
                ((HourliesAdapter.HourlyViewHolder)this.owner).outer.itemClickListener.onRetry();
        }

    }
}
