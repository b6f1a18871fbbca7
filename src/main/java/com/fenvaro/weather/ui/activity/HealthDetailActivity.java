/*
 * Shows one life-index entry (icon, name, value and description) in a card three quarters of the
 * screen wide, opened with a shared-element scene transition. The entity travels under the
 * "health_entity" extra, and initData2 finishes at once if that extra is missing, so the overload
 * without an entity opens a page that closes immediately. The item view's background follows the
 * style LiveData from AppViewModel and cross-fades to a fixed drawable on exit. Tapping outside
 * the card, pressing back, or the activity stopping all close the page.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import atreides.app.weather.base.entities.LifeIndexEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;

import d.d.b.a.AppViewModel;
import common.weather.data.core.style.ItemStyle;
import weather.common.util.DensityUtil;
import icons.WeatherIconMapper;

import weather.forecast.channel.R;

public class HealthDetailActivity extends BaseActivity {
    /**
     * Assigned in initData2 only after the entity check passes; the style observer and
     * finishAfterTransition both act on it.
     */
    public LinearLayout itemView;
    /**
     * Filled in initData2 and hidden again on back press, before the default back handling starts
     * the exit.
     */
    public TextView descView;

    private void onOutsideClick(View view) {
        onBackPressed();
    }

    private void setCardWidth(CardView view) {
        // Multiplication happens before the integer division, so a 1080-pixel-wide screen gives
        // 1080 * 3 / 4 = 810 pixels.
        view.getLayoutParams().width = DensityUtil.getScreenWidth(this) * 3 / 4;
        // Changing the width field alone does not relayout the card; requestLayout makes the new
        // width take effect.
        view.requestLayout();
    }

    private void applyBackground(ItemStyle style) {
        itemView.setBackgroundResource(style.getItemBackground());
    }

    @SafeVarargs
    public static void actionStart(Context context, Pair<View, String>... pairs) {
        Intent intent = new Intent(context, HealthDetailActivity.class);
        // The context is cast to Activity, so callers must pass an Activity or the cast throws;
        // each pair links a view here to a transition name in the new page's layout.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) context, pairs);
        context.startActivity(intent, activityOptions.toBundle());
    }

    @SafeVarargs
    public static void actionStart(Context context, LifeIndexEntity entity, Pair<View, String>... pairs) {
        Intent intent = new Intent(context, HealthDetailActivity.class);
        Bundle bundle = new Bundle();
        // Same key that initData2 reads back with getParcelableExtra.
        bundle.putParcelable("health_entity", entity);
        intent.putExtras(bundle);
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) context, pairs);
        context.startActivity(intent, activityOptions.toBundle());
    }

    @Override
    public void afterViewsReady() {

    }

    // Cross-fades the view's current background into the given drawable.
    public final void transitionBackground(int backgroundResId, View view) {
        Drawable oldDrawable = view.getBackground();
        Drawable newDrawable = getDrawable(backgroundResId);
        // With no current background there is nothing to fade from, so the new drawable is set
        // directly.
        if (oldDrawable != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
            view.setBackground(transitionDrawable);
            // Fades from layer 0 (old background) to layer 1 (new) over 300 ms.
            transitionDrawable.startTransition(300);
        } else {
            view.setBackground(newDrawable);
        }
    }

    @Override
    public void finishAfterTransition() {
        // Called before super so the fade runs while the exit transition plays.
        transitionBackground(R.drawable.background_rect_round_item_manage, itemView);
        super.finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        descView.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // The detail page is closed as soon as it is no longer visible.
    @Override
    public void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void initViews() {
        findViewById(R.id.view_outside).setOnClickListener(view ->
                onOutsideClick(view));
    }

    @Override
    public void initData2() {
        LifeIndexEntity entity = getIntent().getParcelableExtra("health_entity");
        // Without an entity there is nothing to show; returning skips all view setup below.
        if (entity == null) {
            finish();
            return;
        }
        AppCompatImageView itemImage = findViewById(R.id.item_image);
        TextView itemName = findViewById(R.id.item_name);
        TextView itemValue = findViewById(R.id.item_value);
        descView = findViewById(R.id.item_desc);

        itemImage.setImageResource(WeatherIconMapper.getLifeIndexIcon(entity.getType()));
        itemName.setText(entity.getName());
        itemValue.setText(entity.getValue());
        descView.setText(entity.getDesc());
        CardView cardView = findViewById(R.id.content_card_view);
        // Posted so the width is applied on a later pass of the main thread, after the card's
        // first layout.
        cardView.post(() -> setCardWidth(cardView));
        itemImage.setVisibility(View.VISIBLE);
        itemName.setVisibility(View.VISIBLE);
        itemValue.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
        // Consume clicks on the card so they don't reach the outside view.
        cardView.setOnClickListener(view -> {

        });
        itemView = findViewById(R.id.item_view);
        // The observer is tied to this activity's lifecycle, and each ItemStyle it receives
        // replaces the item background, so itemView must be assigned first.
        AppViewModel.getItemStyle().observe(this, this::applyBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_detail;
    }
}
