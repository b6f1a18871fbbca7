/*
 * Binds the activity_manager layout to typed references for its ConstraintLayout root and the
 * controls beneath it. These include two image buttons, two temperature-unit text views, a search
 * area, an empty-state view, a swipe list, a progress bar and a nested title binding. inflate
 * creates the tree and hands it to bind, or bind wraps an existing tree. bind performs 13 ID
 * lookups in a fixed order, reuses the root itself as flContent, and throws on the first missing
 * ID. As a result, a constructed instance has every field set.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;
import com.fenvaro.weather.view.widget.swipe.SwipeRecyclerView;

public final class ActivityManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnLocation;

    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final AppCompatTextView buttonTempC;

    @NonNull
    public final AppCompatTextView buttonTempF;

    @NonNull
    public final View dividerSearch;

    /**
     * Refers to the same object as the private root, so flContent and getRoot() are
     * interchangeable.
     */
    @NonNull
    public final ConstraintLayout flContent;

    @NonNull
    public final FrameLayout layoutBanner;

    @NonNull
    public final ConstraintLayout layoutViewSearch;

    @NonNull
    public final EmptyCityTipsView locationEmptyView;

    @NonNull
    public final SwipeRecyclerView locationRecycler;

    @NonNull
    public final ProgressBar pbLocating;

    /**
     * Wraps the title_view subtree in its own binding, so its children are reached through this
     * object's fields.
     */
    @NonNull
    public final LayoutPagerTitleBinding titleView;

    @NonNull
    public final AppCompatTextView viewSearchTv;

    @NonNull
    public final LinearLayout viewTempUnit;

    /**
     * Private; instances come only from bind, which supplies the title binding in place of the raw
     * title view.
     */
    private ActivityManagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnLocation,
            @NonNull AppCompatImageView btnSearch, @NonNull AppCompatTextView buttonTempC,
            @NonNull AppCompatTextView buttonTempF, @NonNull View dividerSearch,
            @NonNull ConstraintLayout flContent, @NonNull FrameLayout layoutBanner,
            @NonNull ConstraintLayout layoutViewSearch, @NonNull EmptyCityTipsView locationEmptyView,
            @NonNull SwipeRecyclerView locationRecycler, @NonNull ProgressBar pbLocating,
            @NonNull LayoutPagerTitleBinding titleView, @NonNull AppCompatTextView viewSearchTv,
            @NonNull LinearLayout viewTempUnit) {
        this.rootView = rootView;
        this.btnLocation = btnLocation;
        this.btnSearch = btnSearch;
        this.buttonTempC = buttonTempC;
        this.buttonTempF = buttonTempF;
        this.dividerSearch = dividerSearch;
        this.flContent = flContent;
        this.layoutBanner = layoutBanner;
        this.layoutViewSearch = layoutViewSearch;
        this.locationEmptyView = locationEmptyView;
        this.locationRecycler = locationRecycler;
        this.pbLocating = pbLocating;
        this.titleView = titleView;
        this.viewSearchTv = viewSearchTv;
        this.viewTempUnit = viewTempUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller must add getRoot() to the view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned root is this layout's own and bind's root
        // cast holds. The parent, if present, still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_manager, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManagerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it names the first child that was
            // missing, in the order these checks run.
            id = R.id.btn_location;
            AppCompatImageView btnLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btn_search;
            AppCompatImageView btnSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.button_temp_c;
            AppCompatTextView buttonTempC = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTempC == null) {
                break missingId;
            }

            id = R.id.button_temp_f;
            AppCompatTextView buttonTempF = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTempF == null) {
                break missingId;
            }

            id = R.id.divider_search;
            // Stored as a plain View with no cast, so any view class carrying this ID is accepted.
            View dividerSearch = ViewBindings.findChildViewById(rootView, id);
            if (dividerSearch == null) {
                break missingId;
            }

            // The root itself is used rather than a child found by ID. A root that is not a
            // ConstraintLayout throws ClassCastException here, before layout_banner is even
            // checked.
            ConstraintLayout flContent = (ConstraintLayout) rootView;

            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.layout_view_search;
            ConstraintLayout layoutViewSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutViewSearch == null) {
                break missingId;
            }

            id = R.id.location_empty_view;
            EmptyCityTipsView locationEmptyView = (EmptyCityTipsView) ViewBindings.findChildViewById(rootView, id);
            if (locationEmptyView == null) {
                break missingId;
            }

            id = R.id.location_recycler;
            SwipeRecyclerView locationRecycler = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (locationRecycler == null) {
                break missingId;
            }

            id = R.id.pb_locating;
            ProgressBar pbLocating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbLocating == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Called as soon as title_view is found, before view_search_tv and view_temp_unit are
            // checked. The nested bind therefore runs even if one of those later lookups fails.
            LayoutPagerTitleBinding titleViewBinding = LayoutPagerTitleBinding.bind(titleView);

            id = R.id.view_search_tv;
            AppCompatTextView viewSearchTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewSearchTv == null) {
                break missingId;
            }

            id = R.id.view_temp_unit;
            LinearLayout viewTempUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewTempUnit == null) {
                break missingId;
            }

            // Reached only when all 13 lookups succeeded, so every constructor argument is
            // non-null.
            return new ActivityManagerBinding((ConstraintLayout) rootView, btnLocation, btnSearch, buttonTempC,
                    buttonTempF, dividerSearch, flContent, layoutBanner, layoutViewSearch, locationEmptyView,
                    locationRecycler, pbLocating, titleViewBinding, viewSearchTv, viewTempUnit);
        }
        // For example, if every child through pb_locating exists but title_view does not, id still
        // holds R.id.title_view, and the message ends with id/title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
