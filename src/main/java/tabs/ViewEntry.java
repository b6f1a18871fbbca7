package tabs;

import android.view.View;

/**
 * One registered view of a ViewRegistry; enabled views take part in the linking.
 */
public class ViewEntry {
    public final ViewRegistry registry;
    public final View view;
    public boolean enabled;

    public ViewEntry(ViewRegistry registry, View view) {
        this.registry = registry;
        this.view = view;
    }
}
