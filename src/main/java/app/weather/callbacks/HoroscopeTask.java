/*
 * Runnable with four jobs selected by kind. Kind 0 sends a blocking HTTP POST for next month's
 * horoscope and parses the body into beans. It refills the static next-month list, appends the
 * beans to the shared constellation list, then posts ConstellationRefreshTask to the UI thread, or
 * ConstellationErrorTask on an IOException. Because execute() blocks and Android forbids network
 * calls on the main thread, kind 0 must run on a worker thread. Kind 1 schedules an earthquake row
 * update, kind 2 loads and sorts the city catalogue for the search screen, and the rest request a
 * new layout.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import fenvaro.lib.weather.weather_data.WeatherDataSource;
import app.weather.holder.EarthquakeHolder;
import app.weather.holder.HolderUpdateTask;
import cards.ListItem;
import app.weather.callbacks2.CountryFirstComparator;
import text.UrlBuilder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The target type depends on kind: 0 is ActivityConstellationBase, 1 is EarthquakeHolder, 2 is
 * ActivitySearchLocation, and any other kind is a carousel RecyclerView.LayoutManager to lay out again.
 */
public final class HoroscopeTask implements Runnable
{
    public final int kind;
    public final Object target;

    public HoroscopeTask(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                {
                    final String CURRENT_CONSTELLATION_TYPE = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
                    ActivityConstellationBase taskActivity = (ActivityConstellationBase) this.target;
                    // The request URL is built from the base path plus the activity's next-month
                    // string.
                    String query = UrlBuilder.build("http://api.jugemkey.jp/api/horoscope/free/", taskActivity.getNextMonthString());
                    OkHttpClient client = new OkHttpClient();
                    // An empty form body is built because OkHttp's post() requires a non-null
                    // body.
                    FormBody body = new FormBody.Builder().build();
                    Request request = new Request.Builder()
                            .addHeader("content-type", "application/json")
                            .url(query)
                            .post(body)
                            .build();
                    try {
                        // execute() blocks until the response arrives. A network failure, or a
                        // failure while reading the body with string(), raises IOException and
                        // leads to the error task.
                        Response response = client.newCall(request).execute();
                        ResponseBody body2 = response.body();

                        Objects.requireNonNull(body2);
                        String requestResultJson = body2.string();

                        ArrayList constellationNextMonthBeans = ActivityConstellationBase.parseBeans(requestResultJson);

                        CopyOnWriteArrayList constellationNextMonthBeanList = ActivityConstellationBase.constellationNextMonthBeanList;
                        // clear followed by addAll replaces the contents of the next-month list.
                        // These are two separate CopyOnWriteArrayList operations, so another
                        // thread can briefly see the list empty.
                        constellationNextMonthBeanList.clear();
                        constellationNextMonthBeanList.addAll(constellationNextMonthBeans);

                        // constellationBeanList is appended to rather than cleared, so it grows by
                        // the parsed beans on every successful run.
                        ActivityConstellationBase.constellationBeanList.addAll(constellationNextMonthBeans);
                        ConstellationRefreshTask refreshTask = new ConstellationRefreshTask(taskActivity);
                        // The lists are updated on this thread, and only the screen refresh is
                        // handed to the UI thread.
                        taskActivity.runOnUiThread(refreshTask);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        ConstellationErrorTask errorTask = new ConstellationErrorTask(taskActivity);
                        taskActivity.runOnUiThread(errorTask);
                    }
                }
                break;
            case 1:
                {
                    // HolderUpdateTask kind 0 is posted 500 ms later only while holder.running is
                    // true. Once the flag is false, this task posts nothing more.
                    EarthquakeHolder holder = (EarthquakeHolder) (ListItem) target;
                    if (holder.running) {
                        holder.itemView.postDelayed(new HolderUpdateTask(0, holder), 500);
                    }
                }
                break;
            case 2:
                {
                    final int IS_ADD_NEW_LOCATION = ActivitySearchLocation.IS_ADD_NEW_LOCATION;
                    ActivitySearchLocation taskActivity = (ActivitySearchLocation) this.target;
                    // allCities is replaced with the catalogue list and then sorted in place with
                    // CountryFirstComparator, before the UI-thread action reads it.
                    taskActivity.allCities = WeatherDataSource.CityCatalog.getCities();

                    //按照 allCities 数据排序
                    Collections.sort(taskActivity.allCities, new CountryFirstComparator());
                    // Kind 1 falls into the default branch of ActivityDeferredAction, which feeds
                    // allCities to the adapter and shows the recycler.
                    ActivityDeferredAction activitySearchTask = new ActivityDeferredAction(taskActivity, 1);
                    taskActivity.runOnUiThread(activitySearchTask);
                }
                break;
            default:
                // requestLayout schedules a new layout pass rather than laying out immediately.
                RecyclerView.LayoutManager carouselLayoutManager = (RecyclerView.LayoutManager) this.target;
                carouselLayoutManager.requestLayout();
        }
    }
}
