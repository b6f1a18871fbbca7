/*
 * Applies each animated int value as the drag offset and re-translates the list, so the
 * spring-back moves it frame by frame.
 */
package com.fenvaro.weather.widget.refreshview;

import android.animation.ValueAnimator;

public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MyScrollRefreshView refreshView;

    public OffsetUpdateListener(MyScrollRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must hold int values, as set by setIntValues, or this cast fails.
        final int animatedValue = (int) animation.getAnimatedValue();
        refreshView.dragOffset = animatedValue;
        refreshView.applyDragOffset();
        if (animatedValue <= 0
                && refreshView.refreshListener != null) {
            MyScrollRefreshView.triggeringDragUpDistanceOf(refreshView);
        }
    }
}
