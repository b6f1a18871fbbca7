/*
 * Binds the item_daily_weather_data_list_view layout, a LinearLayout root with two TextViews for a
 * name and a value. inflate feeds the inflated root to bind, which looks up both by id and returns
 * the binding only when both exist. Otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvaro.weather.R;

public final class ItemDailyWeatherDataListViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvName;

    public final TextView tvValue;

    private ItemDailyWeatherDataListViewBinding(LinearLayout rootView, TextView tvName,
            TextView tvValue) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout params until
     * it is added elsewhere.
     */
    public static ItemDailyWeatherDataListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDailyWeatherDataListViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_weather_data_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDailyWeatherDataListViewBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // tv_name is checked before tv_value, so if both are absent the message names tv_name.
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast after both lookups; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemDailyWeatherDataListViewBinding((LinearLayout) rootView, tvName, 
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
