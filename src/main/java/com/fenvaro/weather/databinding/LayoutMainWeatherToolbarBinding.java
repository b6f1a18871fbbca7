/*
 * Binds layout_main_weather_toolbar to typed final fields through the same inflate-then-bind path.
 * inflate produces the view, and bind looks up each required child ID, building the object only
 * when all are present. Otherwise bind throws a NullPointerException naming the first missing ID.
 * The root ConstraintLayout is returned by getRoot and also stored as layoutViewTitle.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MarqueeTextLayout;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainWeatherToolbarBinding implements ViewBinding {
    public final AppCompatImageView btnManage;
    public final ConstraintLayout layoutViewTitle;
    public final AppCompatImageView mainAlertBtn;
    public final AppCompatImageView mainWidgetBtn;
    /**
     * A plain View, so bind accepts any view class under menu_new_point without a cast.
     */
    public final View menuNewPoint;
    private final ConstraintLayout rootView;
    public final RelativeLayout titleActionRadar;
    public final ViewPagerIndicator viewPagerIndicator;
    public final MarqueeTextLayout weatherCityNameTv;

    private LayoutMainWeatherToolbarBinding(ConstraintLayout rootView, AppCompatImageView btnManage, ConstraintLayout layoutViewTitle, AppCompatImageView mainAlertBtn, AppCompatImageView mainWidgetBtn, View menuNewPoint, RelativeLayout titleActionRadar, ViewPagerIndicator viewPagerIndicator, MarqueeTextLayout weatherCityNameTv) {
        this.rootView = rootView;
        this.btnManage = btnManage;
        this.layoutViewTitle = layoutViewTitle;
        this.mainAlertBtn = mainAlertBtn;
        this.mainWidgetBtn = mainWidgetBtn;
        this.menuNewPoint = menuNewPoint;
        this.titleActionRadar = titleActionRadar;
        this.viewPagerIndicator = viewPagerIndicator;
        this.weatherCityNameTv = weatherCityNameTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in this order: btn_manage, the root, main_alert_btn, main_widget_btn,
     * menu_new_point, title_action_radar, view_pager_indicator, weather_city_name_tv. id holds the
     * ID being searched, so the throw names the first one that is absent.
     */
    public static LayoutMainWeatherToolbarBinding bind(View view) {
        int id = R.id.btn_manage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        // Once btn_manage is found, view itself is cast as the root, so a root that is not a
        // ConstraintLayout fails with ClassCastException before the remaining lookups run.
        if (appCompatImageView != null) {
            // The layout's root doubles as layoutViewTitle
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.main_alert_btn;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.main_widget_btn;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    id = R.id.menu_new_point;
                    View menuNewPoint = ViewBindings.findChildViewById(view, id);
                    if (menuNewPoint != null) {
                        id = R.id.title_action_radar;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = R.id.view_pager_indicator;
                            ViewPagerIndicator viewPagerIndicator = (ViewPagerIndicator) ViewBindings.findChildViewById(view, id);
                            if (viewPagerIndicator != null) {
                                id = R.id.weather_city_name_tv;
                                MarqueeTextLayout marqueeTextLayout = (MarqueeTextLayout) ViewBindings.findChildViewById(view, id);
                                if (marqueeTextLayout != null) {
                                    // constraintLayout is passed twice, filling both rootView and
                                    // layoutViewTitle.
                                    return new LayoutMainWeatherToolbarBinding(constraintLayout, appCompatImageView, constraintLayout, appCompatImageView2, appCompatImageView3, menuNewPoint, relativeLayout, viewPagerIndicator, marqueeTextLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message carries the resource name of id, for
        // example ending in id/main_alert_btn when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutMainWeatherToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutMainWeatherToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself when attachToParent is true,
        // which then requires a non-null viewGroup. The no-parent overload leaves the root
        // detached.
        View inflate = layoutInflater.inflate(R.layout.layout_main_weather_toolbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
