/*
 * Binds the common title bar layout. inflate turns the layout resource into views and hands the
 * root to bind, which looks up the back icon and the title text by id and wraps them together with
 * the root. Callers reach the two views through the public fields and place getRoot() on screen. A
 * layout that lacks either id makes bind throw instead of returning a partial binding.
 */
package com.quavitia.lib_kotlin_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitia.lib_kotlin_common.R;

/**
 * Holds the views of R.layout.base_layout_common_title_bar (LinearLayout root).
 */
public final class BaseLayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so a binding can only come from bind, after both child views were found.
   */
  private BaseLayoutCommonTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; with false the root is not
    // added here, and the step below adds it only when asked.
    View root = inflater.inflate(R.layout.base_layout_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Labelled block: each lookup that returns null jumps past the constructor call with id still
    // holding the failed id. For example, a layout with iv_back but no tv_title leaves id =
    // R.id.tv_title.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new BaseLayoutCommonTitleBarBinding((LinearLayout) rootView, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
