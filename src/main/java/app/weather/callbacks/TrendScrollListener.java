/*
 * One class serves two unrelated roles, and the owner passed in must match the role in use. As a
 * scroll listener, its owner is the trend activity. On every scroll state change it updates the UV
 * catalog with the max and min UV and the chart's Y range, and when the chart comes to rest it
 * also tints the UV info icon with the colour for the value under the current item. As a Play
 * services Continuation, its owner is a TaskCompletionSource, and then() copies the finished
 * task's outcome into it.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class TrendScrollListener implements TrendHorizontalScrollView.OnScrollStateChangedListener, Continuation {
    public final Object owner;

    public TrendScrollListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onScrollStateChanged(TrendHorizontalScrollView.ScrollState state) {
        TrendHorizontalScrollView.ScrollState idle = TrendHorizontalScrollView.ScrollState.IDLE;
        // This cast only holds for the scroll role. If the owner is a TaskCompletionSource, it
        // throws ClassCastException here.
        ActivityWeatherTrendBase activityWeatherTrendBase = (ActivityWeatherTrendBase) this.owner;
        if (state == idle) {
            int currentItemIndex = ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getCurrentItemIndex();
            float[] uvValues = activityWeatherTrendBase.uvValues;
            // The check skips tinting when uvValues is null or the index is past its end, for
            // example index 5 with only 5 values. The value is truncated to an int before the
            // colour lookup, so 6.8 is looked up as 6.
            if (uvValues != null && uvValues.length > currentItemIndex) {
                ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexInfo.setColorFilter(activityWeatherTrendBase.getUvColor((int) uvValues[currentItemIndex]));
            }
        }
        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexCatalog.setParams(String.valueOf(activityWeatherTrendBase.maxUv), String.valueOf(activityWeatherTrendBase.minUv), ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getMaxY(), ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getMinY());
    }

    @Override
    public Object then(Task task) {
        boolean successful = task.isSuccessful();
        // This cast only holds for the continuation role. The source's task completes with the
        // same result, or fails with the same exception, as the task given here.
        TaskCompletionSource source = (TaskCompletionSource) this.owner;
        if (successful) {
            source.setResult(task.getResult());
            // then() returns null on every path, so any task built from this continuation
            // completes with null, and the real result reaches callers only through the source.
            return null;
        }
        // A failed task with no exception (a cancelled one) fails the source with a CancellationException.
        if (task.getException() == null) {
            source.setException(new CancellationException());
            return null;
        }
        source.setException(task.getException());
        return null;
    }
}
