/*
 * Wraps an inflated base_horoscope_item_common row: its icon, name and content views. inflate
 * builds the tree, attaches it to the parent only on request, and passes it to bind. bind finds
 * the three views in order and throws a NullPointerException naming the first missing one, so a
 * binding is returned only when all three are present.
 */
package quavitia.moon.common.ui.databinding;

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

import quavitia.moon.common.ui.R;

/**
 * Holds the views of R.layout.base_horoscope_item_common (LinearLayout root).
 */
public final class BaseHoroscopeItemCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemContent;

  private BaseHoroscopeItemCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemIcon,
      @NonNull TextView tvItemName,
      @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHoroscopeItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHoroscopeItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching makes the root take that parent's layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.base_horoscope_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHoroscopeItemCommonBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Lookups run icon, name, content, and each sets id before searching, so a break leaves id on
    // the view that failed. Example: a layout without tv_item_name fails after the icon is found
    // and reports the resource name of tv_item_name.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      return new BaseHoroscopeItemCommonBinding((LinearLayout) rootView, ivItemIcon, tvItemName, tvItemContent);
    }
    // getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
