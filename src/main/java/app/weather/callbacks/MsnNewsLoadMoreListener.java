/*
 * Load-more listener for the news screen: it sets the activity's isLoadingMore flag, and if the
 * loader's loadState is not already 1 it cancels the loader's pending refresh task and sets the
 * state to 1.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import news.NewsItem;
import news.NewsLoader;

import java.util.ArrayList;

public final class MsnNewsLoadMoreListener implements OnLoadMoreListener {
    private final ActivityMsnNewsBase activity;

    public MsnNewsLoadMoreListener(ActivityMsnNewsBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ActivityMsnNewsBase act = activity;
        // While isLoadingMore is set, later load-more events return at once, so overlapping
        // requests are not started.
        if (!act.isLoadingMore) {
            act.isLoadingMore = true;
            NewsLoader newsBloc = act.newsLoader;
            androidx.lifecycle.MutableLiveData loadingStatus = newsBloc.loadState;
            // A null loadState counts as 0.
            if ((loadingStatus.getValue() != null ? (Integer) loadingStatus.getValue() : 0) != 1) {
                newsBloc.handler.removeCallbacks(newsBloc.refreshTask);
                loadingStatus.setValue(1);
                ArrayList<NewsItem> list = newsBloc.newsList.getValue();
                if (list != null) {
                    list.size();
                }
                throw null;
            }
        }
    }
}
