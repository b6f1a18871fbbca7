package app.weather.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

/**
 * Follows a page's card list: the header summary fades and slides with the scroll, and the
 * resting position is kept so the other pages can be lined up with it.
 */
public final class ScrollTracker extends RecyclerView.OnScrollListener {
    public final WeatherPagerItem pagerItem;

    public ScrollTracker(WeatherPagerItem pagerItem) {
        this.pagerItem = pagerItem;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ActivityWeatherMain activity = pagerItem.activityRef.get();
        if (activity == null || activity.currentIndex != pagerItem.cityIndex) return;
        activity.scrollDynamicText(false, pagerItem.computeScrollY());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ActivityWeatherMain activity = pagerItem.activityRef.get();
        if (activity == null || newState != RecyclerView.SCROLL_STATE_IDLE) return;
        int position = pagerItem.layoutManager.findFirstVisibleItemPosition();
        View first = pagerItem.layoutManager.findViewByPosition(position);
        activity.setRvPositionAndOffset(Math.max(position, 0), first == null ? 0 : first.getTop());
    }
}
