/*
 * Binds the hourly detail header layout, a ConstraintLayout root containing a description text, an
 * icon and a temperature text. inflate builds the tree and hands it to bind, which fetches the
 * three children in declaration order and returns an instance holding them plus the root. The root
 * is exposed twice, as the private rootView returned by getRoot and as the public
 * detailHeaderLayout field, and both refer to the same object.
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

import com.fenvaro.weather.R;

public final class LayoutHourlyDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView detailHeaderDescTv;

  @NonNull
  public final AppCompatImageView detailHeaderIconIv;

  @NonNull
  public final ConstraintLayout detailHeaderLayout;

  @NonNull
  public final AppCompatTextView detailHeaderTempTv;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHourlyDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView detailHeaderDescTv,
      @NonNull AppCompatImageView detailHeaderIconIv,
      @NonNull ConstraintLayout detailHeaderLayout, @NonNull AppCompatTextView detailHeaderTempTv) {
    this.rootView = rootView;
    this.detailHeaderDescTv = detailHeaderDescTv;
    this.detailHeaderIconIv = detailHeaderIconIv;
    this.detailHeaderLayout = detailHeaderLayout;
    this.detailHeaderTempTv = detailHeaderTempTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourlyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourlyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a real parent with attachToParent false lets the root's layout_ attributes resolve
    // against it. The manual addView follows, so a null parent with attachToParent true fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_hourly_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourlyDetailHeaderBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the code after the labelled block can name the absent
    // view. The label missingId and the String missingId below live in separate namespaces, so
    // they do not clash.
    int id;
    missingId: {
      id = R.id.detail_header_desc_tv;
      AppCompatTextView detailHeaderDescTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderDescTv == null) {
        break missingId;
      }

      id = R.id.detail_header_icon_iv;
      AppCompatImageView detailHeaderIconIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderIconIv == null) {
        break missingId;
      }

      // The root itself is this field, so no lookup is done and id keeps the icon's ID. This step
      // cannot produce a missing-view error; only the cast can fail, with ClassCastException.
      ConstraintLayout detailHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.detail_header_temp_tv;
      AppCompatTextView detailHeaderTempTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderTempTv == null) {
        break missingId;
      }

      return new LayoutHourlyDetailHeaderBinding((ConstraintLayout) rootView, detailHeaderDescTv,
          detailHeaderIconIv, detailHeaderLayout, detailHeaderTempTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
