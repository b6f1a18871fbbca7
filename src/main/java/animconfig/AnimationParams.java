package animconfig;

import java.util.ArrayList;
import java.util.List;

import animation.AnimInterpolator;

/**
 * How one property animation runs: its easing and duration, a start delay in ms, and the
 * listeners told of its progress (Folme transition listeners, R2.e_2).
 */
public class AnimationParams<T> {
    public AnimInterpolator ease;
    public long delay;
    public final List<Object> listeners = new ArrayList<>();
}
