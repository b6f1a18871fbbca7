package widgets;

/**
 * Fills every home-screen widget again, after a setting or the city list changed.
 */
public final class WidgetUpdater {
    private WidgetUpdater() {
    }

    public static void refreshAll() {
        WidgetController.updateAll();
    }
}
