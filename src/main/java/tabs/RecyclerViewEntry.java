package tabs;

import androidx.recyclerview.widget.RecyclerView;

/** The registry entry of a tab strip. */
public final class RecyclerViewEntry extends ViewEntry {
    public RecyclerViewEntry(ViewRegistry registry, RecyclerView view) {
        super(registry, view);
    }
}
