/*
 * Runnable for small jobs that are posted to run later, carrying a type code and one untyped
 * payload. WeatherDetailAdapter posts type 0 with itself to the IO executor each time an hourly
 * holder is recycled. This refills ViewPool.hourlyDetailViews, which the adapter's
 * onCreateViewHolder draws from before inflating. For a trend screen, run builds an AnimatorSet
 * that scrolls the screen's scroll view to the edge of a section chosen by its trendType.
 */
package app.weather.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.utils.Utils;
import com.fenvaro.weather.base.R;
import com.fenvaro.weather.databinding.ActivityTrendBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import java.util.zip.ZipInputStream;

import pool.ViewPool;

/**
 * The type selects the job and the payload's class. 0 inflates an hourly item view into the shared
 * pool (WeatherDetailAdapter). 1 closes a ZipInputStream quietly (Lottie Utils). Any other
 * type scrolls an ActivityWeatherTrend.
 */
public final class DeferredTask implements Runnable {

    /**
     * Picks the branch in run, and each branch casts payload to a fixed class, so a type paired
     * with the wrong payload fails with ClassCastException.
     */
    public final int type;
    public final Object payload;

    public DeferredTask(int t, Object o) {
        this.type = t;
        this.payload = o;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Inflated with no parent and not attached, so the view can later be handed to the
                // adapter; it uses the adapter's inflater and runs on whatever thread executes
                // this task.
                final View view = ((WeatherDetailAdapter) this.payload).inflater.inflate(R.layout.layout_weather_hourly_detail_item, null, false);
                // Only adds to the shared pool; the adapter removes views from its front when
                // creating hourly holders.
                ViewPool.hourlyDetailViews.add(view);
                return;
            }
            case 1:
                Utils.closeQuietly((ZipInputStream) this.payload);
                return;
            default: {
                ActivityWeatherTrend trend = (ActivityWeatherTrend) this.payload;
                AnimatorSet animatorSet = new AnimatorSet();
                // Default target is scroll position 0, kept for trend types other than 6 to 9,
                // which also keep the set's default duration.
                ObjectAnimator childTopAnimation = ObjectAnimator.ofInt(trend.scrollView, "scrollY", new int[]{0});
                switch (trend.trendType) {
                    case 6:
                        // Duration is 2 ms, so the scroll is nearly instant.
                        animatorSet.setDuration(2);
                        // Type 6 scrolls to the top edge of the charts container's parent; types 7
                        // to 9 use the bottom edge of their container's parent.
                        childTopAnimation = ObjectAnimator.ofInt(trend.scrollView, "scrollY", new int[]{((ViewGroup) trend.chartsContainer.getParent()).getTop()});
                        break;
                    case 7:
                        animatorSet.setDuration(2);
                        childTopAnimation = ObjectAnimator.ofInt(trend.scrollView, "scrollY", new int[]{((ViewGroup) trend.windContainer.getParent()).getBottom()});
                        break;
                    case 8:
                        animatorSet.setDuration(2);
                        childTopAnimation = ObjectAnimator.ofInt(trend.scrollView, "scrollY", new int[]{((ViewGroup) trend.pressureContainer.getParent()).getBottom()});
                        break;
                    case 9:
                        animatorSet.setDuration(2);
                        childTopAnimation = ObjectAnimator.ofInt(trend.scrollView, "scrollY", new int[]{((ViewGroup) ((ActivityTrendBinding) trend.viewBinding).divPressure.pressureCard.getParent()).getBottom()});
                        break;
                    default:
                        break;
                }
                animatorSet.playTogether(childTopAnimation);
                animatorSet.start();
                return;
            }
        }

    }

}
