package theme;

/**
 * Theme of a weather screen's cards, chosen by a number: THEME_DARK gives dark translucent cards,
 * every other value (the data sources 1-3) light ones.
 */
public class WeatherData {
    public static final int THEME_DARK = 0;

    public int theme = -1;

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public boolean isDark() {
        return theme == THEME_DARK;
    }
}
