/*
 * Wraps R.layout.smart_comprehensive_list_item_tips, whose only bound view is its LinearLayout
 * root, which inflate builds and bind casts.
 */
package com.fenvaro.weather.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.smart.R;

/**
 * Holds the views of R.layout.smart_comprehensive_list_item_tips (LinearLayout root).
 */
public final class SmartComprehensiveListItemTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SmartComprehensiveListItemTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartComprehensiveListItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartComprehensiveListItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R is com.fenvaro.weather.smart.R, so this layout id comes from that package's resources. The
    // parent only resolves layout parameters.
    View root = inflater.inflate(R.layout.smart_comprehensive_list_item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartComprehensiveListItemTipsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this test keeps a binding with a null root from being
    // returned. It throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new SmartComprehensiveListItemTipsBinding((LinearLayout) rootView);
  }
}
