/*
 * Binds the activity_radar layout to its ConstraintLayout root and four required children: a
 * banner FrameLayout, a WebView, and two LinearLayouts named for progress and update failure.
 * inflate creates the tree and hands it to bind, or bind wraps an existing tree directly. bind
 * reuses the root as activityRoot, resolves the four children in a fixed order, and throws on the
 * first one missing. As a result, a constructed instance has no null fields.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class ActivityRadarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the private root; both names reach the identical ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout activityRoot;

    @NonNull
    public final FrameLayout layoutBanner;

    @NonNull
    public final LinearLayout progressCircular;

    @NonNull
    public final WebView viewMapWeb;

    @NonNull
    public final LinearLayout viewUpdateFailed;

    private ActivityRadarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activityRoot,
            @NonNull FrameLayout layoutBanner, @NonNull LinearLayout progressCircular,
            @NonNull WebView viewMapWeb, @NonNull LinearLayout viewUpdateFailed) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.layoutBanner = layoutBanner;
        this.progressCircular = progressCircular;
        this.viewMapWeb = viewMapWeb;
        this.viewUpdateFailed = viewUpdateFailed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that bind gets this layout's root, not the parent.
        // When attachToParent is true, the parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRadarBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // A root of any other class throws ClassCastException here, before any child is
            // checked.
            ConstraintLayout activityRoot = (ConstraintLayout) rootView;

            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            LinearLayout progressCircular = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.view_map_web;
            // A child with this ID that is not a WebView throws ClassCastException instead of
            // producing the missing-view message.
            WebView viewMapWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (viewMapWeb == null) {
                break missingId;
            }

            id = R.id.view_update_failed;
            LinearLayout viewUpdateFailed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUpdateFailed == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, so every argument is non-null.
            return new ActivityRadarBinding((ConstraintLayout) rootView, activityRoot, layoutBanner, progressCircular,
                    viewMapWeb, viewUpdateFailed);
        }
        // id still holds the last ID tried. For example, with layout_banner and progress_circular
        // present but view_map_web absent, the message ends in id/view_map_web.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
