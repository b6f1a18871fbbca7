/*
 * Binds the two text views of one smart_cloth_recommend_list_item row to fields. Lookup, failure
 * and inflate work the same way as in the detail-layout binding.
 */
package com.fenvaro.weather.smart.databinding;

import com.fenvaro.weather.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SmartClothRecommendListItemBinding implements ViewBinding {
    public final TextView tvClothRecommend;
    public final TextView tvTemp;
    private final ConstraintLayout rootView;

    private SmartClothRecommendListItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tvClothRecommend = textView;
        this.tvTemp = textView2;
    }

    /**
     * tv_cloth_recommend is looked up first, so when both views are missing the error names it.
     */
    public static SmartClothRecommendListItemBinding bind(View view) {
        int i2 = R.id.tv_cloth_recommend;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cloth_recommend);
        if (textView != null) {
            i2 = R.id.tv_temp;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_temp);
            if (textView2 != null) {
                // Both fields are typed as plain TextView, so the cast accepts any TextView
                // subclass the layout uses.
                return new SmartClothRecommendListItemBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SmartClothRecommendListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SmartClothRecommendListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind receives the row itself rather than the parent that
        // inflate would otherwise return.
        View inflate = layoutInflater.inflate(R.layout.smart_cloth_recommend_list_item, viewGroup, false);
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
