/*
 * Binds the main weather content layout: a ConstraintLayout root holding an included toolbar and a
 * MainViewPager. bind wraps the toolbar child in a LayoutMainWeatherToolbarBinding and finds the
 * pager, throwing a NullPointerException that names whichever is absent. The inflate overloads
 * create the layout and send its root through bind.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MainViewPager;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainWeatherContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included toolbar, built from the layout_toolbar child.
     */
    public final LayoutMainWeatherToolbarBinding layoutToolbar;

    public final ConstraintLayout mainContent;

    public final MainViewPager mainViewpager;

    private LayoutMainWeatherContentBinding(ConstraintLayout rootView, LayoutMainWeatherToolbarBinding layoutToolbar, ConstraintLayout mainContent, MainViewPager mainViewpager) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.mainContent = mainContent;
        this.mainViewpager = mainViewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is cast only after the toolbar lookup succeeds, so a missing layout_toolbar is
     * reported before a root of the wrong type would raise ClassCastException. Whatever
     * LayoutMainWeatherToolbarBinding.bind does with the toolbar view happens before the pager is
     * looked up.
     */
    public static LayoutMainWeatherContentBinding bind(View rootView) {
        int id = R.id.layout_toolbar;
        View layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
        if (layoutToolbar != null) {
            LayoutMainWeatherToolbarBinding binding = LayoutMainWeatherToolbarBinding.bind(layoutToolbar);
            ConstraintLayout mainContent = (ConstraintLayout)rootView;
            id = R.id.main_viewpager;
            MainViewPager mainViewpager = (MainViewPager) ViewBindings.findChildViewById(rootView, R.id.main_viewpager);
            if (mainViewpager != null)
                return new LayoutMainWeatherContentBinding(mainContent, binding, mainContent, mainViewpager);
        }
        // id is R.id.layout_toolbar if the toolbar was missing, otherwise R.id.main_viewpager.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutMainWeatherContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so a given parent supplies layout parameters, added to
     * parent only when attachToParent is true (parent must then be non-null), then bound.
     */
    public static LayoutMainWeatherContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_weather_content, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
