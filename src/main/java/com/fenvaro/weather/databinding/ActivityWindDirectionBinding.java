/*
 * Binds the activity_wind_direction layout, whose LinearLayout root is also exposed as
 * viewOutside. The root holds a card with a close image, a title, a TextNavigatorView, a
 * ViewPager2 and a WindDirectionView. inflate passes the freshly inflated root to bind, which
 * looks up each child by id in a fixed order and casts it to the field's type. It returns a
 * binding only if none is missing; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.TextNavigatorView;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

public final class ActivityWindDirectionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView holderDetail;

    public final AppCompatImageView mainSunMoonCloseBtn;

    public final AppCompatTextView mainSunMoonTitle;

    public final TextNavigatorView navigationDateView;

    public final ViewPager2 viewDatePager;

    /**
     * Not found by id: bind assigns the root view, so this is the same object getRoot returns.
     */
    public final LinearLayout viewOutside;

    public final WindDirectionView windDirectionView;

    /**
     * Private, so instances come only from bind after all null checks have passed.
     */
    private ActivityWindDirectionBinding(LinearLayout rootView, CardView holderDetail,
            AppCompatImageView mainSunMoonCloseBtn, AppCompatTextView mainSunMoonTitle,
            TextNavigatorView navigationDateView, ViewPager2 viewDatePager,
            LinearLayout viewOutside, WindDirectionView windDirectionView) {
        this.rootView = rootView;
        this.holderDetail = holderDetail;
        this.mainSunMoonCloseBtn = mainSunMoonCloseBtn;
        this.mainSunMoonTitle = mainSunMoonTitle;
        this.navigationDateView = navigationDateView;
        this.viewDatePager = viewDatePager;
        this.viewOutside = viewOutside;
        this.windDirectionView = windDirectionView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWindDirectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWindDirectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true the root is added to
        // parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wind_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWindDirectionBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.holder_detail;
            CardView holderDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (holderDetail == null) {
                break missingId;
            }

            id = R.id.main_sun_moon_close_btn;
            AppCompatImageView mainSunMoonCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainSunMoonCloseBtn == null) {
                break missingId;
            }

            id = R.id.main_sun_moon_title;
            AppCompatTextView mainSunMoonTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainSunMoonTitle == null) {
                break missingId;
            }

            id = R.id.navigation_date_view;
            TextNavigatorView navigationDateView = (TextNavigatorView) ViewBindings.findChildViewById(rootView, id);
            if (navigationDateView == null) {
                break missingId;
            }

            id = R.id.view_date_pager;
            ViewPager2 viewDatePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewDatePager == null) {
                break missingId;
            }

            // The root cast sits between lookups. If view_date_pager is found but the root is not
            // a LinearLayout, ClassCastException is thrown here before wind_direction_view is
            // checked.
            LinearLayout viewOutside = (LinearLayout) rootView;

            id = R.id.wind_direction_view;
            // findChildViewById returns null when no descendant has this id, which sends control
            // past the block to the error path.
            WindDirectionView windDirectionView = (WindDirectionView) ViewBindings.findChildViewById(rootView, id);
            if (windDirectionView == null) {
                break missingId;
            }

            return new ActivityWindDirectionBinding((LinearLayout) rootView, holderDetail,
                    mainSunMoonCloseBtn, mainSunMoonTitle, navigationDateView, viewDatePager,
                    viewOutside, windDirectionView);
        }
        // id holds the last id assigned, which is the one whose lookup failed. For example,
        // without wind_direction_view the message ends in id/wind_direction_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
