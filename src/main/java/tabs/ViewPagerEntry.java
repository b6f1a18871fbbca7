package tabs;

import androidx.viewpager2.widget.ViewPager2;

/** The registry entry of the pager a tab strip follows. */
public final class ViewPagerEntry extends ViewEntry {
    public ViewPagerEntry(ViewRegistry registry, ViewPager2 pager) {
        super(registry, pager);
    }
}
