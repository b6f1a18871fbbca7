package markers;

/** A day label of the hourly tab strip: its x position in px, the index of the hour it follows, its text. */
public final class TimeMarker {
    public final int position;
    public final int index;
    public final String label;

    public TimeMarker(int position, int index, String label) {
        this.position = position;
        this.index = index;
        this.label = label;
    }
}
