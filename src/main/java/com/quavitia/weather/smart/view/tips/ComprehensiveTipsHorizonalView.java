/*
 * Shows weather tips as a row of rounded labels, white text on a translucent fill, in a
 * horizontally scrolling strip. Tips are kept in items; addItem and rebuildTips change that list,
 * bindWeatherData stores the weather and the tip source, and rebuild redraws every label from the
 * list. The type-0 tip takes its text from summaryOf only when rebuild runs, so it reflects new
 * weather only after bindWeatherData or another rebuild. Custom tips placed in
 * customLoadDataPairList take effect only on rebuildTips.
 */
package com.quavitia.weather.smart.view.tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import DataModels.AlertItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import ads.UnitFormatter;
import app.tips.BaseTip;
import density.DensityUtils;
import fenvaro.lib.weather.weather_data.WeatherData;
import app.constellation.select.ActionClickListener;
import app.tips.TipsItem;

/**
 * The main header's horizontal strip of tips. The comprehensive tip (type 0) sums up the place's
 * weather now and today (and its weather alerts); other tips show their own title and text.
 */
public class ComprehensiveTipsHorizonalView extends HorizontalScrollView {
    /**
     * Tip list in display order; addItem replaces a tip of the same type instead of adding a
     * second one.
     */
    public final ArrayList<TipsItem> items = new ArrayList<>();
    /**
     * The scroll view's single direct child, as a HorizontalScrollView takes only one; every label
     * goes into it.
     */
    public final LinearLayout container;
    public WeatherData weatherData;
    public BaseTip tipSource;
    /** Custom tips loaded by TipsLoader, by key: (data, type); a null pair removes the tip on rebuildTips(). */
    public final HashMap<Integer, Pair<Object, Integer>> customLoadDataPairList = new HashMap<>();

    public ComprehensiveTipsHorizonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow past the view's width, so the strip can scroll.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds a tip, once per type (a header rebind adds its tip again). */
    public void addItem(TipsItem item) {
        // Replacing in place keeps the tip's position in the strip; only a new type goes to the
        // end.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == item.type) {
                items.set(i, item);
                return;
            }
        }
        items.add(item);
    }

    public void bindWeatherData(WeatherData data, BaseTip source) {
        this.weatherData = data;
        this.tipSource = source;
        for (TipsItem item : items) {
            // Only tips without a listener get the source, so a listener set earlier is kept; tips
            // added after this call keep a null listener until the next call.
            if (item.listener == null) item.listener = source;
        }
        rebuild();
    }

    /** The comprehensive tip's text: now, today's range and the alerts of the place. */
    public static String summaryOf(WeatherData data) {
        // With no data the text is empty, and rebuild then drops the type-0 tip unless it has a
        // title.
        if (data == null) return "";
        StringBuilder text = new StringBuilder();
        List<CurrentWeather> current = data.getCurrentList();
        // Only the first current entry is used; if that entry is null, nothing about the present
        // weather is added.
        if (!current.isEmpty() && current.get(0) != null) {
            CurrentWeather now = current.get(0);
            text.append(now.description == null ? "" : now.description).append(' ')
                    .append(UnitFormatter.formatTemperatureDegrees(now.temperature));
        }
        List<DailyItem> days = data.getDailyList();
        if (!days.isEmpty()) {
            DailyItem today = days.get(0);
            // The separator goes in only when something came before it: description D, temperature
            // T, maximum X and minimum Y give "D T · X / Y".
            if (text.length() > 0) text.append(" · ");
            text.append(UnitFormatter.formatTemperatureDegrees(today.maxTemperature)).append(" / ")
                    .append(UnitFormatter.formatTemperatureDegrees(today.minTemperature));
        }
        List<AlertItem> alerts = data.alerts();
        if (alerts != null) {
            for (AlertItem alert : alerts) {
                if (alert != null && !TextUtils.isEmpty(alert.title)) {
                    text.append(" · ").append(alert.title);
                }
            }
        }
        return text.toString();
    }

    /** Puts the custom tips (customLoadDataPairList) into the strip and shows it again. */
    public void rebuildTips() {
        // For each key, tips whose type equals the key are removed first. A null pair just deletes
        // them; otherwise a tip is added whose type is the pair's second value and whose content
        // is String.valueOf of its first. New types are appended in HashMap order, which is not
        // defined.
        for (Map.Entry<Integer, Pair<Object, Integer>> entry : customLoadDataPairList.entrySet()) {
            Pair<Object, Integer> pair = entry.getValue();
            // Walking backwards keeps each removal from shifting the indices still to be visited.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).type == entry.getKey()) items.remove(i);
            }
            if (pair != null) addItem(new TipsItem(pair.getSecond(), null, String.valueOf(pair.getFirst())));
        }
        rebuild();
    }

    public void rebuild() {
        // Every rebuild recreates the labels from scratch; no view is reused.
        container.removeAllViews();
        // 10 dp of padding at the sides, half of that at top and bottom and as the gap between
        // labels.
        int pad = (int) DensityUtils.dpToPx(10f);
        for (TipsItem item : items) {
            String content = item.type == 0 ? summaryOf(weatherData) : item.content;
            // A tip with neither text nor title gets no label at all.
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(item.title)) continue;
            TextView tip = new TextView(getContext());
            tip.setTextColor(Color.WHITE);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tip.setPadding(pad, pad / 2, pad, pad / 2);
            // With a title, the label shows the title and the content on two lines; otherwise it
            // shows the content alone.
            tip.setText(TextUtils.isEmpty(item.title) ? content : item.title + "\n" + content);
            GradientDrawable background = new GradientDrawable();
            // #26FFFFFF is white at alpha 0x26 of 0xFF (about 15% opacity), a faint fill behind
            // the white text.
            background.setColor(Color.parseColor("#26FFFFFF"));
            background.setCornerRadius(DensityUtils.dpToPx(12f));
            tip.setBackground(background);
            // A tap opens what the tip is about (the comprehensive tip: clothing advice).
            tip.setOnClickListener(new ActionClickListener(3, item));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The end margin follows the layout direction, so in right-to-left layouts the gap is
            // on the left.
            lp.setMarginEnd(pad / 2);
            container.addView(tip, lp);
        }
    }
}
