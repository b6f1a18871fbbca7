/*
 * Binds a layout whose LinearLayout root, exposed as holderAqi, contains an AqiDetailHolder and an
 * included section with its own binding class. inflate builds the tree and passes the root to
 * bind. bind finds the detail holder, then finds the included section's view and binds it through
 * LayoutMainHolderTitleBinding.bind, so that class's own checks run as part of this one.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.air.ui.AqiDetailHolder;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderAqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind stores the cast root itself.
   */
  @NonNull
  public final LinearLayout holderAqi;

  @NonNull
  public final AqiDetailHolder holderAqiDetail;

  /**
   * A nested binding instead of a plain view, giving typed access to the views inside the included
   * section.
   */
  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderAqiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderAqi, @NonNull AqiDetailHolder holderAqiDetail,
      @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.holderAqi = holderAqi;
    this.holderAqiDetail = holderAqiDetail;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root is returned instead of the parent; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_main_holder_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderAqiBinding bind(@NonNull View rootView) {
    LinearLayout holderAqi = (LinearLayout) rootView;

    // Searched below the root; a view with this id of another class throws ClassCastException from
    // the cast.
    AqiDetailHolder holderAqiDetail = (AqiDetailHolder) ViewBindings.findChildViewById(rootView, R.id.holder_aqi_detail);
    if (holderAqiDetail == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.holder_aqi_detail)));
    }

    // Only the included section's root view is looked up here, as a plain View; it is checked for
    // null before the nested bind, which would otherwise receive null.
    View titleViewView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleViewView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_view)));
    }
    // Any exception thrown while binding the included section propagates out of this bind
    // unchanged.
    LayoutMainHolderTitleBinding titleView = LayoutMainHolderTitleBinding.bind(titleViewView);

    return new LayoutMainHolderAqiBinding((LinearLayout) rootView, holderAqi, holderAqiDetail,
        titleView);
  }
}
