package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.aqi.DialogClickDispatcher;
import app.aqi.TransitionClickDispatcher;
import app.weather.callbacks.HoroscopeTask;
import concurrent.AppExecutors;
import constellation.ConstellationData;
import constellation.ConstellationInfo;

/**
 * Horoscope of one zodiac sign, loaded from the free horoscope API (HoroscopeTask kind 0). The
 * change button picks another sign; a tap on the error message loads again.
 */
public class ActivityConstellationBase extends BaseActivity<ActivityConstellationBaseBinding> {
    /** Intent extra: the id (1-12, Aries first) of the sign to show. */
    public static final String CURRENT_CONSTELLATION_TYPE = "CURRENT_CONSTELLATION_TYPE";
    /** Every horoscope entry loaded so far. */
    public static final CopyOnWriteArrayList<JsonObject> constellationBeanList = new CopyOnWriteArrayList<>();
    /** The entries of the last load, one per sign in the order Aries to Pisces. */
    public static final CopyOnWriteArrayList<JsonObject> constellationNextMonthBeanList = new CopyOnWriteArrayList<>();

    public boolean isLoading;
    public int constellationType = 1;

    /** Receives the sign chosen in the picker. */
    public interface ConstellationCallback {
        void onConstellationSelected(int constellationId);

        /** The picker closed, with or without a choice. */
        void onPickerClosed();
    }

    public static final class ConstellationSelectionListener implements ConstellationCallback {
        public final ActivityConstellationBase activity;

        public ConstellationSelectionListener(ActivityConstellationBase activity) {
            this.activity = activity;
        }

        @Override
        public void onConstellationSelected(int constellationId) {
            activity.constellationType = constellationId;
            activity.refreshData();
        }

        @Override
        public void onPickerClosed() {
            activity.viewBinding.itemChangeBtn.setClickable(true);
        }
    }

    @Override
    public void initViews() {
        viewBinding.itemChangeBtn.setOnClickListener(new DialogClickDispatcher(1, this));
        viewBinding.loadingErrorLayout.setOnClickListener(new TransitionClickDispatcher(1, this));
    }

    @Override
    public void initData() {
        constellationType = getIntent().getIntExtra(CURRENT_CONSTELLATION_TYPE, ConstellationData.selected(this).getId());
        loadData();
    }

    /** Starts loading in the background unless a load is running. */
    public void loadData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        viewBinding.loadingErrorLayout.setVisibility(View.GONE);
        viewBinding.progressCircular.setVisibility(View.VISIBLE);
        AppExecutors.getInstance().networkIO.execute(new HoroscopeTask(0, this));
    }

    /** The error message's action: load again. */
    public void onActionClick() {
        loadData();
    }

    /** The date one month from today, as the API's path ("yyyy/MM/dd"). */
    public String getNextMonthString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(calendar.getTime());
    }

    /** The entries of a response {"horoscope": {"date": [entry, ...]}}, in order. */
    public static ArrayList<JsonObject> parseBeans(String json) {
        ArrayList<JsonObject> beans = new ArrayList<>();
        JsonObject horoscope = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("horoscope");
        if (horoscope == null) {
            return beans;
        }
        for (Map.Entry<String, JsonElement> day : horoscope.entrySet()) {
            JsonArray entries = day.getValue().getAsJsonArray();
            for (JsonElement entry : entries) {
                beans.add(entry.getAsJsonObject());
            }
        }
        return beans;
    }

    /** Shows the loaded entry of the current sign. */
    public void refreshData() {
        isLoading = false;
        viewBinding.progressCircular.setVisibility(View.GONE);
        viewBinding.loadingErrorLayout.setVisibility(View.GONE);
        ConstellationInfo info = ConstellationData.getById(constellationType);
        if (info != null) {
            viewBinding.itemChangeBtn.setText(info.getName());
        }
        int index = constellationType - 1;
        if (index >= 0 && index < constellationNextMonthBeanList.size()) {
            JsonElement content = constellationNextMonthBeanList.get(index).get("content");
            viewBinding.contentTv.setText(content == null ? "" : content.getAsString());
        }
    }
}
