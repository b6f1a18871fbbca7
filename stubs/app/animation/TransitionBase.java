/* Stand-in for the Xiaomi Folme animation library's IAnimTarget (miuix.animation, not served by any registry), under the package
 * and class name the app's code uses: the object an animation runs on. Only the members the app's targets implement. */
package app.animation;

import view.attrs.Attribute;

public abstract class TransitionBase {
    /** Whether the property is animated as a whole number (an int value) rather than a float. */
    public abstract boolean isCollapsible(Attribute property);

    /** The animated object itself. */
    public abstract Object getSource();

    /** Whether the target can still be animated. */
    public abstract boolean isReady();

    /** Runs the action on the target's thread. */
    public abstract void post(Runnable action);

    public abstract boolean isAnimating();

    /** Runs the action once the target is ready, dropping it otherwise. */
    public abstract void cancel(Runnable action);

    /** The property that has this index on the target, or null. */
    public abstract Attribute getStateByIndex(int index);

    /** The index of the property on the target, or -1. */
    public abstract int indexOfState(Attribute property);
}
