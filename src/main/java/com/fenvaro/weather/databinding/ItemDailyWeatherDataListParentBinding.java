/*
 * Binds the item_daily_weather_data_list_parent layout: a FrameLayout root with a LinearLayout
 * list container, an ImageView icon and a divider view. inflate passes the new root to bind, which
 * finds the three children by id in order. It builds the binding only if all exist, else throws a
 * NullPointerException naming the first missing id.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvaro.weather.R;

public final class ItemDailyWeatherDataListParentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout divItemList;

    public final ImageView ivTypeIcon;

    /**
     * Kept as a plain View, so a view of any type with the view_divider id satisfies bind.
     */
    public final View viewDivider;

    private ItemDailyWeatherDataListParentBinding(FrameLayout rootView, LinearLayout divItemList,
            ImageView ivTypeIcon, View viewDivider) {
        this.rootView = rootView;
        this.divItemList = divItemList;
        this.ivTypeIcon = ivTypeIcon;
        this.viewDivider = viewDivider;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemDailyWeatherDataListParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lends its layout params to the inflated root. With attachToParent true it
     * must be non-null, because addView is called on it.
     */
    public static ItemDailyWeatherDataListParentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_weather_data_list_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDailyWeatherDataListParentBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.div_item_list;
            LinearLayout divItemList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (divItemList == null) {
                break missingId;
            }

            id = R.id.iv_type_icon;
            ImageView ivTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // No cast here, so only absence, not type, can make this lookup fail.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups, so a missing child is reported before
            // a wrong root type.
            return new ItemDailyWeatherDataListParentBinding((FrameLayout) rootView, divItemList, 
                    ivTypeIcon, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
