package weather.shared.app.base;

import com.fenvaro.weather.R;

/**
 * Styleable attributes of this module's views, taken from the app's R.
 */
public final class ViewStyleables {
    public static final int[] AnyView = R.styleable.AnyView;
    public static final int AnyView_anim_background = R.styleable.AnyView_anim_background;
    public static final int AnyView_text_focused = R.styleable.AnyView_text_focused;

    private ViewStyleables() {
    }
}
