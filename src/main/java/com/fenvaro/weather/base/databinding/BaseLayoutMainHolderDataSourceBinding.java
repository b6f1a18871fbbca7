/*
 * Binds the data-source row layout, a LinearLayout root with one required TextView for the
 * content. inflate builds the tree and hands it to bind. bind looks the child up once and fails
 * fast if it is absent, so callers can use the fields without null checks.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_main_holder_data_source (LinearLayout root).
 */
public final class BaseLayoutMainHolderDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root under both names.
   */
  @NonNull
  public final LinearLayout holderDataSourceLayout;

  @NonNull
  public final TextView tvDataSourceContent;

  private BaseLayoutMainHolderDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderDataSourceLayout,
      @NonNull TextView tvDataSourceContent) {
    this.rootView = rootView;
    this.holderDataSourceLayout = holderDataSourceLayout;
    this.tvDataSourceContent = tvDataSourceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The separate addView step does the attaching,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderDataSourceBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Throws ClassCastException for a root that is not a LinearLayout, before the text view is
      // looked up.
      LinearLayout holderDataSourceLayout = (LinearLayout) rootView;

      id = R.id.tv_data_source_content;
      TextView tvDataSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSourceContent == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderDataSourceBinding((LinearLayout) rootView, holderDataSourceLayout, tvDataSourceContent);
    }
    // For example, with no tv_data_source_content in the tree, id still holds
    // R.id.tv_data_source_content. The message then ends in that id's full resource name, in
    // package:id/tv_data_source_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
