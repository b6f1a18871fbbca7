/*
 * Runnable that HoroscopeTask posts to the UI thread when the horoscope request throws an
 * IOException. It clears isLoading, shows the error layout with the failed-to-get-data text and
 * hides the progress spinner, so it must run on the main thread.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

public final class ConstellationErrorTask implements Runnable
{
    public final ActivityConstellationBase activity;

    public ConstellationErrorTask(ActivityConstellationBase activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ActivityConstellationBase taskActivity = activity;
        taskActivity.isLoading = false;
        taskActivity.viewBinding.errorTextTv.setText(taskActivity.getString(R.string.failed_to_get_data));
        taskActivity.viewBinding.loadingErrorLayout.setVisibility(View.VISIBLE);
        taskActivity.viewBinding.progressCircular.setVisibility(View.GONE);
    }
}
