package animhelper;

import animstate.AnimationController;

/** Entry point of the property animations of a target. */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    public static AnimationController of(Object target) {
        return new AnimationController(target);
    }
}
