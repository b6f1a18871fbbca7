/*
 * Maps animation progress t (0 to 1) to eased progress by style, and gives the duration that
 * PropertyAnimator sets on its ValueAnimator.
 */
package animation;

import android.animation.TimeInterpolator;

/**
 * An easing curve and its duration in ms. Styles: 1 linear; then in/out/in-out triples of the
 * quad (2-4), cubic (5-7), quart (8-10), quint (11-13), sine (14-16) and expo (17-19) curves;
 * any other style decelerates.
 */
public final class AnimInterpolator implements TimeInterpolator {

    public final int style;
    public final float duration;

    public AnimInterpolator(int style, float duration) {
        this.style = style;
        this.duration = duration;
    }

    public static AnimInterpolator create(int style, float duration) {
        return new AnimInterpolator(style, duration);
    }

    public long durationMs() {
        // A duration of zero or less falls back to 300 ms, so create(6, 0f) runs for 300 ms.
        return duration > 0 ? (long) duration : 300L;
    }

    @Override
    public float getInterpolation(float t) {
        if (style == 1) {
            return t;
        }
        if (style < 2 || style > 19) {
            return 1f - (1f - t) * (1f - t);
        }
        // Style 9, for example, gives family (9-2)/3 = 2 (quart) and kind 7%3 = 1 (out), so the
        // curve is 1 - (1-t)^4.
        int family = (style - 2) / 3;
        int kind = (style - 2) % 3;
        switch (kind) {
            case 0:
                return easeIn(family, t);
            case 1:
                return 1f - easeIn(family, 1f - t);
            default:
                // Each half squeezes the in-curve into half the range, and at t = 0.5 both
                // branches give 0.5.
                return t < 0.5f ? easeIn(family, 2f * t) / 2f : 1f - easeIn(family, 2f - 2f * t) / 2f;
        }
    }

    private static float easeIn(int family, float t) {
        switch (family) {
            case 0: return t * t;
            case 1: return t * t * t;
            case 2: return t * t * t * t;
            case 3: return t * t * t * t * t;
            case 4: return (float) (1.0 - Math.cos(t * Math.PI / 2.0));
            // 2^(10(t-1)) is still about 0.001 at t = 0, so t <= 0 is pinned to exactly 0.
            default: return t <= 0f ? 0f : (float) Math.pow(2.0, 10.0 * (t - 1.0));
        }
    }
}
