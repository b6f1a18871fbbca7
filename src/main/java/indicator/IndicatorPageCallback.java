package indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.widget.view.ViewPager2Indicator;

/** Moves a ViewPager2Indicator's selected dot to the page the pager settles on. */
public final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2Indicator indicator;

    public IndicatorPageCallback(ViewPager2Indicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.currentPosition = position;
        indicator.invalidate();
    }
}
