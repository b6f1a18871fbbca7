/*
 * Runnable with two jobs selected by kind. Kind 0 wires the hourly screen's HourlyScrollHelper to
 * its RecyclerView: it gives the helper start and end offsets plus the date container and date
 * text views, then registers the helper's scroll listener. Kind 0 reads tempTv.getLeft(), which is
 * 0 before layout, so it needs to run after the views have been laid out. Every other kind closes
 * a Lottie JsonReader quietly.
 */
package app.weather.callbacks;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.view.widget.view.MarqueeText;

import adapters.HourlyScrollHelper;
import density.DensityUtils;

public final class HourlyLayoutTask implements Runnable
{
    public final int kind;
    public final Object target;

    public HourlyLayoutTask(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                {
                    int DEFAULT_INDEX = ActivityWeatherHourlyBase.DEFAULT_INDEX;
                    ActivityWeatherHourlyBase<?> taskActivity = (ActivityWeatherHourlyBase<?>) this.target;
                    // The end offset is the screen width minus dp(100f). If that is 300 px, a 1080
                    // px screen gives 780. The value is stored in pendingIndex and read back as
                    // endOffset.
                    int width = (int) (taskActivity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp(100f));
                    taskActivity.pendingIndex = width;

                    // The start offset is tempTv's left edge minus dp(120f). It goes negative when
                    // the view sits closer than that to its parent's left edge.
                    int startOffset = (int) (taskActivity.viewBinding.tempTv.getLeft() - DensityUtils.dp(120f));
                    HourlyScrollHelper scrollHelper = taskActivity.hourlyTabAdapter;
                    int endOffset = taskActivity.pendingIndex;
                    ActivityWeatherHourlyBaseBinding binding = taskActivity.viewBinding;
                    RecyclerView recyclerView = binding.hourlyRv;
                    LinearLayout linearLayout = binding.dateView;
                    MarqueeText marqueeText = binding.dateTv;
                    // The helper is attached and its offsets and views are set before its scroll
                    // listener is added, so no scroll event reaches it with those fields unset.
                    scrollHelper.onAttachedToRecyclerView(recyclerView);
                    scrollHelper.startOffset = startOffset;
                    scrollHelper.endOffset = endOffset;
                    scrollHelper.dateContainer = linearLayout;
                    scrollHelper.dateText = marqueeText;
                    recyclerView.addOnScrollListener(scrollHelper.scrollListener);
                }
                break;
            default:
                {
                    JsonReader jsonReader = (JsonReader) this.target;
                    // closeQuietly closes the reader and ignores any checked exception thrown
                    // while closing.
                    Utils.closeQuietly(jsonReader);
                }
        }
    }
}
