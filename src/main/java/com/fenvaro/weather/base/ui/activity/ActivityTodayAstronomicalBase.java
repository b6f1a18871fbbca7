/*
 * Shows a daily astronomy picture and its data, caching the parsed result in a static field so
 * repeat loads on the same day skip the network. initViews sets the title and calls loadData,
 * which checks connectivity, then either posts the cached data to the UI or hands the work to the
 * networkIO executor. ResponseCallback handles the OkHttp result: it parses the body with Gson,
 * stores it in the shared cache and posts an AstronomicalUpdateRunnable to the main thread, or
 * shows the error layout on failure. initData wires the back and refresh buttons and registers an
 * observer on SharedLiveData.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import androidx.core.widget.e_2;

import model.AstronomyPicture;

import bus.SharedLiveData;

import app.weather.callbacks.AstronomicalUpdateRunnable;
import app.weather.callbacks.AstronomicalVisibilityObserver;

import app.weather.emptycity.DispatchClickListener;

import refresh.RefreshClickListener;

import concurrent.AppExecutors;

import util.ListUtils;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ActivityTodayAstronomicalBase<T extends ActivityTodayAstronomicalBinding>
        extends BaseActivity<T> {
    /**
     * Static, so every instance in the process shares it. It is written by ResponseCallback, and
     * loadData reuses it when its date string equals getTodayDateString().
     */
    public static AstronomyPicture astronomyData;

    /**
     * Builds a zero-padded year-month-day string from the local calendar so it can be compared
     * with AstronomyPicture.getDate(). Calendar.MONTH is zero-based, so index 2 becomes 3 and is
     * padded to "03", and day 7 becomes "07".
     */
    public String getTodayDateString() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String text1 = "" + year;
        String text2 = "-";
        text2 = text2 + (month < 10 ? "0" + month : month);
        text2 = text2 + "-";
        text2 = text2 + (day < 10 ? "0" + day : day);
        return text1 + text2;
    }

    /**
     * Sets the loading or error views before any data work. With no network it shows the
     * no-network message and returns without touching the cache.
     */
    public final void loadData() {
        if (!ListUtils.isNetworkAvailable(this)) {
            viewBinding.errorTextTv.setText(getString(R.string.no_network));
            viewBinding.loadingErrorLayout.setVisibility(View.VISIBLE);
            viewBinding.loadingPb.setVisibility(View.GONE);
            return;
        }
        viewBinding.loadingPb.setVisibility(View.VISIBLE);
        viewBinding.loadingErrorLayout.setVisibility(View.GONE);
        // Reuse the cached data when it is already for today
        if (!(astronomyData == null
                || !getTodayDateString().equals(astronomyData.getDate()))) {
            // A cache hit still goes through runOnUiThread, so it updates the views the same way a
            // fresh response does.
            AstronomyPicture data = astronomyData;
            if (data != null) {
                runOnUiThread(new AstronomicalUpdateRunnable(this, 0, data));
            }
            return;
        }
        // Reached when nothing is cached or the cached date is not today.
        AppExecutors.getInstance().networkIO.execute(new e_2(this, 1));
    }

    @Override
    public void initViews() {
        viewBinding.titleView.tvTitle.setText("Today Astronomical");
        loadData();
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new DispatchClickListener(this, 1));
        viewBinding.refreshBtn.setOnClickListener(new RefreshClickListener(this, 2));
        SharedLiveData.INSTANCE.observe(this, new AstronomicalVisibilityObserver(this));
    }

    /**
     * OkHttp calls these methods off the main thread, so every view change here is posted through
     * runOnUiThread.
     */
    public static final class ResponseCallback implements Callback {
        public final ActivityTodayAstronomicalBase activity;

        public ResponseCallback(ActivityTodayAstronomicalBase activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            // Transport failures are logged and the error view is shown on the main thread.
            e.printStackTrace();
            ActivityTodayAstronomicalBinding binding = (ActivityTodayAstronomicalBinding) activity.viewBinding;
            activity.runOnUiThread(() -> {
                binding.errorTextTv.setText(activity.getString(R.string.api_error));
                binding.loadingErrorLayout.setVisibility(View.VISIBLE);
                binding.loadingPb.setVisibility(View.GONE);
            });
        }

        @Override
        public final void onResponse(Call call, Response response) {
            // With a null body, no view changes and the cache is left as it was.
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    Gson gson = new Gson();
                    AstronomyPicture data = (AstronomyPicture) gson.fromJson(body.string(), AstronomyPicture.class);
                    // Assigned before the null check, so a body that parses to null clears the
                    // cache and the next loadData fetches again. A JSON or read error jumps to the
                    // catch and leaves the previous cache in place.
                    astronomyData = data;
                    if (data != null) {
                        activity.runOnUiThread(new AstronomicalUpdateRunnable(activity, 0, data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityTodayAstronomicalBinding binding = (ActivityTodayAstronomicalBinding) activity.viewBinding;
                    // Views may only be changed on the main thread
                    activity.runOnUiThread(() -> {
                        binding.errorTextTv.setText(activity.getString(R.string.api_error));
                        binding.loadingErrorLayout.setVisibility(View.VISIBLE);
                        binding.loadingPb.setVisibility(View.GONE);
                    });
                }
            }
        }
    }
}
