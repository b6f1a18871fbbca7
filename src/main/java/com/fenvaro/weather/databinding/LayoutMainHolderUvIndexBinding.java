/*
 * Binds the UV index card, whose ConstraintLayout root holds an icon, a UvLevelLineView, two text
 * views, two containers and an included title row. bind finds each child under the root and hands
 * the title view to LayoutMainHolderTitleBinding.bind, so the card exposes the title row as a
 * nested binding rather than a raw view. The inflate overloads create the layout and pass its root
 * to bind, and no field of a returned instance is null.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.app.base.widget.view.UvLevelLineView;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderUvIndexBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout holderUvLayout;

    public final ImageView ivUltravioletLevel;

    public final UvLevelLineView levelLineView;

    /**
     * Nested binding built from the title_view child; its own fields are filled and checked by
     * LayoutMainHolderTitleBinding.bind.
     */
    public final LayoutMainHolderTitleBinding titleView;

    public final TextView tvUltravioletLevelText;

    public final AppCompatTextView tvUltravioletTitle1;

    public final ConstraintLayout viewContent;

    public final LinearLayout viewUltravioletTitle;

    private LayoutMainHolderUvIndexBinding(ConstraintLayout rootView, ConstraintLayout holderUvLayout, ImageView ivUltravioletLevel, UvLevelLineView levelLineView, LayoutMainHolderTitleBinding titleView, TextView tvUltravioletLevelText, AppCompatTextView tvUltravioletTitle1, ConstraintLayout viewContent, LinearLayout viewUltravioletTitle) {
        this.rootView = rootView;
        this.holderUvLayout = holderUvLayout;
        this.ivUltravioletLevel = ivUltravioletLevel;
        this.levelLineView = levelLineView;
        this.titleView = titleView;
        this.tvUltravioletLevelText = tvUltravioletLevelText;
        this.tvUltravioletTitle1 = tvUltravioletTitle1;
        this.viewContent = viewContent;
        this.viewUltravioletTitle = viewUltravioletTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a ConstraintLayout, and it fills both rootView and holderUvLayout. Lookups
     * run in the order iv_ultraviolet_level, level_line_view, title_view,
     * tv_ultraviolet_level_text, tv_ultraviolet_title_1, view_content, view_ultraviolet_title,
     * with id updated before each so the exception names the first one missing.
     */
    public static LayoutMainHolderUvIndexBinding bind(View rootView) {
        ConstraintLayout holderUvLayout = (ConstraintLayout)rootView;
        int id = R.id.iv_ultraviolet_level;
        ImageView ivUltravioletLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ultraviolet_level);
        if (ivUltravioletLevel != null) {
            id = R.id.level_line_view;
            UvLevelLineView levelLineView = (UvLevelLineView) ViewBindings.findChildViewById(rootView, R.id.level_line_view);
            if (levelLineView != null) {
                id = R.id.title_view;
                View titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
                if (titleView != null) {
                    // The nested bind runs before the remaining lookups, so if the title row lacks
                    // one of its own children, the exception comes from there and names that
                    // child, even when a later UV view is also missing.
                    LayoutMainHolderTitleBinding titleViewBinding = LayoutMainHolderTitleBinding.bind(titleView);
                    id = R.id.tv_ultraviolet_level_text;
                    TextView tvUltravioletLevelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ultraviolet_level_text);
                    if (tvUltravioletLevelText != null) {
                        id = R.id.tv_ultraviolet_title_1;
                        AppCompatTextView tvUltravioletTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_ultraviolet_title_1);
                        if (tvUltravioletTitle1 != null) {
                            id = R.id.view_content;
                            ConstraintLayout viewContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.view_content);
                            if (viewContent != null) {
                                id = R.id.view_ultraviolet_title;
                                LinearLayout viewUltravioletTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_ultraviolet_title);
                                if (viewUltravioletTitle != null)
                                    return new LayoutMainHolderUvIndexBinding(holderUvLayout, holderUvLayout, ivUltravioletLevel, levelLineView, titleViewBinding, tvUltravioletLevelText, tvUltravioletTitle1, viewContent, viewUltravioletTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id still holds the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutMainHolderUvIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The title binding's pattern is repeated here. The layout is inflated unattached so a given
     * parent supplies layout parameters, and the root is added by hand when attachToParent is true
     * (parent must then be non-null) before bind runs.
     */
    public static LayoutMainHolderUvIndexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_holder_uv_index, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
