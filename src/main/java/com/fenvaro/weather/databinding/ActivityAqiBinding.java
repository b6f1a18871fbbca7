/*
 * Wraps the activity_aqi layout, whose root is a single FrameLayout that also serves as the
 * container exposed as fragmentAqi. Unlike the other bindings, bind performs no child lookups, so
 * the only failures are a null root or a root that is not a FrameLayout.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.R;

public final class ActivityAqiBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout fragmentAqi;

   private ActivityAqiBinding(@NonNull FrameLayout rootView,
                              @NonNull FrameLayout fragmentAqi) {
      this.rootView = rootView;
      this.fragmentAqi = fragmentAqi;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityAqiBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityAqiBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_aqi, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityAqiBinding bind(@NonNull View rootView) {
      // The explicit null check produces an exception naming the parameter, since there is no
      // resource id to report here.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // fragmentAqi and rootView refer to the same view object, so getRoot() and fragmentAqi are
      // interchangeable.
      FrameLayout fragmentAqi = (FrameLayout) rootView;

      return new ActivityAqiBinding((FrameLayout) rootView, fragmentAqi);
   }
}
