/*
 * Binds the activity_trend layout: a ConstraintLayout root that also serves as contentView, a
 * banner FrameLayout, a LineScrollView, and an included pressure-chart layout exposed as a nested
 * LayoutPressureChartBinding. inflate leads to bind, which resolves each view by id and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing view.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.chart.view.LineScrollView;

public final class ActivityTrendBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentView;

    /**
     * Holds a nested binding rather than a raw view, so callers reach the chart's inner views
     * through it.
     */
    public final LayoutPressureChartBinding divPressure;

    public final FrameLayout layoutBanner;

    public final LineScrollView scrollView;

    private ActivityTrendBinding(ConstraintLayout rootView, ConstraintLayout contentView,
            LayoutPressureChartBinding divPressure, FrameLayout layoutBanner,
            LineScrollView scrollView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.divPressure = divPressure;
        this.layoutBanner = layoutBanner;
        this.scrollView = scrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTrendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is this layout's root. A
        // given parent only supplies layout params here, and the addView call below requires it to
        // be non-null.
        View root = inflater.inflate(R.layout.activity_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTrendBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException first.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            id = R.id.div_pressure;
            View divPressure = ViewBindings.findChildViewById(rootView, id);
            if (divPressure == null) {
                break missingId;
            }
            // The included view is bound immediately, before layout_banner and scroll_view are
            // checked, so LayoutPressureChartBinding.bind runs even if a later lookup then fails.
            LayoutPressureChartBinding binddivPressure = LayoutPressureChartBinding.bind(divPressure);

            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            LineScrollView scrollView = (LineScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new ActivityTrendBinding((ConstraintLayout) rootView, contentView, binddivPressure, 
                    layoutBanner, scrollView);
        }
        // Reached only after a break; id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
