package widgets;

/**
 * Fills a widget again after the launcher changed its options (size).
 */
public final class WidgetOptionsTask implements Runnable {
    public final WidgetController controller;
    public final int appWidgetId;
    public final boolean optionsChanged;

    public WidgetOptionsTask(WidgetController controller, int appWidgetId, boolean optionsChanged) {
        this.controller = controller;
        this.appWidgetId = appWidgetId;
        this.optionsChanged = optionsChanged;
    }

    @Override
    public void run() {
        controller.refresh(appWidgetId, null);
    }
}
