/*
 * Binds the settings screen layout to typed fields, so callers reach its rows through one object
 * instead of repeated lookups. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind finds each required child by resource id and passes them all to the private
 * constructor. It either returns a binding with every field filled, or stops at the first absent
 * view and throws a NullPointerException that names it, so no partly filled instance exists. The
 * root must be a LinearLayout, and the title bar is bound through its own nested binding class
 * rather than as a single view.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

/**
 * Holds the views of R.layout.activity_weather_settings_base (LinearLayout root).
 */
public final class ActivityWeatherSettingsBaseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the exact view given to bind, cast to
   * LinearLayout, so after inflate it is the newly inflated layout root, whether or not that root
   * was added to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the child with id title_view and wraps it with
   * LayoutPagerTitleBaseBinding.bind, so the title bar's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * Declared as NestedScrollLayout. The generic lookup in bind takes its type from this
   * declaration, so if the layout puts a different class under setting_scroll, the assignment
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NestedScrollLayout settingScroll;

  /**
   * Most settings rows are bound as a pair: a LinearLayout container whose name ends in View, and
   * a companion whose name ends in Content or Sw. This container and notificationViewSw form the
   * first such pair.
   */
  @NonNull
  public final LinearLayout notificationView;

  /**
   * A SwitchCompat rather than a TextView, so callers read and change its checked state directly.
   * The row container notificationView is a separate view found under its own id.
   */
  @NonNull
  public final SwitchCompat notificationViewSw;

  @NonNull
  public final LinearLayout notificationStyleView;

  @NonNull
  public final TextView notificationStyleContent;

  @NonNull
  public final LinearLayout notificationAudioView;

  /**
   * Second switch in the notification group. Like notificationViewSw, it is found under its own
   * id, independent of its container notificationAudioView.
   */
  @NonNull
  public final SwitchCompat notificationAudioSw;

  @NonNull
  public final LinearLayout notificationReadyView;

  @NonNull
  public final TextView notificationReadyContent;

  @NonNull
  public final LinearLayout pushAlertView;

  @NonNull
  public final TextView pushAlertContent;

  @NonNull
  public final LinearLayout pushDailyView;

  @NonNull
  public final TextView pushDailyContent;

  @NonNull
  public final LinearLayout pushTempView;

  @NonNull
  public final TextView pushTempContent;

  /**
   * Unlike the neighbouring push rows, this row has no Content view bound, so only its container
   * is reachable through the binding.
   */
  @NonNull
  public final LinearLayout pushSummaryView;

  @NonNull
  public final LinearLayout unitTempView;

  @NonNull
  public final TextView unitTempContent;

  @NonNull
  public final LinearLayout unitWindView;

  @NonNull
  public final TextView unitWindContent;

  @NonNull
  public final LinearLayout unitPrecipitationView;

  @NonNull
  public final TextView unitPrecipitationContent;

  @NonNull
  public final LinearLayout unitPressureView;

  @NonNull
  public final TextView unitPressureContent;

  @NonNull
  public final LinearLayout unitVisibilityView;

  @NonNull
  public final TextView unitVisibilityContent;

  @NonNull
  public final LinearLayout displayDatasourceView;

  @NonNull
  public final TextView displayDatasourceContent;

  @NonNull
  public final LinearLayout displayRadarView;

  @NonNull
  public final TextView displayRadarContent;

  /**
   * Typed as plain View, so any view class in the layout under this id satisfies the lookup, and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View displayRadarNewPoint;

  @NonNull
  public final LinearLayout displayThemeView;

  @NonNull
  public final TextView displayThemeContent;

  @NonNull
  public final LinearLayout displayDateFormatView;

  @NonNull
  public final TextView displayDateFormatContent;

  @NonNull
  public final LinearLayout displayTimeFormatView;

  /**
   * Despite the Content suffix shared with the TextView fields, this is a SwitchCompat. Its value
   * is a checked state, not text, so code that treats every Content field as a TextView has to
   * handle it separately.
   */
  @NonNull
  public final SwitchCompat displayTimeFormatContent;

  @NonNull
  public final LinearLayout displayFontSizeView;

  @NonNull
  public final TextView displayFontSizeContent;

  /**
   * Another lone container: no companion view is bound for this row.
   */
  @NonNull
  public final LinearLayout displayFontStyleView;

  @NonNull
  public final LinearLayout displayShadowAlphaView;

  @NonNull
  public final TextView displayShadowAlphaContent;

  @NonNull
  public final LinearLayout widgetsView;

  /**
   * Plain View like displayRadarNewPoint. It pairs with widgetsView above instead of with a
   * Content view.
   */
  @NonNull
  public final View widgetsViewNewPoint;

  /**
   * This field and the four after it are lone LinearLayout containers with no companion view
   * bound.
   */
  @NonNull
  public final LinearLayout hotView;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final LinearLayout aboutRateView;

  @NonNull
  public final LinearLayout aboutPrivacyView;

  @NonNull
  public final LinearLayout aboutUpdateView;

  /**
   * Private, so bind is the only way to build an instance. bind passes views only after testing
   * each for null, which is what makes the NonNull annotations on the fields hold. Most parameters
   * share LinearLayout or TextView as their type, so a swapped argument in bind's final return
   * would still compile but would bind the wrong views. The argument order there must match this
   * list exactly.
   */
  private ActivityWeatherSettingsBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull NestedScrollLayout settingScroll,
      @NonNull LinearLayout notificationView,
      @NonNull SwitchCompat notificationViewSw,
      @NonNull LinearLayout notificationStyleView,
      @NonNull TextView notificationStyleContent,
      @NonNull LinearLayout notificationAudioView,
      @NonNull SwitchCompat notificationAudioSw,
      @NonNull LinearLayout notificationReadyView,
      @NonNull TextView notificationReadyContent,
      @NonNull LinearLayout pushAlertView,
      @NonNull TextView pushAlertContent,
      @NonNull LinearLayout pushDailyView,
      @NonNull TextView pushDailyContent,
      @NonNull LinearLayout pushTempView,
      @NonNull TextView pushTempContent,
      @NonNull LinearLayout pushSummaryView,
      @NonNull LinearLayout unitTempView,
      @NonNull TextView unitTempContent,
      @NonNull LinearLayout unitWindView,
      @NonNull TextView unitWindContent,
      @NonNull LinearLayout unitPrecipitationView,
      @NonNull TextView unitPrecipitationContent,
      @NonNull LinearLayout unitPressureView,
      @NonNull TextView unitPressureContent,
      @NonNull LinearLayout unitVisibilityView,
      @NonNull TextView unitVisibilityContent,
      @NonNull LinearLayout displayDatasourceView,
      @NonNull TextView displayDatasourceContent,
      @NonNull LinearLayout displayRadarView,
      @NonNull TextView displayRadarContent,
      @NonNull View displayRadarNewPoint,
      @NonNull LinearLayout displayThemeView,
      @NonNull TextView displayThemeContent,
      @NonNull LinearLayout displayDateFormatView,
      @NonNull TextView displayDateFormatContent,
      @NonNull LinearLayout displayTimeFormatView,
      @NonNull SwitchCompat displayTimeFormatContent,
      @NonNull LinearLayout displayFontSizeView,
      @NonNull TextView displayFontSizeContent,
      @NonNull LinearLayout displayFontStyleView,
      @NonNull LinearLayout displayShadowAlphaView,
      @NonNull TextView displayShadowAlphaContent,
      @NonNull LinearLayout widgetsView,
      @NonNull View widgetsViewNewPoint,
      @NonNull LinearLayout hotView,
      @NonNull LinearLayout feedbackView,
      @NonNull LinearLayout aboutRateView,
      @NonNull LinearLayout aboutPrivacyView,
      @NonNull LinearLayout aboutUpdateView) {
    // Straight assignments with no checks of their own; every non-null guarantee comes from bind
    // having tested each view before calling here.
    this.rootView = rootView;
    this.titleView = titleView;
    this.settingScroll = settingScroll;
    this.notificationView = notificationView;
    this.notificationViewSw = notificationViewSw;
    this.notificationStyleView = notificationStyleView;
    this.notificationStyleContent = notificationStyleContent;
    this.notificationAudioView = notificationAudioView;
    this.notificationAudioSw = notificationAudioSw;
    this.notificationReadyView = notificationReadyView;
    this.notificationReadyContent = notificationReadyContent;
    this.pushAlertView = pushAlertView;
    this.pushAlertContent = pushAlertContent;
    this.pushDailyView = pushDailyView;
    this.pushDailyContent = pushDailyContent;
    this.pushTempView = pushTempView;
    this.pushTempContent = pushTempContent;
    this.pushSummaryView = pushSummaryView;
    this.unitTempView = unitTempView;
    this.unitTempContent = unitTempContent;
    this.unitWindView = unitWindView;
    this.unitWindContent = unitWindContent;
    this.unitPrecipitationView = unitPrecipitationView;
    this.unitPrecipitationContent = unitPrecipitationContent;
    this.unitPressureView = unitPressureView;
    this.unitPressureContent = unitPressureContent;
    this.unitVisibilityView = unitVisibilityView;
    this.unitVisibilityContent = unitVisibilityContent;
    this.displayDatasourceView = displayDatasourceView;
    this.displayDatasourceContent = displayDatasourceContent;
    this.displayRadarView = displayRadarView;
    this.displayRadarContent = displayRadarContent;
    this.displayRadarNewPoint = displayRadarNewPoint;
    this.displayThemeView = displayThemeView;
    this.displayThemeContent = displayThemeContent;
    this.displayDateFormatView = displayDateFormatView;
    this.displayDateFormatContent = displayDateFormatContent;
    this.displayTimeFormatView = displayTimeFormatView;
    this.displayTimeFormatContent = displayTimeFormatContent;
    this.displayFontSizeView = displayFontSizeView;
    this.displayFontSizeContent = displayFontSizeContent;
    this.displayFontStyleView = displayFontStyleView;
    this.displayShadowAlphaView = displayShadowAlphaView;
    this.displayShadowAlphaContent = displayShadowAlphaContent;
    this.widgetsView = widgetsView;
    this.widgetsViewNewPoint = widgetsViewNewPoint;
    this.hotView = hotView;
    this.feedbackView = feedbackView;
    this.aboutRateView = aboutRateView;
    this.aboutPrivacyView = aboutPrivacyView;
    this.aboutUpdateView = aboutUpdateView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. The narrower type holds because bind
   * casts the root to LinearLayout before any instance is built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no layout parameters for the root.
   * Attaching the result to a window or container is left to the caller.
   */
  @NonNull
  public static ActivityWeatherSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to LayoutInflater only so the root receives layout
   * parameters generated for that parent. attachToRoot is always false, so the inflater returns
   * the layout root itself rather than the parent, which is what bind expects.
   */
  @NonNull
  public static ActivityWeatherSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather_settings_base, parent, false);
    // Attaches by hand after inflation. When attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then the root has already been added
    // to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up each required view in the order the fields are declared, setting id before each
   * lookup. When a lookup yields null, the labeled break leaves the block with id naming that
   * exact view. For example, if display_radar_view is absent, every lookup through
   * display_datasource_content succeeds, id becomes display_radar_view, the lookup returns null,
   * and the method throws with that name; later views are never searched.
   */
  @NonNull
  public static ActivityWeatherSettingsBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A labeled block used as a single exit. Every failed lookup breaks to the code after it,
    // while success returns from inside, so the throw below runs only when some view is missing.
    missingId: {
      id = R.id.title_view;
      // ViewBindings.findChildViewById searches beneath the root, not the root itself. It returns
      // null when the id is not found or the root is not a ViewGroup; in the second case the error
      // names title_view.
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // If this nested bind throws, none of the lookups below run, so a failure inside the title
      // bar surfaces before settingScroll is checked.
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      id = R.id.setting_scroll;
      NestedScrollLayout settingScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingScroll == null) {
        break missingId;
      }

      id = R.id.notification_view;
      LinearLayout notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.notification_view_sw;
      SwitchCompat notificationViewSw = ViewBindings.findChildViewById(rootView, id);
      if (notificationViewSw == null) {
        break missingId;
      }

      id = R.id.notification_style_view;
      LinearLayout notificationStyleView = ViewBindings.findChildViewById(rootView, id);
      if (notificationStyleView == null) {
        break missingId;
      }

      id = R.id.notification_style_content;
      TextView notificationStyleContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationStyleContent == null) {
        break missingId;
      }

      id = R.id.notification_audio_view;
      LinearLayout notificationAudioView = ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioView == null) {
        break missingId;
      }

      id = R.id.notification_audio_sw;
      SwitchCompat notificationAudioSw = ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioSw == null) {
        break missingId;
      }

      id = R.id.notification_ready_view;
      LinearLayout notificationReadyView = ViewBindings.findChildViewById(rootView, id);
      if (notificationReadyView == null) {
        break missingId;
      }

      id = R.id.notification_ready_content;
      TextView notificationReadyContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationReadyContent == null) {
        break missingId;
      }

      id = R.id.push_alert_view;
      LinearLayout pushAlertView = ViewBindings.findChildViewById(rootView, id);
      if (pushAlertView == null) {
        break missingId;
      }

      id = R.id.push_alert_content;
      TextView pushAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (pushAlertContent == null) {
        break missingId;
      }

      id = R.id.push_daily_view;
      LinearLayout pushDailyView = ViewBindings.findChildViewById(rootView, id);
      if (pushDailyView == null) {
        break missingId;
      }

      id = R.id.push_daily_content;
      TextView pushDailyContent = ViewBindings.findChildViewById(rootView, id);
      if (pushDailyContent == null) {
        break missingId;
      }

      id = R.id.push_temp_view;
      LinearLayout pushTempView = ViewBindings.findChildViewById(rootView, id);
      if (pushTempView == null) {
        break missingId;
      }

      id = R.id.push_temp_content;
      TextView pushTempContent = ViewBindings.findChildViewById(rootView, id);
      if (pushTempContent == null) {
        break missingId;
      }

      id = R.id.push_summary_view;
      LinearLayout pushSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (pushSummaryView == null) {
        break missingId;
      }

      id = R.id.unit_temp_view;
      LinearLayout unitTempView = ViewBindings.findChildViewById(rootView, id);
      if (unitTempView == null) {
        break missingId;
      }

      id = R.id.unit_temp_content;
      TextView unitTempContent = ViewBindings.findChildViewById(rootView, id);
      if (unitTempContent == null) {
        break missingId;
      }

      id = R.id.unit_wind_view;
      LinearLayout unitWindView = ViewBindings.findChildViewById(rootView, id);
      if (unitWindView == null) {
        break missingId;
      }

      id = R.id.unit_wind_content;
      TextView unitWindContent = ViewBindings.findChildViewById(rootView, id);
      if (unitWindContent == null) {
        break missingId;
      }

      id = R.id.unit_precipitation_view;
      LinearLayout unitPrecipitationView = ViewBindings.findChildViewById(rootView, id);
      if (unitPrecipitationView == null) {
        break missingId;
      }

      id = R.id.unit_precipitation_content;
      TextView unitPrecipitationContent = ViewBindings.findChildViewById(rootView, id);
      if (unitPrecipitationContent == null) {
        break missingId;
      }

      id = R.id.unit_pressure_view;
      LinearLayout unitPressureView = ViewBindings.findChildViewById(rootView, id);
      if (unitPressureView == null) {
        break missingId;
      }

      id = R.id.unit_pressure_content;
      TextView unitPressureContent = ViewBindings.findChildViewById(rootView, id);
      if (unitPressureContent == null) {
        break missingId;
      }

      id = R.id.unit_visibility_view;
      LinearLayout unitVisibilityView = ViewBindings.findChildViewById(rootView, id);
      if (unitVisibilityView == null) {
        break missingId;
      }

      id = R.id.unit_visibility_content;
      TextView unitVisibilityContent = ViewBindings.findChildViewById(rootView, id);
      if (unitVisibilityContent == null) {
        break missingId;
      }

      id = R.id.display_datasource_view;
      LinearLayout displayDatasourceView = ViewBindings.findChildViewById(rootView, id);
      if (displayDatasourceView == null) {
        break missingId;
      }

      id = R.id.display_datasource_content;
      TextView displayDatasourceContent = ViewBindings.findChildViewById(rootView, id);
      if (displayDatasourceContent == null) {
        break missingId;
      }

      id = R.id.display_radar_view;
      LinearLayout displayRadarView = ViewBindings.findChildViewById(rootView, id);
      if (displayRadarView == null) {
        break missingId;
      }

      id = R.id.display_radar_content;
      TextView displayRadarContent = ViewBindings.findChildViewById(rootView, id);
      if (displayRadarContent == null) {
        break missingId;
      }

      // Looked up as plain View, so the only way this step can fail is absence of the id.
      id = R.id.display_radar_new_point;
      View displayRadarNewPoint = ViewBindings.findChildViewById(rootView, id);
      if (displayRadarNewPoint == null) {
        break missingId;
      }

      id = R.id.display_theme_view;
      LinearLayout displayThemeView = ViewBindings.findChildViewById(rootView, id);
      if (displayThemeView == null) {
        break missingId;
      }

      id = R.id.display_theme_content;
      TextView displayThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (displayThemeContent == null) {
        break missingId;
      }

      id = R.id.display_date_format_view;
      LinearLayout displayDateFormatView = ViewBindings.findChildViewById(rootView, id);
      if (displayDateFormatView == null) {
        break missingId;
      }

      id = R.id.display_date_format_content;
      TextView displayDateFormatContent = ViewBindings.findChildViewById(rootView, id);
      if (displayDateFormatContent == null) {
        break missingId;
      }

      id = R.id.display_time_format_view;
      LinearLayout displayTimeFormatView = ViewBindings.findChildViewById(rootView, id);
      if (displayTimeFormatView == null) {
        break missingId;
      }

      id = R.id.display_time_format_content;
      // Looked up as SwitchCompat even though the name ends in Content, matching the field's
      // declared type.
      SwitchCompat displayTimeFormatContent = ViewBindings.findChildViewById(rootView, id);
      if (displayTimeFormatContent == null) {
        break missingId;
      }

      id = R.id.display_font_size_view;
      LinearLayout displayFontSizeView = ViewBindings.findChildViewById(rootView, id);
      if (displayFontSizeView == null) {
        break missingId;
      }

      id = R.id.display_font_size_content;
      TextView displayFontSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (displayFontSizeContent == null) {
        break missingId;
      }

      id = R.id.display_font_style_view;
      LinearLayout displayFontStyleView = ViewBindings.findChildViewById(rootView, id);
      if (displayFontStyleView == null) {
        break missingId;
      }

      id = R.id.display_shadow_alpha_view;
      LinearLayout displayShadowAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (displayShadowAlphaView == null) {
        break missingId;
      }

      id = R.id.display_shadow_alpha_content;
      TextView displayShadowAlphaContent = ViewBindings.findChildViewById(rootView, id);
      if (displayShadowAlphaContent == null) {
        break missingId;
      }

      id = R.id.widgets_view;
      LinearLayout widgetsView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsView == null) {
        break missingId;
      }

      id = R.id.widgets_view_new_point;
      View widgetsViewNewPoint = ViewBindings.findChildViewById(rootView, id);
      if (widgetsViewNewPoint == null) {
        break missingId;
      }

      id = R.id.hot_view;
      LinearLayout hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.about_rate_view;
      LinearLayout aboutRateView = ViewBindings.findChildViewById(rootView, id);
      if (aboutRateView == null) {
        break missingId;
      }

      id = R.id.about_privacy_view;
      LinearLayout aboutPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyView == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every required view was found.
      id = R.id.about_update_view;
      LinearLayout aboutUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateView == null) {
        break missingId;
      }

      // The cast of rootView here is where a root that is not a LinearLayout fails, and only after
      // every lookup has succeeded.
      return new ActivityWeatherSettingsBaseBinding((LinearLayout) rootView, titleView, settingScroll, notificationView, notificationViewSw, notificationStyleView, notificationStyleContent, notificationAudioView, notificationAudioSw, notificationReadyView, notificationReadyContent, pushAlertView, pushAlertContent, pushDailyView, pushDailyContent, pushTempView, pushTempContent, pushSummaryView, unitTempView, unitTempContent, unitWindView, unitWindContent, unitPrecipitationView, unitPrecipitationContent, unitPressureView, unitPressureContent, unitVisibilityView, unitVisibilityContent, displayDatasourceView, displayDatasourceContent, displayRadarView, displayRadarContent, displayRadarNewPoint, displayThemeView, displayThemeContent, displayDateFormatView, displayDateFormatContent, displayTimeFormatView, displayTimeFormatContent, displayFontSizeView, displayFontSizeContent, displayFontStyleView, displayShadowAlphaView, displayShadowAlphaContent, widgetsView, widgetsViewNewPoint, hotView, feedbackView, aboutRateView, aboutPrivacyView, aboutUpdateView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in, for example, id/display_radar_view. It throws Resources.NotFoundException if the id
    // has no name in this root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
