package app.weather.refresh;

import com.fenvaro.weather.widget.refreshview.MyScrollRefreshView;

/**
 * A page's pull-to-refresh listener: the refresh view hands a pull past the trigger distance to
 * its page.
 */
public final class RefreshHandle implements MyScrollRefreshView.OnRefreshListener {
    public final WeatherPagerItem pagerItem;

    public RefreshHandle(WeatherPagerItem pagerItem) {
        this.pagerItem = pagerItem;
    }
}
