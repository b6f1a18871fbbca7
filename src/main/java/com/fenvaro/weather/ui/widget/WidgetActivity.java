/*
 * Hosts the widget screen. It inflates activity_widget, fills the shared page, gift and banner ad
 * views, places a WidgetFragment in the widget_fragment container, and keeps the latest
 * CityWeather from AppViewModel in helper. Leaving slides the page out to the right before
 * finishing. initData2 looks up backButton, so it has to run before initViews, which attaches the
 * click handler to it.
 */
package com.fenvaro.weather.ui.widget;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.fenvaro.app.base.ui.activity.BaseActivity;

import c.a.a.a.d.CityWeather;

import d.d.b.a.AppViewModel;
import lib.weather.main.event.PageTracker;


import weather.forecast.channel.R;

public class WidgetActivity extends BaseActivity {
    public AppCompatImageButton backButton;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WidgetActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SafeVarargs
    public static void actionStart(Context context, Pair<View, String>... shareElements) {
        Intent intent = new Intent(context, WidgetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The context is cast to Activity for the shared-element transition, so this variant needs
        // an Activity context and otherwise throws a ClassCastException.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, shareElements);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget;
    }

    @Override
    public void initData2() {
        pageContainer = findViewById(R.id.activity_root);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.widgets));
        backButton = findViewById(R.id.btn_back);
        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        adContainer = findViewById(R.id.layout_ad_bottom);
        updateGiftViews();
        loadBannerAd();
    }

    @Override
    public void afterViewsReady() {
        // Each new CityWeather emitted by AppViewModel replaces helper while this activity's
        // lifecycle is active.
        AppViewModel.getCurrent().observe(this, this::onWidgetDataChanged);
        PageTracker.onWidgetPageShown();
    }

    @Override
    public void onBackPressed() {
        // When the page container is on screen, it slides right by its own width over 260 ms, and
        // finish runs only once that animation ends; otherwise the default back handling applies.
        if (pageContainer != null && pageContainer.getVisibility() == View.VISIBLE) {
            PageTracker.onWidgetPageClosed();
            pageContainer.animate().setDuration(260)
                    .translationX(pageContainer.getWidth())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finish();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initViews() {
        backButton.setOnClickListener(this::onBackClick);
        WidgetFragment widgetFragment = new WidgetFragment();
        // replace keeps a single fragment in widget_fragment and drops any fragment already
        // attached there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.widget_fragment, widgetFragment)
                .commit();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onWidgetDataChanged(CityWeather cityWeather) {
        helper = cityWeather;
    }

    public static class WidgetFragment extends widgets.WidgetFragment {

    }
}
