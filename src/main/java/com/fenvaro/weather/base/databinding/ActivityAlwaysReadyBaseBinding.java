/*
 * Binds a LinearLayout root and its required card layouts, icons, check boxes and seek bars to
 * final public fields that callers read directly. Both inflate overloads lead to bind, which
 * searches for each child by ID in a fixed order and stops at the first one that is absent. That
 * ID is turned into its resource name for the thrown exception. Each successful bind builds a new
 * holder; nothing is cached between calls.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_always_ready_base (LinearLayout root).
 */
public final class ActivityAlwaysReadyBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final LinearLayout cardViewOne;

  @NonNull
  public final ImageView ivUmbrellaIcon;

  @NonNull
  public final CheckBox umbrellaCheckBox;

  @NonNull
  public final CheckBox rainCheckBox;

  @NonNull
  public final CheckBox snowCheckBox;

  @NonNull
  public final SeekBar seekBarUmbrella;

  @NonNull
  public final LinearLayout cardViewTwo;

  @NonNull
  public final ImageView ivSunscreenIcon;

  @NonNull
  public final CheckBox sunscreenCheckBox;

  @NonNull
  public final SeekBar seekBarSunscreen;

  @NonNull
  public final LinearLayout cardViewThree;

  @NonNull
  public final ImageView ivCoatIcon;

  @NonNull
  public final CheckBox coatCheckBox;

  @NonNull
  public final LinearLayout cardViewFour;

  /**
   * Private, so a holder can only come from bind, which has already null-checked every view passed
   * in.
   */
  private ActivityAlwaysReadyBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull LinearLayout cardViewOne,
      @NonNull ImageView ivUmbrellaIcon,
      @NonNull CheckBox umbrellaCheckBox,
      @NonNull CheckBox rainCheckBox,
      @NonNull CheckBox snowCheckBox,
      @NonNull SeekBar seekBarUmbrella,
      @NonNull LinearLayout cardViewTwo,
      @NonNull ImageView ivSunscreenIcon,
      @NonNull CheckBox sunscreenCheckBox,
      @NonNull SeekBar seekBarSunscreen,
      @NonNull LinearLayout cardViewThree,
      @NonNull ImageView ivCoatIcon,
      @NonNull CheckBox coatCheckBox,
      @NonNull LinearLayout cardViewFour) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.cardViewOne = cardViewOne;
    this.ivUmbrellaIcon = ivUmbrellaIcon;
    this.umbrellaCheckBox = umbrellaCheckBox;
    this.rainCheckBox = rainCheckBox;
    this.snowCheckBox = snowCheckBox;
    this.seekBarUmbrella = seekBarUmbrella;
    this.cardViewTwo = cardViewTwo;
    this.ivSunscreenIcon = ivSunscreenIcon;
    this.sunscreenCheckBox = sunscreenCheckBox;
    this.seekBarSunscreen = seekBarSunscreen;
    this.cardViewThree = cardViewThree;
    this.ivCoatIcon = ivCoatIcon;
    this.coatCheckBox = coatCheckBox;
    this.cardViewFour = cardViewFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlwaysReadyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlwaysReadyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params without attaching
    // it; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_always_ready_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlwaysReadyBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once rather than the missing-view exception.
      LinearLayout activityRoot = (LinearLayout) rootView;

      // Lookups run in declaration order, and each sets id before searching; if both card_view_one
      // and seek_bar_umbrella were absent, the exception would name card_view_one.
      id = R.id.card_view_one;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException.
      LinearLayout cardViewOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOne == null) {
        break missingId;
      }

      id = R.id.iv_umbrella_icon;
      ImageView ivUmbrellaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUmbrellaIcon == null) {
        break missingId;
      }

      id = R.id.umbrella_check_box;
      CheckBox umbrellaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (umbrellaCheckBox == null) {
        break missingId;
      }

      id = R.id.rain_check_box;
      CheckBox rainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rainCheckBox == null) {
        break missingId;
      }

      id = R.id.snow_check_box;
      CheckBox snowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (snowCheckBox == null) {
        break missingId;
      }

      id = R.id.seek_bar_umbrella;
      SeekBar seekBarUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (seekBarUmbrella == null) {
        break missingId;
      }

      id = R.id.card_view_two;
      LinearLayout cardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwo == null) {
        break missingId;
      }

      id = R.id.iv_sunscreen_icon;
      ImageView ivSunscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSunscreenIcon == null) {
        break missingId;
      }

      id = R.id.sunscreen_check_box;
      CheckBox sunscreenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sunscreenCheckBox == null) {
        break missingId;
      }

      id = R.id.seek_bar_sunscreen;
      SeekBar seekBarSunscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSunscreen == null) {
        break missingId;
      }

      id = R.id.card_view_three;
      LinearLayout cardViewThree = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThree == null) {
        break missingId;
      }

      id = R.id.iv_coat_icon;
      ImageView ivCoatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoatIcon == null) {
        break missingId;
      }

      id = R.id.coat_check_box;
      CheckBox coatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (coatCheckBox == null) {
        break missingId;
      }

      id = R.id.card_view_four;
      LinearLayout cardViewFour = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFour == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the new holder is
      // null.
      return new ActivityAlwaysReadyBaseBinding((LinearLayout) rootView, activityRoot, cardViewOne, ivUmbrellaIcon, umbrellaCheckBox, rainCheckBox, snowCheckBox, seekBarUmbrella, cardViewTwo, ivSunscreenIcon, sunscreenCheckBox, seekBarSunscreen, cardViewThree, ivCoatIcon, coatCheckBox, cardViewFour);
    }
    // getResourceName gives the full package:type/name form of the ID that failed, which becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
