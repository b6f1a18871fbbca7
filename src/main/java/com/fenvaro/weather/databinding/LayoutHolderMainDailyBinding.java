/*
 * Binds the layout_holder_main_daily tree: a ConstraintLayout root holding a RecyclerView, a text
 * view used as a button, and a header made of a nested ConstraintLayout with an icon and a text
 * view. inflate builds the tree and passes it to bind, which resolves the five children by id and
 * exposes the root both through getRoot and as holderDailyLayout. All fields are final and set
 * once by the private constructor.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

public final class LayoutHolderMainDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout holderDailyLayout;

  @NonNull
  public final RecyclerView holderDailyRv;

  @NonNull
  public final AppCompatTextView holderDailyShow10DaysBtn;

  @NonNull
  public final AppCompatImageView holderHeaderForecastIcon;

  @NonNull
  public final ConstraintLayout holderHeaderForecastLayout;

  @NonNull
  public final AppCompatTextView holderHeaderForecastTv;

  private LayoutHolderMainDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderDailyLayout, @NonNull RecyclerView holderDailyRv,
      @NonNull AppCompatTextView holderDailyShow10DaysBtn,
      @NonNull AppCompatImageView holderHeaderForecastIcon,
      @NonNull ConstraintLayout holderHeaderForecastLayout,
      @NonNull AppCompatTextView holderHeaderForecastTv) {
    this.rootView = rootView;
    this.holderDailyLayout = holderDailyLayout;
    this.holderDailyRv = holderDailyRv;
    this.holderDailyShow10DaysBtn = holderDailyShow10DaysBtn;
    this.holderHeaderForecastIcon = holderHeaderForecastIcon;
    this.holderHeaderForecastLayout = holderHeaderForecastLayout;
    this.holderHeaderForecastTv = holderHeaderForecastTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderMainDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderMainDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_holder_main_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderMainDailyBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw; later lookups are skipped, so the
    // message names only the first missing view.
    missingId: {
      id = R.id.holder_daily_rv;
      RecyclerView holderDailyRv = ViewBindings.findChildViewById(rootView, id);
      if (holderDailyRv == null) {
        break missingId;
      }

      id = R.id.holder_daily_show10DaysBtn;
      AppCompatTextView holderDailyShow10DaysBtn = ViewBindings.findChildViewById(rootView, id);
      if (holderDailyShow10DaysBtn == null) {
        break missingId;
      }

      id = R.id.holder_header_forecast_icon;
      AppCompatImageView holderHeaderForecastIcon = ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderForecastIcon == null) {
        break missingId;
      }

      // Placed between lookups but independent of them: the root cannot be missing, though it must
      // be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout holderDailyLayout = (ConstraintLayout) rootView;

      id = R.id.holder_header_forecast_layout;
      // A nested ConstraintLayout separate from the root, so unlike holderDailyLayout it needs a
      // real lookup.
      ConstraintLayout holderHeaderForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderForecastLayout == null) {
        break missingId;
      }

      id = R.id.holder_header_forecast_tv;
      AppCompatTextView holderHeaderForecastTv = ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderForecastTv == null) {
        break missingId;
      }

      return new LayoutHolderMainDailyBinding((ConstraintLayout) rootView, holderDailyLayout,
          holderDailyRv, holderDailyShow10DaysBtn, holderHeaderForecastIcon,
          holderHeaderForecastLayout, holderHeaderForecastTv);
    }
    // Example: with holder_daily_show10DaysBtn absent, id holds that constant and the message ends
    // with a name of the form package:id/holder_daily_show10DaysBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
