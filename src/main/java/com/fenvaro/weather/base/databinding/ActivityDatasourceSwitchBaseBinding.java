/*
 * Binds a LinearLayout root to an included title layout, three parallel groups of views whose
 * fields are prefixed wb, ow and wwo, and a confirm button. Each group has the same shape: a
 * CardView, an inner LinearLayout, a label TextView, a RadioButton, an icon, and a temperature
 * text and a description text. Both inflate overloads end in bind, which checks every child in
 * declaration order: title first, then each group in turn, then the confirm button. The first
 * missing ID ends the search and is reported by resource name; otherwise bind returns a new holder
 * of final fields.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_datasource_switch_base (LinearLayout root).
 */
public final class ActivityDatasourceSwitchBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, built by passing the include's root view to
   * LayoutPagerTitleBaseBinding.bind.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * Each group's card, layout, label, radio button, icon and two texts are separate required
   * fields; the holder keeps no link between them, so any grouping or exclusive radio selection is
   * left to the caller.
   */
  @NonNull
  public final CardView wbCard;

  @NonNull
  public final LinearLayout wbLayout;

  @NonNull
  public final TextView weatherBit;

  @NonNull
  public final RadioButton wbRb;

  @NonNull
  public final ImageView wbIcon;

  @NonNull
  public final TextView wbTempTv;

  @NonNull
  public final TextView wbDescTv;

  @NonNull
  public final CardView owCard;

  @NonNull
  public final LinearLayout owLayout;

  @NonNull
  public final TextView openWeather;

  @NonNull
  public final RadioButton owRb;

  @NonNull
  public final ImageView owIcon;

  @NonNull
  public final TextView owTempTv;

  @NonNull
  public final TextView owDescTv;

  @NonNull
  public final CardView wwoCard;

  @NonNull
  public final LinearLayout wwoLayout;

  @NonNull
  public final TextView worldWeatherOnline;

  @NonNull
  public final RadioButton wwoRb;

  @NonNull
  public final ImageView wwoIcon;

  @NonNull
  public final TextView wwoTempTv;

  @NonNull
  public final TextView wwoDescTv;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Private, so the only way to get a holder is through bind, after all twenty-three child lookups
   * have succeeded.
   */
  private ActivityDatasourceSwitchBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull CardView wbCard,
      @NonNull LinearLayout wbLayout,
      @NonNull TextView weatherBit,
      @NonNull RadioButton wbRb,
      @NonNull ImageView wbIcon,
      @NonNull TextView wbTempTv,
      @NonNull TextView wbDescTv,
      @NonNull CardView owCard,
      @NonNull LinearLayout owLayout,
      @NonNull TextView openWeather,
      @NonNull RadioButton owRb,
      @NonNull ImageView owIcon,
      @NonNull TextView owTempTv,
      @NonNull TextView owDescTv,
      @NonNull CardView wwoCard,
      @NonNull LinearLayout wwoLayout,
      @NonNull TextView worldWeatherOnline,
      @NonNull RadioButton wwoRb,
      @NonNull ImageView wwoIcon,
      @NonNull TextView wwoTempTv,
      @NonNull TextView wwoDescTv,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.wbCard = wbCard;
    this.wbLayout = wbLayout;
    this.weatherBit = weatherBit;
    this.wbRb = wbRb;
    this.wbIcon = wbIcon;
    this.wbTempTv = wbTempTv;
    this.wbDescTv = wbDescTv;
    this.owCard = owCard;
    this.owLayout = owLayout;
    this.openWeather = openWeather;
    this.owRb = owRb;
    this.owIcon = owIcon;
    this.owTempTv = owTempTv;
    this.owDescTv = owDescTv;
    this.wwoCard = wwoCard;
    this.wwoLayout = wwoLayout;
    this.worldWeatherOnline = worldWeatherOnline;
    this.wwoRb = wwoRb;
    this.wwoIcon = wwoIcon;
    this.wwoTempTv = wwoTempTv;
    this.wwoDescTv = wwoDescTv;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatasourceSwitchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatasourceSwitchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for its layout params; attaching happens through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_datasource_switch_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatasourceSwitchBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title_view;
      // The include is found as a plain View, since only the nested binding knows its root type;
      // this null check covers just the include's own ID.
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // The include's inner views are checked by the nested binding's bind, not by this labeled
      // block, so they are checked before any lookup for the wb group.
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      // The wb group is searched first; a missing wb view is reported before any ow or wwo view is
      // checked.
      id = R.id.wb_card;
      CardView wbCard = ViewBindings.findChildViewById(rootView, id);
      if (wbCard == null) {
        break missingId;
      }

      id = R.id.wb_layout;
      LinearLayout wbLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbLayout == null) {
        break missingId;
      }

      id = R.id.weather_bit;
      TextView weatherBit = ViewBindings.findChildViewById(rootView, id);
      if (weatherBit == null) {
        break missingId;
      }

      id = R.id.wb_rb;
      // Each RadioButton is found on its own by ID; nothing here ties the three groups' buttons
      // together.
      RadioButton wbRb = ViewBindings.findChildViewById(rootView, id);
      if (wbRb == null) {
        break missingId;
      }

      id = R.id.wb_icon;
      ImageView wbIcon = ViewBindings.findChildViewById(rootView, id);
      if (wbIcon == null) {
        break missingId;
      }

      id = R.id.wb_temp_tv;
      TextView wbTempTv = ViewBindings.findChildViewById(rootView, id);
      if (wbTempTv == null) {
        break missingId;
      }

      id = R.id.wb_desc_tv;
      TextView wbDescTv = ViewBindings.findChildViewById(rootView, id);
      if (wbDescTv == null) {
        break missingId;
      }

      // The ow group repeats the wb shape with its own IDs, and its lookups start only after all
      // seven wb views were found.
      id = R.id.ow_card;
      CardView owCard = ViewBindings.findChildViewById(rootView, id);
      if (owCard == null) {
        break missingId;
      }

      id = R.id.ow_layout;
      LinearLayout owLayout = ViewBindings.findChildViewById(rootView, id);
      if (owLayout == null) {
        break missingId;
      }

      id = R.id.open_weather;
      TextView openWeather = ViewBindings.findChildViewById(rootView, id);
      if (openWeather == null) {
        break missingId;
      }

      id = R.id.ow_rb;
      RadioButton owRb = ViewBindings.findChildViewById(rootView, id);
      if (owRb == null) {
        break missingId;
      }

      id = R.id.ow_icon;
      ImageView owIcon = ViewBindings.findChildViewById(rootView, id);
      if (owIcon == null) {
        break missingId;
      }

      id = R.id.ow_temp_tv;
      TextView owTempTv = ViewBindings.findChildViewById(rootView, id);
      if (owTempTv == null) {
        break missingId;
      }

      id = R.id.ow_desc_tv;
      TextView owDescTv = ViewBindings.findChildViewById(rootView, id);
      if (owDescTv == null) {
        break missingId;
      }

      // The wwo group is checked last of the three; a missing wwo view is only ever reported when
      // the title and both earlier groups are complete.
      id = R.id.wwo_card;
      CardView wwoCard = ViewBindings.findChildViewById(rootView, id);
      if (wwoCard == null) {
        break missingId;
      }

      id = R.id.wwo_layout;
      LinearLayout wwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (wwoLayout == null) {
        break missingId;
      }

      id = R.id.world_weather_online;
      TextView worldWeatherOnline = ViewBindings.findChildViewById(rootView, id);
      if (worldWeatherOnline == null) {
        break missingId;
      }

      id = R.id.wwo_rb;
      RadioButton wwoRb = ViewBindings.findChildViewById(rootView, id);
      if (wwoRb == null) {
        break missingId;
      }

      id = R.id.wwo_icon;
      ImageView wwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (wwoIcon == null) {
        break missingId;
      }

      id = R.id.wwo_temp_tv;
      TextView wwoTempTv = ViewBindings.findChildViewById(rootView, id);
      if (wwoTempTv == null) {
        break missingId;
      }

      id = R.id.wwo_desc_tv;
      TextView wwoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (wwoDescTv == null) {
        break missingId;
      }

      // The confirm button is the last lookup, so its ID is reported only when everything before
      // it was found.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view exception.
      return new ActivityDatasourceSwitchBaseBinding((LinearLayout) rootView, titleView, wbCard, wbLayout, weatherBit, wbRb, wbIcon, wbTempTv, wbDescTv, owCard, owLayout, openWeather, owRb, owIcon, owTempTv, owDescTv, wwoCard, wwoLayout, worldWeatherOnline, wwoRb, wwoIcon, wwoTempTv, wwoDescTv, btnConfirm);
    }
    // id holds the ID whose lookup returned null, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
