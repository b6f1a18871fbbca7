/*
 * Lets the user pick one of four notification styles from a two-column grid of preview images.
 * initData2 binds the header and ad views, builds the four NotificationItem entries in id order
 * and hands them to NotificationAdapter. A tap stores the tapped position in SettingsUtils as the
 * notification style and redraws the grid.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.adapter.NotificationAdapter;

import shared.weather.base.app.model.NotificationItem;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.main.event.PageTracker;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.channel.R;

public class NotificationActivity extends BaseActivity {

    /**
     * Style ids passed to NotificationItem; initData2 adds the items in this order, so each id
     * equals its grid position.
     */
    public static final int DAILY_REALISTIC = 0;
    public static final int HOURLY_REALISTIC = 1;
    public static final int DAILY_SIMPLE_WHITE = 2;
    public static final int HOURLY_SIMPLE_WHITE = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }

    /**
     * Uses headerView, which initData2 assigns, so that method must run first.
     */
    @Override
    public void initViews() {
        headerView.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData2() {
        pageContainer = findViewById(R.id.activity_root);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.notification_style));
        headerView = findViewById(R.id.btn_back);
        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        adContainer = findViewById(R.id.view_bottom_ad);
        updateGiftViews();
        loadBannerAd();
        // The four items pair a style id with its name string and preview image, in ascending id
        // order from 0 to 3.
        List<NotificationItem> notificationList = new ArrayList<>();
        notificationList.add(new NotificationItem(DAILY_REALISTIC,
                getString(R.string.co_name_notification_3), R.mipmap.ic_notification_05));
        notificationList.add(new NotificationItem(HOURLY_REALISTIC,
                getString(R.string.co_name_notification_4), R.mipmap.ic_notification_06));
        notificationList.add(new NotificationItem(DAILY_SIMPLE_WHITE,
                getString(R.string.co_name_notification_1), R.mipmap.ic_notification_02));
        notificationList.add(new NotificationItem(HOURLY_SIMPLE_WHITE,
                getString(R.string.co_name_notification_2), R.mipmap.ic_notification_03));

        NotificationAdapter notificationAdapter = new NotificationAdapter();
        RecyclerView notificaitonRecycelr = findViewById(R.id.recycler_notification);
        // Two columns, so the four styles form a 2 by 2 grid.
        notificaitonRecycelr.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        notificaitonRecycelr.setAdapter(notificationAdapter);
        notificationAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        notificationAdapter.setNewData(notificationList);
        // The clicked position is the notification style id
        notificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the style that is already chosen does nothing; any other tap saves the new
            // style and redraws every cell so the selection mark moves.
            if (SettingsUtils.getNotificationStyle() == position) {
                return;
            }
            SettingsUtils.setNotificationStyle(position);
            notificationAdapter.notifyDataSetChanged();
            PageTracker.recordChange();
        });
    }

    @Override
    public void afterViewsReady() {

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Starts the screen in a new task, so the caller may be any context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Variant with a shared-element transition; the context must be an Activity because it is cast
     * for makeSceneTransitionAnimation.
     */
    @SafeVarargs
    public static void actionStart(Context context, Pair<View, String>... elements) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), elements);
        context.startActivity(intent, options.toBundle());
    }
}
