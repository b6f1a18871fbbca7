/*
 * Forwards ViewPager page changes to a ViewPagerIndicator. With smoothScroll on, only scroll
 * callbacks move the indicator, passing the offset and a direction. With it off, only page
 * selections move it, with an offset of 0.
 */
package weather.widget;

import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;

public final class ViewPagerIndicatorListener implements ViewPager.OnPageChangeListener {
    public int lastOffset;
    public final ViewPagerIndicator indicator;

    public ViewPagerIndicatorListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
        // -1 / 10 is 0 in integer division, so the first scroll frame is compared against 0.
        this.lastOffset = -1;
    }

    @Override
    public void onPageSelected(int position) {
        ViewPagerIndicator indicator = this.indicator;
        if (indicator.smoothScroll) {
            return;
        }
        int itemCount = indicator.pageCount;
        if (itemCount > 0) {
            // The modulo wraps positions past the page count; for example, position 7 with 5 pages
            // selects 2.
            indicator.updateIndicator(0, position % itemCount, false);
        } else if (itemCount > 0) {
            if (position == 0) {
                position = itemCount - 1;
            } else if (position == itemCount + 1) {
                position = 0;
            } else {
                position = position - 1;
            }
            indicator.updateIndicator(0, position, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final ViewPagerIndicator indicator = this.indicator;
        if (!indicator.smoothScroll) {
            return;
        }
        // 以10像素为单位比较偏移，判断滑动方向
        boolean leftToRight = indicator.leftToRight;
        // For example, last 57 and new 63 fall in buckets 5 and 6, so the direction becomes
        // left-to-right. 61 and 63 share bucket 6, so the indicator's previous direction is kept.
        int lastOffsetA10 = lastOffset / 10;
        int newOffsetA10 = positionOffsetPixels / 10;
        if (lastOffsetA10 > newOffsetA10) {
            leftToRight = false;
        } else if (lastOffsetA10 < newOffsetA10){
            leftToRight = true;
        }
        // Guards the modulo against a page count of zero.
        if (indicator.pageCount > 0) {
            indicator.updateIndicator(positionOffset, position % indicator.pageCount, leftToRight);
        }
        lastOffset = positionOffsetPixels;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
