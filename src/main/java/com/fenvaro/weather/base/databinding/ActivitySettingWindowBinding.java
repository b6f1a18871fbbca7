/*
 * Holds typed references to a title text view and four numbered text views inside the setting
 * window layout's LinearLayout root. Both inflate overloads inflate that layout and pass its root
 * to bind. bind resolves the five children in a fixed order and builds the object only when every
 * one is present; otherwise it throws with the name of the first absent ID.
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
 * Holds the views of R.layout.activity_setting_window_base (LinearLayout root).
 */
public final class ActivitySettingWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four numbered fields map one-to-one to setting_radio_button1_bg through
   * setting_radio_button4_bg.
   */
  @NonNull
  public final TextView settingRadioButton1Bg;

  @NonNull
  public final TextView settingRadioButton2Bg;

  @NonNull
  public final TextView settingRadioButton3Bg;

  @NonNull
  public final TextView settingRadioButton4Bg;

  private ActivitySettingWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView settingRadioButton1Bg,
      @NonNull TextView settingRadioButton2Bg,
      @NonNull TextView settingRadioButton3Bg,
      @NonNull TextView settingRadioButton4Bg) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.settingRadioButton1Bg = settingRadioButton1Bg;
    this.settingRadioButton2Bg = settingRadioButton2Bg;
    this.settingRadioButton3Bg = settingRadioButton3Bg;
    this.settingRadioButton4Bg = settingRadioButton4Bg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires. Attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setting_window_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWindowBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Example: if only setting_radio_button3_bg is absent, tv_title and the first two buttons are
    // found, then id is set to button 3's ID and the lookup returns null. The block exits, the
    // message names setting_radio_button3_bg, and button 4 is never looked up.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.setting_radio_button1_bg;
      TextView settingRadioButton1Bg = ViewBindings.findChildViewById(rootView, id);
      if (settingRadioButton1Bg == null) {
        break missingId;
      }

      id = R.id.setting_radio_button2_bg;
      TextView settingRadioButton2Bg = ViewBindings.findChildViewById(rootView, id);
      if (settingRadioButton2Bg == null) {
        break missingId;
      }

      id = R.id.setting_radio_button3_bg;
      TextView settingRadioButton3Bg = ViewBindings.findChildViewById(rootView, id);
      if (settingRadioButton3Bg == null) {
        break missingId;
      }

      id = R.id.setting_radio_button4_bg;
      TextView settingRadioButton4Bg = ViewBindings.findChildViewById(rootView, id);
      if (settingRadioButton4Bg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException rather
      // than the missing-view exception.
      return new ActivitySettingWindowBinding((LinearLayout) rootView, tvTitle, settingRadioButton1Bg, settingRadioButton2Bg, settingRadioButton3Bg, settingRadioButton4Bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
