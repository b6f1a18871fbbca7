package app.weather.base.core.model;

/**
 * A day boundary in the hourly tab strip: its horizontal offset in pixels, the tab just before it
 * and the date label shown from there on.
 */
public class DayMarker {
    private final int offset;
    private final int tabIndex;
    private final String label;

    public DayMarker(int offset, int tabIndex, String label) {
        this.offset = offset;
        this.tabIndex = tabIndex;
        this.label = label;
    }

    public int getOffset() {
        return offset;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getLabel() {
        return label;
    }
}
