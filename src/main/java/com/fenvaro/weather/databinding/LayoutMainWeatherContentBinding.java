package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.play.core.appupdate.d_2;

import weather.forecast.channel.R;

import z1.a_2;

/**
 * Binding for the main content screen. The toolbar is an included layout with its own binding.
 */
public final class LayoutMainWeatherContentBinding implements a_2 {
    private final ConstraintLayout rootView;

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

    public static LayoutMainWeatherContentBinding bind(View rootView) {
        int id = R.id_2.layout_toolbar;
        View layoutToolbar = d_2.o(rootView, R.id_2.layout_toolbar);
        if (layoutToolbar != null) {
            // The toolbar binding may throw for a missing id inside the toolbar layout. In that
            // case the root cast and the pager check below never run.
            LayoutMainWeatherToolbarBinding binding = LayoutMainWeatherToolbarBinding.bind(layoutToolbar);
            // The root doubles as mainContent and is passed twice to the constructor.
            ConstraintLayout mainContent = (ConstraintLayout)rootView;
            id = R.id_2.main_viewpager;
            MainViewPager mainViewpager = (MainViewPager) d_2.o(rootView, R.id_2.main_viewpager);
            if (mainViewpager != null)
                return new LayoutMainWeatherContentBinding(mainContent, binding, mainContent, mainViewpager);
        }
        // id still names layout_toolbar if the toolbar was missing, or main_viewpager if only the
        // pager was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutMainWeatherContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMainWeatherContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_weather_content, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
