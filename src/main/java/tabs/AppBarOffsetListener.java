package tabs;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps a tab strip's appBarOffset equal to its app bar's offset and redraws the indicator when
 * it changes.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final TabRecyclerView tabs;

    public AppBarOffsetListener(TabRecyclerView tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (tabs.appBarOffset != verticalOffset) {
            tabs.lastOffset = tabs.appBarOffset;
            tabs.appBarOffset = verticalOffset;
            tabs.invalidateItemDecorations();
        }
    }
}
