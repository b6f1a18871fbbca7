/*
 * Gives the current-weather screen typed access to its layout: inflate builds
 * R.layout.activity_current, and bind walks the tree once, resolving sixteen required children
 * under a ConstraintLayout root and handing them to the private constructor. Callers then read the
 * public final fields instead of calling findViewById. The instance holds only references to views
 * owned by the tree, and any missing child aborts construction with an exception naming the absent
 * id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

public final class ActivityCurrentBinding implements ViewBinding {
    /**
     * The inflated root is kept private and exposed only through getRoot(), which ViewBinding
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView currentAqiTv;

    @NonNull
    public final AppCompatTextView currentDailyMaxTempTv;

    @NonNull
    public final AppCompatTextView currentDailyMinTempTv;

    @NonNull
    public final AppCompatTextView currentDateTv;

    @NonNull
    public final AppCompatTextView currentDescTv;

    @NonNull
    public final AppCompatImageView currentDetailExpandBtn;

    @NonNull
    public final ConstraintLayout currentDetailLayout;

    @NonNull
    public final RecyclerView currentDetailRv;

    @NonNull
    public final AppCompatTextView currentDetailTitle;

    @NonNull
    public final AppCompatImageView currentIconIv;

    @NonNull
    public final AppCompatTextView currentRainProbTv;

    @NonNull
    public final AppCompatTextView currentTempTv;

    @NonNull
    public final AppCompatTextView currentToHealthBtn;

    @NonNull
    public final AppCompatTextView currentWeekTv;

    @NonNull
    public final FrameLayout layoutBanner;

    /**
     * Typed as the project's own NestedScrollLayout, so the view declared under
     * weather_current_scroll must be that class or a subclass, otherwise bind throws
     * ClassCastException.
     */
    @NonNull
    public final NestedScrollLayout weatherCurrentScroll;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so none of the stored
     * references is null.
     */
    private ActivityCurrentBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView currentAqiTv,
                                   @NonNull AppCompatTextView currentDailyMaxTempTv,
                                   @NonNull AppCompatTextView currentDailyMinTempTv,
                                   @NonNull AppCompatTextView currentDateTv,
                                   @NonNull AppCompatTextView currentDescTv,
                                   @NonNull AppCompatImageView currentDetailExpandBtn,
                                   @NonNull ConstraintLayout currentDetailLayout,
                                   @NonNull RecyclerView currentDetailRv,
                                   @NonNull AppCompatTextView currentDetailTitle,
                                   @NonNull AppCompatImageView currentIconIv,
                                   @NonNull AppCompatTextView currentRainProbTv,
                                   @NonNull AppCompatTextView currentTempTv,
                                   @NonNull AppCompatTextView currentToHealthBtn,
                                   @NonNull AppCompatTextView currentWeekTv,
                                   @NonNull FrameLayout layoutBanner,
                                   @NonNull NestedScrollLayout weatherCurrentScroll) {
        this.rootView = rootView;
        this.currentAqiTv = currentAqiTv;
        this.currentDailyMaxTempTv = currentDailyMaxTempTv;
        this.currentDailyMinTempTv = currentDailyMinTempTv;
        this.currentDateTv = currentDateTv;
        this.currentDescTv = currentDescTv;
        this.currentDetailExpandBtn = currentDetailExpandBtn;
        this.currentDetailLayout = currentDetailLayout;
        this.currentDetailRv = currentDetailRv;
        this.currentDetailTitle = currentDetailTitle;
        this.currentIconIv = currentIconIv;
        this.currentRainProbTv = currentRainProbTv;
        this.currentTempTv = currentTempTv;
        this.currentToHealthBtn = currentToHealthBtn;
        this.currentWeekTv = currentWeekTv;
        this.layoutBanner = layoutBanner;
        this.weatherCurrentScroll = weatherCurrentScroll;
    }

    /**
     * Returns the same root instance that was passed to the constructor, on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, which leaves the caller to place
        // the returned root, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given; the parent only supplies layout
        // params, and attachment happens separately below.
        View root = inflater.inflate(R.layout.activity_current, parent, false);
        if (attachToParent) {
            // Adds the root to a parent, which must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing carries the id.
            id = R.id.current_aqi_tv;
            // The cast is not checked against the id: if a view with this id exists but is not an
            // AppCompatTextView, a ClassCastException is thrown rather than the missing-view
            // error.
            AppCompatTextView currentAqiTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentAqiTv == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id name, so if both current_daily_max_temp_tv
            // and current_week_tv are absent, the error names current_daily_max_temp_tv, the first
            // one tried.
            id = R.id.current_daily_max_temp_tv;
            AppCompatTextView currentDailyMaxTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDailyMaxTempTv == null) {
                break missingId;
            }

            id = R.id.current_daily_min_temp_tv;
            AppCompatTextView currentDailyMinTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDailyMinTempTv == null) {
                break missingId;
            }

            id = R.id.current_date_tv;
            AppCompatTextView currentDateTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDateTv == null) {
                break missingId;
            }

            id = R.id.current_desc_tv;
            AppCompatTextView currentDescTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDescTv == null) {
                break missingId;
            }

            // current_detail_expand_btn and current_icon_iv are cast to AppCompatImageView, the
            // only image views among the lookups.
            id = R.id.current_detail_expand_btn;
            AppCompatImageView currentDetailExpandBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (currentDetailExpandBtn == null) {
                break missingId;
            }

            id = R.id.current_detail_layout;
            ConstraintLayout currentDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (currentDetailLayout == null) {
                break missingId;
            }

            // bind only finds this RecyclerView; it sets no adapter or layout manager on it.
            id = R.id.current_detail_rv;
            RecyclerView currentDetailRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (currentDetailRv == null) {
                break missingId;
            }

            id = R.id.current_detail_title;
            AppCompatTextView currentDetailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDetailTitle == null) {
                break missingId;
            }

            id = R.id.current_icon_iv;
            AppCompatImageView currentIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (currentIconIv == null) {
                break missingId;
            }

            id = R.id.current_rain_prob_tv;
            AppCompatTextView currentRainProbTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentRainProbTv == null) {
                break missingId;
            }

            id = R.id.current_temp_tv;
            AppCompatTextView currentTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentTempTv == null) {
                break missingId;
            }

            id = R.id.current_to_health_btn;
            AppCompatTextView currentToHealthBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentToHealthBtn == null) {
                break missingId;
            }

            id = R.id.current_week_tv;
            AppCompatTextView currentWeekTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentWeekTv == null) {
                break missingId;
            }

            // layout_banner is an id name also used by the other screens' layouts; the search is
            // confined to this root, so the match comes from this screen only.
            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the constructor call below means all sixteen
            // children were found.
            id = R.id.weather_current_scroll;
            NestedScrollLayout weatherCurrentScroll = (NestedScrollLayout) ViewBindings.findChildViewById(rootView, id);
            if (weatherCurrentScroll == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a layout whose root is another class fails
            // here even though every child was found.
            return new ActivityCurrentBinding((ConstraintLayout) rootView, currentAqiTv,
                    currentDailyMaxTempTv, currentDailyMinTempTv, currentDateTv, currentDescTv,
                    currentDetailExpandBtn, currentDetailLayout, currentDetailRv, currentDetailTitle,
                    currentIconIv, currentRainProbTv, currentTempTv, currentToHealthBtn,
                    currentWeekTv, layoutBanner, weatherCurrentScroll);
        }
        // id still holds the value assigned just before the failed lookup, so getResourceName
        // turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used for the missing view, so callers that catch other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
