/*
 * Binds the activity_notification_widget layout to its ConstraintLayout root and two FrameLayout
 * children, one for a fragment and one for a banner. inflate builds the tree and passes it to
 * bind, which reuses the root as activityRoot and looks up the two children in order. If either
 * child is missing, bind throws instead of returning a binding.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class ActivityNotificationWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same instance as the private root returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout activityRoot;

    @NonNull
    public final FrameLayout fragmentLayout;

    @NonNull
    public final FrameLayout layoutBanner;

    private ActivityNotificationWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityRoot, @NonNull FrameLayout fragmentLayout,
            @NonNull FrameLayout layoutBanner) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.fragmentLayout = fragmentLayout;
        this.layoutBanner = layoutBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the layout's own root. Attachment to
        // parent happens by hand only when requested, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_notification_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationWidgetBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even if both children exist.
            ConstraintLayout activityRoot = (ConstraintLayout) rootView;

            id = R.id.fragment_layout;
            FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root appears twice in the call, once as
            // the private root and once as activityRoot.
            return new ActivityNotificationWidgetBinding((ConstraintLayout) rootView, activityRoot, fragmentLayout,
                    layoutBanner);
        }
        // Only the first missing ID is named. If fragment_layout and layout_banner are both
        // absent, the message names fragment_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
