package com.fenvaro.weather.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose canScrollVertically override always returns false. It is used for the three-span
 * comparison list.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {

    public NonScrollingGridLayoutManager(Context context, int spanCount, int orientation) {
        super(context, spanCount, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
