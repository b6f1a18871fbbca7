package animhelper;

import animation.AnimInterpolator;

/** Easing curves by style (see {@link AnimInterpolator}) and duration in ms. */
public final class Easing {

    private Easing() {
    }

    public static AnimInterpolator of(int style, float duration) {
        return AnimInterpolator.create(style, duration);
    }
}
