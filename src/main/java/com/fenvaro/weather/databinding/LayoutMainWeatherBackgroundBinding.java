/*
 * Binds a layout whose only bound view is its ConstraintLayout root, so rootView and
 * backgroundRoot always refer to the same object. With no children to find, bind needs no id
 * tracking and fails only on a null root or one that is not a ConstraintLayout.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainWeatherBackgroundBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout backgroundRoot;

    private LayoutMainWeatherBackgroundBinding(ConstraintLayout rootView, ConstraintLayout backgroundRoot) {
        this.rootView = rootView;
        this.backgroundRoot = backgroundRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMainWeatherBackgroundBinding bind(View rootView) {
        // Unlike the other bindings, a null view is rejected up front with a NullPointerException
        // whose message is "rootView".
        if (rootView == null)
            throw new NullPointerException("rootView");
        ConstraintLayout backgroundRoot = (ConstraintLayout)rootView;
        return new LayoutMainWeatherBackgroundBinding((ConstraintLayout)rootView, backgroundRoot);
    }

    public static LayoutMainWeatherBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching, added to parent only when attachToParent is true,
     * then bound.
     */
    public static LayoutMainWeatherBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_weather_background, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
