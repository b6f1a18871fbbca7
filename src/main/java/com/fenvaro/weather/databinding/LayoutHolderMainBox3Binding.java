/*
 * Binds layout_holder_main_box_3, whose ConstraintLayout root holds a BoxViewSun under box_1 and a
 * BoxViewMoon under box_2. The inflate overloads create the tree and pass it to bind; bind finds
 * both children by id, and the private constructor stores them with the root.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.main_box.BoxViewMoon;
import com.fenvaro.weather.ui.main_box.BoxViewSun;

public final class LayoutHolderMainBox3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxViewSun box1;

  @NonNull
  public final BoxViewMoon box2;

  private LayoutHolderMainBox3Binding(@NonNull ConstraintLayout rootView,
      @NonNull BoxViewSun box1, @NonNull BoxViewMoon box2) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderMainBox3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderMainBox3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_holder_main_box_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderMainBox3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_1;
      // Searches below rootView for box_1; a missing view leaves the block, and a view of another
      // class fails the implicit cast.
      BoxViewSun box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_2;
      BoxViewMoon box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      return new LayoutHolderMainBox3Binding((ConstraintLayout) rootView, box1, box2);
    }
    // Example: if box_1 is absent, box_2 is never looked up and the exception names only box_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
