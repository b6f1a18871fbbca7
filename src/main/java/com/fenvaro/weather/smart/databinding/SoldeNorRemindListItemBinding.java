/*
 * Binds one reminder list row under a FrameLayout root. The row has an action container, left and
 * right button text views, and content and title text views. bind finds the five children in a
 * fixed order and throws a NullPointerException naming the first absent ID; inflate creates the
 * row detached and binds it.
 */
package com.fenvaro.weather.smart.databinding;

import com.fenvaro.weather.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SoldeNorRemindListItemBinding implements ViewBinding {
    public final ConstraintLayout divActionList;
    public final AppCompatTextView tvBtnLeft;
    public final AppCompatTextView tvBtnRight;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvTitle;
    /**
     * The root here is a FrameLayout, so getRoot returns that type and bind casts the root to it.
     */
    private final FrameLayout rootView;

    private SoldeNorRemindListItemBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = frameLayout;
        this.divActionList = constraintLayout;
        this.tvBtnLeft = appCompatTextView;
        this.tvBtnRight = appCompatTextView2;
        this.tvContent = appCompatTextView3;
        this.tvTitle = appCompatTextView4;
    }

    /**
     * Lookups run through div_action_list, tv_btn_left, tv_btn_right, tv_content and tv_title. A
     * row missing both tv_content and tv_title therefore reports tv_content, because it is checked
     * first.
     */
    public static SoldeNorRemindListItemBinding bind(View view) {
        int i2 = R.id.div_action_list;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.div_action_list);
        if (constraintLayout != null) {
            i2 = R.id.tv_btn_left;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_btn_left);
            if (appCompatTextView != null) {
                i2 = R.id.tv_btn_right;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_btn_right);
                if (appCompatTextView2 != null) {
                    i2 = R.id.tv_content;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (appCompatTextView3 != null) {
                        i2 = R.id.tv_title;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (appCompatTextView4 != null) {
                            // A layout whose top element is not a FrameLayout fails here with
                            // ClassCastException.
                            return new SoldeNorRemindListItemBinding((FrameLayout) view, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; i2 still holds the ID that was being searched.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SoldeNorRemindListItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the row's root layout_ attributes are dropped; any sizing comes
        // from the container it is later added to.
        return inflate(layoutInflater, null, false);
    }

    public static SoldeNorRemindListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps bind's argument the row itself; when z is true, addView
        // attaches it to viewGroup as the last child.
        View inflate = layoutInflater.inflate(R.layout.solde_nor_remind_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
