package com.fenvaro.weather.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose g override always returns false. It is used for the three-span
 * comparison list.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {

    public NonScrollingGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public final boolean g() {
        return false;
    }
}
