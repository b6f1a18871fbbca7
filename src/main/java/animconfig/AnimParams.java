package animconfig;

import animation.AnimInterpolator;

/** How one property animation runs: its easing and duration, and a start delay in ms. */
public class AnimParams {
    public AnimInterpolator interpolator;
    public long delay;
}
