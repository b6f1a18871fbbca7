/*
 * Binds the activity_location layout to typed references for its root ConstraintLayout and six
 * required children: two CardViews, two LottieAnimationViews, a text view and an image view.
 * Callers either inflate the layout, which then passes the new tree to bind, or hand an existing
 * tree straight to bind. bind resolves every child before the constructor runs, so a finished
 * instance never holds a missing view. A tree lacking any child fails with an exception rather
 * than producing a partial binding.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;

public final class ActivityLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView allowLocationBtn;

    @NonNull
    public final CardView goSearchBtn;

    @NonNull
    public final LottieAnimationView locatingAnimView;

    @NonNull
    public final LottieAnimationView locatingSuccessAnimView;

    @NonNull
    public final AppCompatTextView locationTipsTv;

    @NonNull
    public final AppCompatImageView requestLocationIv;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check there.
     */
    private ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView allowLocationBtn,
            @NonNull CardView goSearchBtn, @NonNull LottieAnimationView locatingAnimView,
            @NonNull LottieAnimationView locatingSuccessAnimView,
            @NonNull AppCompatTextView locationTipsTv, @NonNull AppCompatImageView requestLocationIv) {
        this.rootView = rootView;
        this.allowLocationBtn = allowLocationBtn;
        this.goSearchBtn = goSearchBtn;
        this.locatingAnimView = locatingAnimView;
        this.locatingSuccessAnimView = locatingSuccessAnimView;
        this.locationTipsTv = locationTipsTv;
        this.requestLocationIv = requestLocationIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attachToRoot false, so the result is the layout's own root and not
        // the parent. A non-null parent still lets the inflater build layout params that suit that
        // container.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is overwritten before each lookup, so on a break it still names the view that was
            // not found. For example, if allow_location_btn exists but go_search_btn does not, id
            // holds R.id.go_search_btn when control leaves the block.
            id = R.id.allow_location_btn;
            CardView allowLocationBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (allowLocationBtn == null) {
                break missingId;
            }

            id = R.id.go_search_btn;
            CardView goSearchBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (goSearchBtn == null) {
                break missingId;
            }

            id = R.id.locating_anim_view;
            LottieAnimationView locatingAnimView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (locatingAnimView == null) {
                break missingId;
            }

            id = R.id.locating_success_anim_view;
            LottieAnimationView locatingSuccessAnimView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (locatingSuccessAnimView == null) {
                break missingId;
            }

            id = R.id.location_tips_tv;
            AppCompatTextView locationTipsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (locationTipsTv == null) {
                break missingId;
            }

            id = R.id.request_location_iv;
            AppCompatImageView requestLocationIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (requestLocationIv == null) {
                break missingId;
            }

            // This cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all six children were found.
            return new ActivityLocationBinding((ConstraintLayout) rootView, allowLocationBtn, goSearchBtn,
                    locatingAnimView, locatingSuccessAnimView, locationTipsTv, requestLocationIv);
        }
        // Reached only by a break. getResourceName returns the package:type/entry form, so the
        // message ends in, for example, id/go_search_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
