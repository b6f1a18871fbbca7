package mathutil;

/** Float math helpers. */
public final class MathUtils {

    private MathUtils() {
    }

    /** Linear mapping: {@code base + (value - offset) * factor}. */
    public static float lerp(float value, float base, float factor, float offset) {
        return base + (value - offset) * factor;
    }
}
