/*
 * Binds the main title bar layout, a ConstraintLayout root holding a menu anchor button, a menu
 * button and a manage button. inflate builds R.layout.layout_main_title and calls bind, which
 * looks up the three children in order. bind either returns a binding or throws a
 * NullPointerException naming the first missing ID. The root is also exposed as the public
 * layoutViewTitle field, the same object getRoot returns.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutMainTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layoutViewTitle;

  @NonNull
  public final AppCompatImageButton mainMenuAnchor;

  @NonNull
  public final AppCompatImageView mainMenuBtn;

  @NonNull
  public final AppCompatImageView manageBtn;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutMainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutViewTitle, @NonNull AppCompatImageButton mainMenuAnchor,
      @NonNull AppCompatImageView mainMenuBtn, @NonNull AppCompatImageView manageBtn) {
    this.rootView = rootView;
    this.layoutViewTitle = layoutViewTitle;
    this.mainMenuAnchor = mainMenuAnchor;
    this.mainMenuBtn = mainMenuBtn;
    this.manageBtn = manageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This runs before any ID is assigned, so a root of the wrong type fails here with
      // ClassCastException before any lookup. The field needs no lookup because it is the root.
      ConstraintLayout layoutViewTitle = (ConstraintLayout) rootView;

      id = R.id.main_menu_anchor;
      // Cast to AppCompatImageButton while the other two buttons are AppCompatImageView, so the
      // view under this ID must be an AppCompatImageButton or a subclass.
      AppCompatImageButton mainMenuAnchor =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuAnchor == null) {
        break missingId;
      }

      id = R.id.main_menu_btn;
      AppCompatImageView mainMenuBtn =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBtn == null) {
        break missingId;
      }

      id = R.id.manage_btn;
      AppCompatImageView manageBtn =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (manageBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutViewTitle, through the cast
      // above and this one.
      return new LayoutMainTitleBinding((ConstraintLayout) rootView, layoutViewTitle, mainMenuAnchor,
          mainMenuBtn, manageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
