/*
 * Pager for the main weather pages that fans page-selection callbacks out to its own list of
 * listeners. The constructor attaches one page-change listener to itself, which forwards each
 * selected index to every registered listener in the order they were added. Scroll callbacks are
 * only logged, and scroll-state changes are ignored. setCurrent can also trigger a selection
 * callback directly, without the pager changing page.
 */
package com.fenvaro.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.view.widget.view.RtlViewPager;

import java.util.ArrayList;

public class WeatherMainViewPager extends RtlViewPager {

    public final ArrayList<PageSelectedListener> pageListeners;

    public WeatherMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The null and empty checks let the callback run safely even when no listeners are
                // registered.
                if (pageListeners != null && !pageListeners.isEmpty()) {
                    for (PageSelectedListener l : pageListeners) {
                        l.onPageSelected(i);
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d("WeatherMainViewPager", "onPageScrolled: " + i + "   " + v + "    " + i1);
                if (pageListeners != null && !pageListeners.isEmpty()) {
                    for (PageSelectedListener l : pageListeners) {
                        if (v >= 0f && v <= 1f) {
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        pageListeners = new ArrayList<>();

        this.addOnPageChangeListener(listener);
    }

    public void addPageListeners(PageSelectedListener... listeners) {
        for (PageSelectedListener selectedListener : listeners) {
            // Duplicates are detected with equals() and skipped, so a listener added twice is
            // notified once.
            if (pageListeners.contains(selectedListener)) {
                continue;
            }

            pageListeners.add(selectedListener);
        }
    }

    public void setCurrent(int current) {
        try {
            if (pageListeners != null) {
                // Only the listener stored at index current is called, with current as its
                // argument. An index outside the list throws, and the exception is printed in the
                // catch below instead of propagating.
                pageListeners.get(current).onPageSelected(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public interface PageSelectedListener {
        void onPageSelected(int current);
    }
}
