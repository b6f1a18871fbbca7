/*
 * Routes a LiveData change to one of three screens, chosen by the id given at construction, and
 * the owner must be of the activity type that id implies or the cast throws ClassCastException. Id
 * 0 takes an ArrayList of news items for the news activity. It copies the list, inserts null slots
 * at positions set by the activity's NewsAdapter, refills the adapter's list in place and
 * refreshes it, then schedules a follow-up task on the news list. Id 1 and any other id take an
 * Integer drawable resource and set it as the window background of the radar or the astronomical
 * activity.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.ui.activity.ActivityTodayAstronomical;

import java.util.ArrayList;

import news.NewsAdapter;
import tasks.ActivityTask;

public final class ActivityDataObserver implements androidx.lifecycle.Observer {
    public final int id;
    public final BaseActivity owner;

    public ActivityDataObserver(BaseActivity activity, int i) {
        this.id = i;
        this.owner = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        int i = this.id;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                ActivityMsnNewsBase activityMsnNewsBase = (ActivityMsnNewsBase) baseActivity;
                NewsAdapter newsAdapter = activityMsnNewsBase.newsAdapter;
                // Nulls go into a copy, so the observed list itself is left unchanged.
                ArrayList withAdSlots = new ArrayList(arrayList);
                newsAdapter.loaded = true;
                ArrayList adapterItems = newsAdapter.items;
                adapterItems.clear();
                // The slot count is taken from the size before any insertion: 10 items with
                // adInterval 4 gives 10 / 4 = 2 slots.
                int size = withAdSlots.size() / newsAdapter.adInterval;
                // Null entries mark placeholder slots between the news items
                for (int i2 = 0; i2 < size; i2++) {
                    // Adding i2 allows for the nulls already inserted. With adOffset 1 and
                    // adInterval 4, slot 0 lands at 1 and slot 1 at 1 + 1 + 4 = 6, leaving a
                    // 12-item list for 10 items.
                    int i3 = (newsAdapter.adOffset + i2) + (i2 * newsAdapter.adInterval);
                    // A slot that would fall at or past the current end is skipped rather than
                    // appended.
                    if (i3 < withAdSlots.size()) {
                        withAdSlots.add(i3, null);
                    }
                }
                adapterItems.addAll(withAdSlots);
                // After the full refresh, View.postDelayed runs ActivityTask id 2 on the UI thread
                // 1500 ms later.
                newsAdapter.notifyDataSetChanged();
                ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.binding).recyclerNews.postDelayed(new ActivityTask(activityMsnNewsBase, 2), 1500L);
                return;
            case 1:
                ((ActivityWeatherWindyRadarBase) baseActivity).getWindow().setBackgroundDrawableResource(((Integer) obj).intValue());
                return;
            default:
                ((ActivityTodayAstronomical) baseActivity).getWindow().setBackgroundDrawableResource(((Integer) obj).intValue());
                return;
        }
    }
}
