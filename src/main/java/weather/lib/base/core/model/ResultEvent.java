package weather.lib.base.core.model;

/**
 * The outcome of a background job published to the screens, with the data it carries (or null).
 */
public class ResultEvent {
    private final Object data;

    public ResultEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
