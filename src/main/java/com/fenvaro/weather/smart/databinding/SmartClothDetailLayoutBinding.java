package com.fenvaro.weather.smart.databinding;

import com.fenvaro.weather.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SmartClothDetailLayoutBinding implements ViewBinding {
    public final ConstraintLayout divTop;
    public final RecyclerView rvClothRecommendList;
    public final AppCompatTextView tvClothRecommend;
    public final AppCompatTextView tvWeatherDate;
    public final AppCompatTextView tvWeatherDesc;
    public final AppCompatTextView tvWeatherTemp;
    /**
     * Returned by getRoot; it is the view passed to bind, not one of the looked-up children.
     */
    private final ConstraintLayout rootView;

    private SmartClothDetailLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.divTop = constraintLayout2;
        this.rvClothRecommendList = recyclerView;
        this.tvClothRecommend = appCompatTextView;
        this.tvWeatherDate = appCompatTextView2;
        this.tvWeatherDesc = appCompatTextView3;
        this.tvWeatherTemp = appCompatTextView4;
    }

    /**
     * The lookups run in a fixed order and stop at the first null. i2 is updated before each
     * lookup so the exception names that exact ID. For example, a layout that lacks
     * tv_weather_desc reports that name even though the three views before it were found.
     */
    public static SmartClothDetailLayoutBinding bind(View view) {
        int i2 = R.id.div_top;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.div_top);
        if (constraintLayout != null) {
            i2 = R.id.rv_cloth_recommend_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_cloth_recommend_list);
            if (recyclerView != null) {
                i2 = R.id.tv_cloth_recommend;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cloth_recommend);
                if (appCompatTextView != null) {
                    i2 = R.id.tv_weather_date;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_weather_date);
                    if (appCompatTextView2 != null) {
                        i2 = R.id.tv_weather_desc;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_weather_desc);
                        if (appCompatTextView3 != null) {
                            i2 = R.id.tv_weather_temp;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_weather_temp);
                            if (appCompatTextView4 != null) {
                                // The root is cast without a check, so a root of another type
                                // fails here with ClassCastException.
                                return new SmartClothDetailLayoutBinding((ConstraintLayout) view, constraintLayout, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SmartClothDetailLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout_ attributes have no parent type to become layout
        // params for.
        return inflate(layoutInflater, null, false);
    }

    public static SmartClothDetailLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates detached and then calls addView itself when z is true. z may only be
        // true when viewGroup is non-null.
        View inflate = layoutInflater.inflate(R.layout.smart_cloth_detail_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
