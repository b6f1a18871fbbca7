/*
 * Binds the health screen layout R.layout.activity_health to typed fields: bind resolves seven
 * required children under a ConstraintLayout root, among them a header layout, a loading bar and a
 * RecyclerView, and passes them to the private constructor. Both inflate overloads end in bind, so
 * a binding is returned only when every child was found; otherwise bind throws a
 * NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

public final class ActivityHealthBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView healthDailyDescTv;

   /**
    * A plain View, so the layout may use any class for health_divider_view; only its presence is
    * checked.
    */
   @NonNull
   public final View healthDividerView;

   @NonNull
   public final ConstraintLayout healthHeaderView;

   @NonNull
   public final ProgressBar healthLoadingPb;

   @NonNull
   public final AppCompatTextView healthLocationTv;

   @NonNull
   public final RecyclerView healthRv;

   @NonNull
   public final FrameLayout layoutBanner;

   /**
    * Private so that instances come only from bind, which guarantees all seven child references
    * are non-null.
    */
   private ActivityHealthBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView healthDailyDescTv,
                                 @NonNull View healthDividerView,
                                 @NonNull ConstraintLayout healthHeaderView,
                                 @NonNull ProgressBar healthLoadingPb,
                                 @NonNull AppCompatTextView healthLocationTv,
                                 @NonNull RecyclerView healthRv,
                                 @NonNull FrameLayout layoutBanner) {
      this.rootView = rootView;
      this.healthDailyDescTv = healthDailyDescTv;
      this.healthDividerView = healthDividerView;
      this.healthHeaderView = healthHeaderView;
      this.healthLoadingPb = healthLoadingPb;
      this.healthLocationTv = healthLocationTv;
      this.healthRv = healthRv;
      this.layoutBanner = layoutBanner;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
      // parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so that the returned view is the layout root and not the
      // parent; bind relies on receiving that root.
      View root = inflater.inflate(R.layout.activity_health, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityHealthBinding bind(@NonNull View rootView) {
      // Looks up each required child; the first missing one is reported by its resource name.
      int id;
      missingId: {
         // Each step sets id before searching, so the error path below can name whichever lookup
         // failed. For example, a missing health_loading_pb means the three ids before it were
         // found.
         id = R.id.health_daily_desc_tv;
         AppCompatTextView healthDailyDescTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (healthDailyDescTv == null) {
            break missingId;
         }

         id = R.id.health_divider_view;
         View healthDividerView = ViewBindings.findChildViewById(rootView, id);
         if (healthDividerView == null) {
            break missingId;
         }

         id = R.id.health_header_view;
         // health_header_view must be a ConstraintLayout; a view with that id of another class
         // throws ClassCastException, not the missing-view error.
         ConstraintLayout healthHeaderView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (healthHeaderView == null) {
            break missingId;
         }

         id = R.id.health_loading_pb;
         ProgressBar healthLoadingPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (healthLoadingPb == null) {
            break missingId;
         }

         id = R.id.health_location_tv;
         AppCompatTextView healthLocationTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (healthLocationTv == null) {
            break missingId;
         }

         id = R.id.health_rv;
         RecyclerView healthRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (healthRv == null) {
            break missingId;
         }

         // Searched only under this screen's root, so the layout_banner id shared with other
         // screens' layouts cannot pick up a view from elsewhere.
         id = R.id.layout_banner;
         FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (layoutBanner == null) {
            break missingId;
         }

         return new ActivityHealthBinding((ConstraintLayout) rootView, healthDailyDescTv,
                 healthDividerView, healthHeaderView, healthLoadingPb, healthLocationTv, healthRv,
                 layoutBanner);
      }
      // getResourceName expands id into its full package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
