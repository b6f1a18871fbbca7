/*
 * Binds the title row used inside the card layouts: a LinearLayout root with a TextView, a
 * view_more LinearLayout and an ImageView. The earthquake, jma map, jma report, volcano and windy
 * bindings call bind on their title_view child. A missing child here therefore makes their bind
 * fail with this file's message.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_main_holder_title (LinearLayout root).
 */
public final class BaseLayoutMainHolderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root under both names.
   */
  @NonNull
  public final LinearLayout itemViewTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewMore;

  @NonNull
  public final ImageView ivMore;

  private BaseLayoutMainHolderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemViewTitle,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout viewMore,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.itemViewTitle = itemViewTitle;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the inflater layout params only. The later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderTitleBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // is checked; this also applies when another binding passes its title_view here.
      LinearLayout itemViewTitle = (LinearLayout) rootView;

      id = R.id.tv_title;
      // Lookups run in field order, so when several children are missing, tv_title is reported
      // before view_more or iv_more.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderTitleBinding((LinearLayout) rootView, itemViewTitle, tvTitle, viewMore, ivMore);
    }
    // Example: if tv_title and view_more exist but iv_more does not, the third check breaks with
    // id set to R.id.iv_more, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
