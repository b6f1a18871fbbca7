package theme;

import androidx.lifecycle.MutableLiveData;

/** The app's current colour theme; screens observe it and restyle themselves. */
public final class ThemeManager {

    public static final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();

    private ThemeManager() {
    }

    /** A colour theme: the drawables of the screen background and of the title bar. */
    public static final class Theme {
        public final int backgroundResId;
        public final int titleBackgroundResId;

        public Theme(int backgroundResId, int titleBackgroundResId) {
            this.backgroundResId = backgroundResId;
            this.titleBackgroundResId = titleBackgroundResId;
        }

        public int getBackgroundResId() {
            return backgroundResId;
        }

        public int getTitleBackgroundResId() {
            return titleBackgroundResId;
        }
    }
}
