/*
 * Binds the activity_uv_index_info layout, whose LinearLayout root is also exposed as viewOutside.
 * The root holds a card containing a ConstraintLayout dialog, a close image, a MarqueeText title,
 * a TableLayout of content and a confirm text button. Both inflate overloads end in bind, which
 * checks the six looked-up views in field order and builds the binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class ActivityUvIndexInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView confirmButton;

    public final ConstraintLayout dialogView;

    public final CardView holderDetail;

    public final AppCompatImageView mainIvIndexCloseBtn;

    public final TableLayout tlContent;

    public final MarqueeText tvTitle;

    /**
     * Same object as rootView: bind fills it with the root, not with a lookup.
     */
    public final LinearLayout viewOutside;

    private ActivityUvIndexInfoBinding(LinearLayout rootView, AppCompatTextView confirmButton,
            ConstraintLayout dialogView, CardView holderDetail, AppCompatImageView mainIvIndexCloseBtn,
            TableLayout tlContent, MarqueeText tvTitle, LinearLayout viewOutside) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dialogView = dialogView;
        this.holderDetail = holderDetail;
        this.mainIvIndexCloseBtn = mainIvIndexCloseBtn;
        this.tlContent = tlContent;
        this.tvTitle = tvTitle;
        this.viewOutside = viewOutside;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUvIndexInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The view is inflated unattached and then
     * added, so the binding's root is the layout root in both cases.
     */
    public static ActivityUvIndexInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_uv_index_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUvIndexInfoBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        // All six lookups run before the root is cast, so a missing view is reported even when the
        // root has the wrong type.
        missingId: {
            id = R.id.confirm_button;
            AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dialog_view;
            ConstraintLayout dialogView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogView == null) {
                break missingId;
            }

            id = R.id.holder_detail;
            CardView holderDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (holderDetail == null) {
                break missingId;
            }

            id = R.id.main_iv_index_close_btn;
            AppCompatImageView mainIvIndexCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainIvIndexCloseBtn == null) {
                break missingId;
            }

            id = R.id.tl_content;
            TableLayout tlContent = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The cast requires the view with id tv_title to be a MarqueeText; a plain TextView
            // with that id would throw ClassCastException here.
            MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            LinearLayout viewOutside = (LinearLayout) rootView;

            // Every local is non-null at this point, so each public field of the new binding is
            // non-null.
            return new ActivityUvIndexInfoBinding((LinearLayout) rootView, confirmButton, dialogView, 
                    holderDetail,mainIvIndexCloseBtn, tlContent, tvTitle, viewOutside);
        }
        // Turns the numeric id into a readable name of the form package:id/confirm_button for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
