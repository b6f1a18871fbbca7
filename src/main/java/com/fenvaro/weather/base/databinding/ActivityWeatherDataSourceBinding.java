/*
 * Binds activity_weather_data_source, which requires a nested title view binding plus a
 * LinearLayout, a RadioGroup and a TextView below its LinearLayout root. The inflate paths always
 * finish in bind, which looks the four children up in order and throws a NullPointerException
 * naming the first absent ID. Callers that get a binding can therefore use every field without
 * null checks.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_weather_data_source (LinearLayout root).
 */
public final class ActivityWeatherDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final LinearLayout settingContentLayout;

  @NonNull
  public final RadioGroup settingRadioGroup;

  @NonNull
  public final TextView settingOkayButton;

  private ActivityWeatherDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull LinearLayout settingContentLayout,
      @NonNull RadioGroup settingRadioGroup,
      @NonNull TextView settingOkayButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.settingContentLayout = settingContentLayout;
    this.settingRadioGroup = settingRadioGroup;
    this.settingOkayButton = settingOkayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's root. Attaching by hand below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDataSourceBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      // Each lookup searches all descendants of rootView, not only its direct children, so these
      // views may sit at any depth in the layout.
      id = R.id.setting_content_layout;
      LinearLayout settingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingContentLayout == null) {
        break missingId;
      }

      // A view with this ID that is not a RadioGroup throws ClassCastException at this assignment.
      id = R.id.setting_radio_group;
      RadioGroup settingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingRadioGroup == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass with this ID, such as a Button, is accepted.
      id = R.id.setting_okay_button;
      TextView settingOkayButton = ViewBindings.findChildViewById(rootView, id);
      if (settingOkayButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another class fails with ClassCastException at this point.
      return new ActivityWeatherDataSourceBinding((LinearLayout) rootView, titleView, settingContentLayout, settingRadioGroup, settingOkayButton);
    }
    // If, say, setting_radio_group is missing, the break leaves id at R.id.setting_radio_group and
    // the message names it; setting_okay_button is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
