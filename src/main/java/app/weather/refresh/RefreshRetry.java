package app.weather.refresh;

/**
 * Runs 2 s after a page redrew its cards: the pull-to-refresh is over, so the page may be pulled
 * again.
 */
public final class RefreshRetry implements Runnable {
    public final WeatherPagerItem pagerItem;

    public RefreshRetry(WeatherPagerItem pagerItem) {
        this.pagerItem = pagerItem;
    }

    @Override
    public final void run() {
        pagerItem.refreshCallback();
    }
}
