/*
 * Gives typed access to the views of the windy radar layout so callers avoid repeated id lookups
 * and casts. Both inflate overloads build the view tree and hand its root to bind, which finds
 * each required child by id in a fixed order and passes them all to the private constructor. The
 * root is kept twice, as rootView for getRoot and as the public radarRoot field. If any child
 * lookup returns null, bind throws a NullPointerException naming the resource of the first id that
 * failed, so a layout edit that drops a view fails here rather than later at use.
 */
package com.fenvaro.weather.view.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.radar.windy.RadarConstraintLayout;

/**
 * Instances come only from inflate or bind, so every public field is non-null once one exists.
 */
public final class LayoutWindyRadarBinding implements ViewBinding {
  /**
   * The same object as radarRoot; bind casts the one root view for both.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView buttonAlert;

  public final AppCompatImageView buttonHomeLocation;

  public final AppCompatImageView buttonLayerMenu;

  /**
   * Declared as a plain View because bind does not cast this lookup, so the layout may use any
   * view type for this id.
   */
  public final View buttonPlay;

  public final AppCompatImageView buttonSwitchMenu;

  public final AppCompatImageView ivLoadedError;

  public final CardView layerCard;

  public final RecyclerView layerList;

  public final SwitchCompat menuCheckIsoLinesSw;

  public final SwitchCompat menuCheckParticlesSw;

  public final AppCompatImageView radarCacheImage;

  public final LinearLayout radarFailedLayout;

  /**
   * An app-specific layout type; bind casts to it, so a different view class under this id throws
   * ClassCastException.
   */
  public final RadarConstraintLayout radarLayout;

  public final ProgressBar radarProgress;

  /**
   * Not looked up by id: this is the inflated root itself, so it needs no id of its own in the
   * layout.
   */
  public final ConstraintLayout radarRoot;

  public final LinearLayout switchList;

  public final AppCompatTextView tvLoadFailed;

  /**
   * Private so that only bind, after checking each child, can build an instance; arguments arrive
   * in the same order as the fields.
   */
  private LayoutWindyRadarBinding(ConstraintLayout rootView,
      AppCompatImageView buttonAlert, AppCompatImageView buttonHomeLocation,
      AppCompatImageView buttonLayerMenu, View buttonPlay,
      AppCompatImageView buttonSwitchMenu, AppCompatImageView ivLoadedError,
      CardView layerCard, RecyclerView layerList,
      SwitchCompat menuCheckIsoLinesSw, SwitchCompat menuCheckParticlesSw,
      AppCompatImageView radarCacheImage, LinearLayout radarFailedLayout,
      RadarConstraintLayout radarLayout, ProgressBar radarProgress,
      ConstraintLayout radarRoot, LinearLayout switchList,
      AppCompatTextView tvLoadFailed) {
    this.rootView = rootView;
    this.buttonAlert = buttonAlert;
    this.buttonHomeLocation = buttonHomeLocation;
    this.buttonLayerMenu = buttonLayerMenu;
    this.buttonPlay = buttonPlay;
    this.buttonSwitchMenu = buttonSwitchMenu;
    this.ivLoadedError = ivLoadedError;
    this.layerCard = layerCard;
    this.layerList = layerList;
    this.menuCheckIsoLinesSw = menuCheckIsoLinesSw;
    this.menuCheckParticlesSw = menuCheckParticlesSw;
    this.radarCacheImage = radarCacheImage;
    this.radarFailedLayout = radarFailedLayout;
    this.radarLayout = radarLayout;
    this.radarProgress = radarProgress;
    this.radarRoot = radarRoot;
    this.switchList = switchList;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  public static LayoutWindyRadarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still given to the inflater with attach set to false so the root's layout params
   * are built against it; attaching is then done by hand.
   */
  public static LayoutWindyRadarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.fenvaro.weather.R.layout.layout_windy_radar, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts for radarRoot and the constructor argument
   * throw ClassCastException instead of the missing-view error. Each find returns null when no
   * descendant has the id, and a view of the wrong class under an id throws ClassCastException at
   * its cast.
   */
  public static LayoutWindyRadarBinding bind(View rootView) {
    // Holds the id being looked up, so after a failed check it names the view that was missing.
    int id;
    // Control never breaks out of this block; when any null check fails, execution falls past the
    // nested ifs to the throw below. Example: if button_alert is found but button_home_location is
    // not, id still holds button_home_location and the message names that resource.
    missingId: {
      id = com.fenvaro.weather.R.id.button_alert;
      AppCompatImageView buttonAlert = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAlert != null) {
        id = com.fenvaro.weather.R.id.button_home_location;
        AppCompatImageView buttonHomeLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonHomeLocation != null) {
          id = com.fenvaro.weather.R.id.button_layer_menu;
          AppCompatImageView buttonLayerMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (buttonLayerMenu != null) {
            id = com.fenvaro.weather.R.id.button_play;
            View buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay != null) {
              id = com.fenvaro.weather.R.id.button_switch_menu;
              AppCompatImageView buttonSwitchMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
              if (buttonSwitchMenu != null) {
                id = com.fenvaro.weather.R.id.iv_loaded_error;
                AppCompatImageView ivLoadedError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLoadedError != null) {
                  id = com.fenvaro.weather.R.id.layerCard;
                  CardView layerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                  if (layerCard != null) {
                    id = com.fenvaro.weather.R.id.layerList;
                    RecyclerView layerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (layerList != null) {
                      id = com.fenvaro.weather.R.id.menu_check_isoLines_sw;
                      SwitchCompat menuCheckIsoLinesSw = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                      if (menuCheckIsoLinesSw != null) {
                        id = com.fenvaro.weather.R.id.menu_check_particles_sw;
                        SwitchCompat menuCheckParticlesSw = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                        if (menuCheckParticlesSw != null) {
                          id = com.fenvaro.weather.R.id.radar_cache_image;
                          AppCompatImageView radarCacheImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                          if (radarCacheImage != null) {
                            id = com.fenvaro.weather.R.id.radar_failed_layout;
                            LinearLayout radarFailedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (radarFailedLayout != null) {
                              id = com.fenvaro.weather.R.id.radar_layout;
                              RadarConstraintLayout radarLayout = (RadarConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                              if (radarLayout != null) {
                                id = com.fenvaro.weather.R.id.radar_progress;
                                ProgressBar radarProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (radarProgress != null) {
                                  // Unlike the other fields, this step cannot fail with a null;
                                  // only a wrong root type stops it.
                                  ConstraintLayout radarRoot = (ConstraintLayout) rootView;
                                  id = com.fenvaro.weather.R.id.switchList;
                                  LinearLayout switchList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                  if (switchList != null) {
                                    id = com.fenvaro.weather.R.id.tv_load_failed;
                                    AppCompatTextView tvLoadFailed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvLoadFailed != null) {
                                      return new LayoutWindyRadarBinding((ConstraintLayout) rootView,
                                          buttonAlert, buttonHomeLocation, buttonLayerMenu,
                                          buttonPlay, buttonSwitchMenu, ivLoadedError, layerCard,
                                          layerList, menuCheckIsoLinesSw, menuCheckParticlesSw,
                                          radarCacheImage, radarFailedLayout, radarLayout,
                                          radarProgress, radarRoot, switchList, tvLoadFailed);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the numeric id into its full resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though the cause is a layout that lacks a view,
    // not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
