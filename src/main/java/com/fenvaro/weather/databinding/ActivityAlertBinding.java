/*
 * Binds the alert screen layout to typed fields: inflate builds the view tree from
 * R.layout.activity_alert, and bind finds the list and banner children under it, failing fast when
 * either is absent. Both inflate overloads end in bind, so a binding exists only once every
 * required child has been found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

public final class ActivityAlertBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView alertRv;

   @NonNull
   public final FrameLayout layoutBanner;

   private ActivityAlertBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RecyclerView alertRv, @NonNull FrameLayout layoutBanner) {
      this.rootView = rootView;
      this.alertRv = alertRv;
      this.layoutBanner = layoutBanner;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates detached and attaches by hand afterwards, so bind receives the layout
      // root; with attachToParent true the parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.activity_alert, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityAlertBinding bind(@NonNull View rootView) {
      // Looks up each required child; the first missing one is reported by its resource name.
      int id;
      // The labelled block lets each failed lookup jump straight to the error path, with id still
      // holding the identifier that was not found.
      missingId: {
         id = R.id.alert_rv;
         RecyclerView alertRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (alertRv == null) {
            break missingId;
         }

         id = R.id.layout_banner;
         FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (layoutBanner == null) {
            break missingId;
         }

         // The layout root must be a ConstraintLayout; any other root class fails here with a
         // ClassCastException.
         return new ActivityAlertBinding((ConstraintLayout) rootView, alertRv, layoutBanner);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
