package chartanim;

import android.animation.TimeInterpolator;

/**
 * How a trend chart shows its lines (ChartView.animateShow): the points rise from the bottom of
 * the plot to their values over duration ms, after delay ms, paced by interpolator. endAction runs
 * once the points are in place, e.g. to put the marker on the first point.
 */
public class ChartAnimation {
    public TimeInterpolator interpolator;
    public int delay;
    public long duration = 1000L;
    public Runnable endAction;
}
