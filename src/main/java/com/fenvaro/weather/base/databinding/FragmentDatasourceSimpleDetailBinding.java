/*
 * Binds the fragment_datasource_simple_detail layout: a FrameLayout root with a refresh text, a
 * map frame and a progress bar, followed by three matching groups (wb, ow, wwo). Each group has
 * eleven views: card, layout, title, radio button, icon, temperature, description, and two
 * title/value text pairs. The inflate overloads both end in bind, which resolves all thirty-six
 * children by id in a fixed order. Only then does bind call the private constructor, so no partly
 * bound instance can exist. The first id that cannot be found is turned into its resource name and
 * thrown as a NullPointerException.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.fragment_datasource_simple_detail (FrameLayout root).
 */
public final class FragmentDatasourceSimpleDetailBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * optionRefreshNow is a plain TextView and the first view bind looks up. If the layout lacks it,
   * the error names option_refresh_now before any group is checked.
   */
  @NonNull
  public final TextView optionRefreshNow;

  /**
   * mainMapLayout is a FrameLayout child found by id, distinct from the FrameLayout root itself.
   */
  @NonNull
  public final FrameLayout mainMapLayout;

  @NonNull
  public final ProgressBar radarPb;

  /**
   * The wb group starts here. The ow and wwo groups below repeat its eleven views with the same
   * types and order, and bind checks the groups in wb, ow, wwo order.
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

  /**
   * Feel-like and humidity each come as a title TextView followed by a value TextView. All four
   * are plain TextViews, so only the order in the constructor call keeps them apart.
   */
  @NonNull
  public final TextView wbFeellikeTitle;

  @NonNull
  public final TextView wbFeellikeValue;

  @NonNull
  public final TextView wbHumTitle;

  @NonNull
  public final TextView wbHumValue;

  /**
   * The ow group mirrors the wb group field for field; its lookups run only after all eleven wb
   * views have been found.
   */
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
  public final TextView owFeellikeTitle;

  @NonNull
  public final TextView owFeellikeValue;

  @NonNull
  public final TextView owHumTitle;

  @NonNull
  public final TextView owHumValue;

  /**
   * The wwo group is the last one checked in bind, so its views are reported missing only if
   * everything above them was found.
   */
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
  public final TextView wwoFeellikeTitle;

  @NonNull
  public final TextView wwoFeellikeValue;

  @NonNull
  public final TextView wwoHumTitle;

  @NonNull
  public final TextView wwoHumValue;

  private FragmentDatasourceSimpleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView optionRefreshNow,
      @NonNull FrameLayout mainMapLayout,
      @NonNull ProgressBar radarPb,
      @NonNull CardView wbCard,
      @NonNull LinearLayout wbLayout,
      @NonNull TextView weatherBit,
      @NonNull RadioButton wbRb,
      @NonNull ImageView wbIcon,
      @NonNull TextView wbTempTv,
      @NonNull TextView wbDescTv,
      @NonNull TextView wbFeellikeTitle,
      @NonNull TextView wbFeellikeValue,
      @NonNull TextView wbHumTitle,
      @NonNull TextView wbHumValue,
      @NonNull CardView owCard,
      @NonNull LinearLayout owLayout,
      @NonNull TextView openWeather,
      @NonNull RadioButton owRb,
      @NonNull ImageView owIcon,
      @NonNull TextView owTempTv,
      @NonNull TextView owDescTv,
      @NonNull TextView owFeellikeTitle,
      @NonNull TextView owFeellikeValue,
      @NonNull TextView owHumTitle,
      @NonNull TextView owHumValue,
      @NonNull CardView wwoCard,
      @NonNull LinearLayout wwoLayout,
      @NonNull TextView worldWeatherOnline,
      @NonNull RadioButton wwoRb,
      @NonNull ImageView wwoIcon,
      @NonNull TextView wwoTempTv,
      @NonNull TextView wwoDescTv,
      @NonNull TextView wwoFeellikeTitle,
      @NonNull TextView wwoFeellikeValue,
      @NonNull TextView wwoHumTitle,
      @NonNull TextView wwoHumValue) {
    this.rootView = rootView;
    this.optionRefreshNow = optionRefreshNow;
    this.mainMapLayout = mainMapLayout;
    this.radarPb = radarPb;
    this.wbCard = wbCard;
    this.wbLayout = wbLayout;
    this.weatherBit = weatherBit;
    this.wbRb = wbRb;
    this.wbIcon = wbIcon;
    this.wbTempTv = wbTempTv;
    this.wbDescTv = wbDescTv;
    this.wbFeellikeTitle = wbFeellikeTitle;
    this.wbFeellikeValue = wbFeellikeValue;
    this.wbHumTitle = wbHumTitle;
    this.wbHumValue = wbHumValue;
    this.owCard = owCard;
    this.owLayout = owLayout;
    this.openWeather = openWeather;
    this.owRb = owRb;
    this.owIcon = owIcon;
    this.owTempTv = owTempTv;
    this.owDescTv = owDescTv;
    this.owFeellikeTitle = owFeellikeTitle;
    this.owFeellikeValue = owFeellikeValue;
    this.owHumTitle = owHumTitle;
    this.owHumValue = owHumValue;
    this.wwoCard = wwoCard;
    this.wwoLayout = wwoLayout;
    this.worldWeatherOnline = worldWeatherOnline;
    this.wwoRb = wwoRb;
    this.wwoIcon = wwoIcon;
    this.wwoTempTv = wwoTempTv;
    this.wwoDescTv = wwoDescTv;
    this.wwoFeellikeTitle = wwoFeellikeTitle;
    this.wwoFeellikeValue = wwoFeellikeValue;
    this.wwoHumTitle = wwoHumTitle;
    this.wwoHumValue = wwoHumValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent: the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDatasourceSimpleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatasourceSimpleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params for the root. Attachment
    // is always false in this call and handled by addView below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_datasource_simple_detail, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException. Because
    // addView runs before bind, a bind failure still leaves the root inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatasourceSimpleDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed. Only the
    // return at the bottom of the block avoids the throw. Example: if wb_icon and wwo_hum_value
    // are both absent, the error names wb_icon, the earlier one.
    missingId: {
      id = R.id.option_refresh_now;
      // findChildViewById looks among the views under rootView and gives null when nothing carries
      // the id.
      TextView optionRefreshNow = ViewBindings.findChildViewById(rootView, id);
      if (optionRefreshNow == null) {
        break missingId;
      }

      id = R.id.main_map_layout;
      FrameLayout mainMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMapLayout == null) {
        break missingId;
      }

      id = R.id.radar_pb;
      ProgressBar radarPb = ViewBindings.findChildViewById(rootView, id);
      if (radarPb == null) {
        break missingId;
      }

      // The wb group's lookups begin here, after the three top-level views have all been found.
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

      id = R.id.wb_feellike_title;
      TextView wbFeellikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (wbFeellikeTitle == null) {
        break missingId;
      }

      id = R.id.wb_feellike_value;
      TextView wbFeellikeValue = ViewBindings.findChildViewById(rootView, id);
      if (wbFeellikeValue == null) {
        break missingId;
      }

      id = R.id.wb_hum_title;
      TextView wbHumTitle = ViewBindings.findChildViewById(rootView, id);
      if (wbHumTitle == null) {
        break missingId;
      }

      id = R.id.wb_hum_value;
      TextView wbHumValue = ViewBindings.findChildViewById(rootView, id);
      if (wbHumValue == null) {
        break missingId;
      }

      // The ow group is checked only once every wb view has been found.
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

      id = R.id.ow_feellike_title;
      TextView owFeellikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (owFeellikeTitle == null) {
        break missingId;
      }

      id = R.id.ow_feellike_value;
      TextView owFeellikeValue = ViewBindings.findChildViewById(rootView, id);
      if (owFeellikeValue == null) {
        break missingId;
      }

      id = R.id.ow_hum_title;
      TextView owHumTitle = ViewBindings.findChildViewById(rootView, id);
      if (owHumTitle == null) {
        break missingId;
      }

      id = R.id.ow_hum_value;
      TextView owHumValue = ViewBindings.findChildViewById(rootView, id);
      if (owHumValue == null) {
        break missingId;
      }

      // The wwo group comes last, so its missing views surface only after the top-level views and
      // the other two groups have all been found.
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

      id = R.id.wwo_feellike_title;
      TextView wwoFeellikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (wwoFeellikeTitle == null) {
        break missingId;
      }

      id = R.id.wwo_feellike_value;
      TextView wwoFeellikeValue = ViewBindings.findChildViewById(rootView, id);
      if (wwoFeellikeValue == null) {
        break missingId;
      }

      id = R.id.wwo_hum_title;
      TextView wwoHumTitle = ViewBindings.findChildViewById(rootView, id);
      if (wwoHumTitle == null) {
        break missingId;
      }

      id = R.id.wwo_hum_value;
      TextView wwoHumValue = ViewBindings.findChildViewById(rootView, id);
      if (wwoHumValue == null) {
        break missingId;
      }

      // The root cast runs only after all thirty-six lookups have passed; a root that is not a
      // FrameLayout throws a ClassCastException at this point.
      return new FragmentDatasourceSimpleDetailBinding((FrameLayout) rootView, optionRefreshNow, mainMapLayout, radarPb, wbCard, wbLayout, weatherBit, wbRb, wbIcon, wbTempTv, wbDescTv, wbFeellikeTitle, wbFeellikeValue, wbHumTitle, wbHumValue, owCard, owLayout, openWeather, owRb, owIcon, owTempTv, owDescTv, owFeellikeTitle, owFeellikeValue, owHumTitle, owHumValue, wwoCard, wwoLayout, worldWeatherOnline, wwoRb, wwoIcon, wwoTempTv, wwoDescTv, wwoFeellikeTitle, wwoFeellikeValue, wwoHumTitle, wwoHumValue);
    }
    // The id is converted to its package:type/entry resource name, so the message reads, for
    // example, as ending in id/wb_temp_tv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
