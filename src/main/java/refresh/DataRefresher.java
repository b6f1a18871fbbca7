package refresh;

/**
 * Something that reloads its data on request (a refresh button's target).
 */
public interface DataRefresher {
    void refresh();
}
