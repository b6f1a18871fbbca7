/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package P2;

/** EaseManager: easing styles. */
public class t_2 {
    /** Style -2: a physical spring, with factors (damping, response in seconds). */
    public static final int SPRING_PHY = -2;

    /** getStyle: the easing for a style and its factors. */
    public static EaseStyle a(int style, float... factors) {
        return new EaseStyle(style, factors);
    }

    public static final class EaseStyle {
        public final int style;
        public final float[] factors;

        public EaseStyle(int style, float[] factors) {
            this.style = style;
            this.factors = factors;
        }

        /** How long the ease runs: a spring settles in about its response time; other styles run 300 ms. */
        public long duration() {
            if (style == SPRING_PHY && factors.length > 1) {
                return (long) (factors[1] * 1000f);
            }
            return 300L;
        }
    }
}
