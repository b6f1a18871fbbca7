/*
 * Binds the daily-forecast screen layout R.layout.activity_daliy: bind makes twelve id lookups,
 * one of them an included title layout that it wraps in its own LayoutPagerDailyTitleBinding, and
 * passes the results to the private constructor. Both inflate overloads funnel into bind, so the
 * binding exists only when every required view was found. Otherwise the first missing id, in
 * alphabetical order of id name, is reported in a NullPointerException.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDaliyBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppBarLayout dailyAppBar;

   @NonNull
   public final ConstraintLayout dailyBarContent;

   /**
    * Declared as plain View, so whatever class the layout uses for this id is accepted without a
    * cast; the same holds for dailyRvItemBg and dailyTestCursor.
    */
   @NonNull
   public final View dailyDetailDivider;

   @NonNull
   public final ProgressBar dailyLoadingBar;

   @NonNull
   public final AppCompatTextView dailyMaxTempTv;

   @NonNull
   public final AppCompatTextView dailyMinTempTv;

   @NonNull
   public final ViewPager2 dailyPager;

   /**
    * Typed as the project's TabRecyclerView; the layout must declare daily_rv with that class or a
    * subclass, or bind throws ClassCastException.
    */
   @NonNull
   public final TabRecyclerView dailyRv;

   @NonNull
   public final View dailyRvItemBg;

   @NonNull
   public final View dailyTestCursor;

   @NonNull
   public final FrameLayout layoutBanner;

   /**
    * Holds a nested binding object built from the view found under title_view, not the View
    * itself.
    */
   @NonNull
   public final LayoutPagerDailyTitleBinding titleView;

   private ActivityDaliyBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppBarLayout dailyAppBar,
                                @NonNull ConstraintLayout dailyBarContent,
                                @NonNull View dailyDetailDivider,
                                @NonNull ProgressBar dailyLoadingBar,
                                @NonNull AppCompatTextView dailyMaxTempTv,
                                @NonNull AppCompatTextView dailyMinTempTv,
                                @NonNull ViewPager2 dailyPager, @NonNull TabRecyclerView dailyRv,
                                @NonNull View dailyRvItemBg, @NonNull View dailyTestCursor,
                                @NonNull FrameLayout layoutBanner,
                                @NonNull LayoutPagerDailyTitleBinding titleView) {
      this.rootView = rootView;
      this.dailyAppBar = dailyAppBar;
      this.dailyBarContent = dailyBarContent;
      this.dailyDetailDivider = dailyDetailDivider;
      this.dailyLoadingBar = dailyLoadingBar;
      this.dailyMaxTempTv = dailyMaxTempTv;
      this.dailyMinTempTv = dailyMinTempTv;
      this.dailyPager = dailyPager;
      this.dailyRv = dailyRv;
      this.dailyRvItemBg = dailyRvItemBg;
      this.dailyTestCursor = dailyTestCursor;
      this.layoutBanner = layoutBanner;
      this.titleView = titleView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDaliyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityDaliyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, then attaches only on request, so bind always sees the
      // layout's own root as rootView.
      View root = inflater.inflate(R.layout.activity_daliy, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityDaliyBinding bind(@NonNull View rootView) {
      // Looks up each required child; the first missing one is reported by its resource name.
      int id;
      missingId: {
         id = R.id.daily_app_bar;
         AppBarLayout dailyAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
         if (dailyAppBar == null) {
            break missingId;
         }

         id = R.id.daily_bar_content;
         ConstraintLayout dailyBarContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (dailyBarContent == null) {
            break missingId;
         }

         id = R.id.daily_detail_divider;
         // There is no cast and no type requirement here; only the presence of this divider view
         // is checked.
         View dailyDetailDivider = ViewBindings.findChildViewById(rootView, id);
         if (dailyDetailDivider == null) {
            break missingId;
         }

         id = R.id.daily_loading_bar;
         ProgressBar dailyLoadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (dailyLoadingBar == null) {
            break missingId;
         }

         id = R.id.daily_max_temp_tv;
         AppCompatTextView dailyMaxTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (dailyMaxTempTv == null) {
            break missingId;
         }

         id = R.id.daily_min_temp_tv;
         AppCompatTextView dailyMinTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (dailyMinTempTv == null) {
            break missingId;
         }

         id = R.id.daily_pager;
         ViewPager2 dailyPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
         if (dailyPager == null) {
            break missingId;
         }

         id = R.id.daily_rv;
         // A view with this id but of another class fails with ClassCastException instead of
         // reaching the missing-id path.
         TabRecyclerView dailyRv = (TabRecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (dailyRv == null) {
            break missingId;
         }

         id = R.id.daily_rv_item_bg;
         View dailyRvItemBg = ViewBindings.findChildViewById(rootView, id);
         if (dailyRvItemBg == null) {
            break missingId;
         }

         id = R.id.daily_test_cursor;
         View dailyTestCursor = ViewBindings.findChildViewById(rootView, id);
         if (dailyTestCursor == null) {
            break missingId;
         }

         id = R.id.layout_banner;
         FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (layoutBanner == null) {
            break missingId;
         }

         // title_view is looked up as a plain View first, so its absence is reported by this
         // method like any other missing id.
         id = R.id.title_view;
         View titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }
         // The included layout is bound only after its root is found; any exception thrown inside
         // that nested bind propagates from here unchanged, since nothing catches it.
         LayoutPagerDailyTitleBinding binding_titleView = LayoutPagerDailyTitleBinding.bind(titleView);

         // The argument order must match the constructor's parameter order; several share a type
         // (View, AppCompatTextView), so a swap would compile and silently bind the wrong views.
         return new ActivityDaliyBinding((ConstraintLayout) rootView, dailyAppBar, dailyBarContent,
                 dailyDetailDivider, dailyLoadingBar, dailyMaxTempTv, dailyMinTempTv, dailyPager,
                 dailyRv, dailyRvItemBg, dailyTestCursor, layoutBanner, binding_titleView);
      }
      // id holds whichever lookup failed. For example, it is R.id.daily_pager if the pager is
      // absent but the six ids before it were found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
