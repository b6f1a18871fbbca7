package res;

import com.fenvaro.weather.R;

/**
 * MarqueeTextLayout attributes, read by index: 0 margin end, 1 text colour, 2 text size.
 */
public final class Styleable {
    public static final int[] MARQUEE_TEXT_LAYOUT = R.styleable.MarqueeTextLayout;

    private Styleable() {
    }
}
