package tabs;

import java.util.HashMap;
import java.util.Map;

/**
 * The views a tab strip is linked with (itself and its pager), each with its entry.
 */
public final class ViewRegistry {
    public final int mode;
    public final Map<Object, ViewEntry> entries = new HashMap<>();

    public ViewRegistry(int mode) {
        this.mode = mode;
    }

    /** Whether the view is registered and enabled. */
    public boolean isEnabled(Object view) {
        ViewEntry entry = entries.get(view);
        return entry != null && entry.enabled;
    }
}
