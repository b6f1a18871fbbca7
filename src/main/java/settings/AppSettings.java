package settings;

import com.fenvaro.weather.pic.MyPicBackgroundView;

/**
 * App-wide display settings read by the screens.
 */
public final class AppSettings {
    private AppSettings() {
    }

    /**
     * Whether screens show the shared picture background: true once the main screen's picture
     * background has made its snapshot (BackgroundManager draws that snapshot).
     */
    public static boolean isBackgroundEnabled() {
        return MyPicBackgroundView.getBlurOriMap() != null;
    }
}
