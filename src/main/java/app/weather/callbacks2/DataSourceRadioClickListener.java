/*
 * Click handler for the data-source screen. With a network, it finds the first checked RadioButton
 * in settingRadioGroup. If that index differs from the activity's selectedIndex, it stores the
 * matching savedDataSource code, preloads an ad and queues a DispatchRunnable of kind 3 on the
 * disk I/O executor; if it does not differ, it just finishes the activity. Without a network it
 * shows a short error toast instead.
 */
package app.weather.callbacks2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.widget.DispatchRunnable;

import concurrent.AppExecutors;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;

import util.ListUtils;

import weather.ads.AdManager;

public final class DataSourceRadioClickListener implements View.OnClickListener {
    public final ActivityWeatherDataSource activity;

    public DataSourceRadioClickListener(ActivityWeatherDataSource activityWeatherDataSource) {
        this.activity = activityWeatherDataSource;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = ActivityWeatherDataSource.defaultIndex;
        ActivityWeatherDataSource activityWeatherDataSource = this.activity;
        activityWeatherDataSource.getClass();
        if (ListUtils.isNetworkAvailable(activityWeatherDataSource)) {
            // Starting from selectedIndex means that when no child is checked the loop leaves the
            // value unchanged, and the click is treated as no change, which finishes the activity.
            int checkedIndex = activityWeatherDataSource.selectedIndex;
            int childIndex = 0;
            while (true) {
                if (childIndex < ((ActivityWeatherDataSourceBinding) activityWeatherDataSource.viewBinding).settingRadioGroup.getChildCount()) {
                    // Every child of the group is cast to RadioButton, so any other view type
                    // placed in settingRadioGroup throws ClassCastException.
                    if (((RadioButton) ((ActivityWeatherDataSourceBinding) activityWeatherDataSource.viewBinding).settingRadioGroup.getChildAt(childIndex)).isChecked()) {
                        checkedIndex = childIndex;
                        break;
                    }
                    childIndex++;
                } else {
                    break;
                }
            }
            if (checkedIndex != activityWeatherDataSource.selectedIndex) {
                // The code is the child index plus one: child 0 gives 1 and child 3 gives 4. An
                // index of 4 or more leaves savedDataSource as it was but still takes the change
                // path.
                if (checkedIndex == 0) {
                    activityWeatherDataSource.savedDataSource = 1;
                } else if (checkedIndex == 1) {
                    activityWeatherDataSource.savedDataSource = 2;
                } else if (checkedIndex == 2) {
                    activityWeatherDataSource.savedDataSource = 3;
                } else if (checkedIndex == 3) {
                    activityWeatherDataSource.savedDataSource = 4;
                }
                AdManager.preloadAd(activityWeatherDataSource);
                AppExecutors.getInstance().diskIo.execute(new DispatchRunnable(3, activityWeatherDataSource));
                return;
            }
            activityWeatherDataSource.finish();
            return;
        }
        // Failures while building or showing the toast are caught and only printed, so the click
        // handler does not throw from here.
        try {
            Toast.makeText(activityWeatherDataSource, activityWeatherDataSource.getString(R.string.common_network_error_1), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
