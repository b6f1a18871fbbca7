/*
 * UV index info card opened with a shared-element transition. initViews finds the root and card
 * and sets the card and close-button listeners, and initData sets the root and link listeners. On
 * back, the link text is animated and the card fades to half opacity over 300 ms while the
 * activity closes.
 */
package com.fenvaro.weather.ui.activity;

import androidx.core.app.ActivityOptionsCompat;

import util.TextAnimationHelper;

import app.ui.listeners.MapZoomInClickListener;
import app.ui.listeners.MapZoomOutClickListener;

import weather.widget.ViewClickListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityUvIndexInfoBinding;

import callback.CardClickListener;

public class ActivityUvIndexInfo extends BaseActivity<ActivityUvIndexInfoBinding> {

    public static final int DEFAULT_MODE = 0;

    public ViewGroup rootContainer;
    public CardView cardView;
    public AppCompatTextView link;

    @SafeVarargs
    public static void actionStart(Activity activity, androidx.core.util.Pair<View, String>... sharedElements) {
        Intent intent = new Intent(activity, ActivityUvIndexInfo.class);
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
    }

    @Override
    public void onBackPressed() {
        // link is assigned only in initData, so back handling relies on initData having run.
        TextAnimationHelper.animateText(link);
        cardView.animate()
                .setDuration(300)
                .alpha(0.5f)
                .start();
        super.onBackPressed();
    }

    @Override
    public final void initViews() {

        rootContainer = findViewById(R.id.uv_index_root_container);
        cardView = findViewById(R.id.tips_container);
        cardView.setOnClickListener(new CardClickListener());
        View closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new ViewClickListener(2, this));
    }

    @Override
    public final void initData() {
        rootContainer.setOnClickListener(new MapZoomOutClickListener(2, this));
        link = findViewById(R.id.tv_link);
        link.setOnClickListener(new MapZoomInClickListener(3, this));
    }
}
