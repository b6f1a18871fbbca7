/*
 * Keeps an indexed list of weather page drawables and a current index. It switches pages with a
 * direction flag and prepares resources for the current page and its neighbours. getPage turns any
 * out-of-range index into null, and switchPage and preloadAround read the list through that rule.
 * Redraw requests from pages arrive at invalidateSelf and go on to the owning background drawable.
 */
package weather.anim;

import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import callback.InvalidateCallback;

import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;

import java.util.ArrayList;

public abstract class DynamicPager implements InvalidateCallback {

    public EmptyPage emptyPage;

    public WeatherBackground background;

    public ArrayList pages;

    public ArrayMap<Integer, WeatherDrawable<PreparableResource>> pageCache;

    public int currentIndex;

    /**
     * The flag is true when moving forward or reselecting the same index. For example, going from
     * 2 to 1 gives false: page 2 gets outer(false), page 1 gets enter(false), and pages 0 to 2 are
     * prepared. If either page is missing, nothing happens and currentIndex stays unchanged.
     */
    public final void switchPage(int i) {
        boolean z = false;
        if (i >= this.currentIndex) {
            z = true;
        }
        WeatherDrawable<PreparableResource> page = getPage(i);
        if (getPage(this.currentIndex) != null) {
            if (page != null) {
                getPage(this.currentIndex).outer(z);
                page.enter(z);
                preloadAround(i);
                this.currentIndex = i;
            }
        }
    }

    public final WeatherDrawable<PreparableResource> getPage(int pos) {
        if (this.pages.isEmpty() || pos < 0) {
            return null;
        }
        if (pos > this.pages.size() - 1) {
            return null;
        }
        return (WeatherDrawable) this.pages.get(pos);
    }

    /** Prepares the resources of the page and its direct neighbours. */
    public final void preloadAround(int i) {
        // An empty list, a negative index or an index past the end prepares nothing; neighbours
        // outside the list are skipped.
        if (this.pages.isEmpty() || i < 0) {
            return;
        }
        if (i <= this.pages.size() - 1) {
            ((WeatherDrawable) this.pages.get(i)).initResource();
            if (i > 0) {
                ((WeatherDrawable) this.pages.get(i - 1)).initResource();
            }
            if (i < this.pages.size() - 1) {
                ((WeatherDrawable) this.pages.get(i + 1)).initResource();
            }
        }
    }

    @Override
    public final void invalidateSelf() {
        Drawable drawable = this.background;
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }

}
