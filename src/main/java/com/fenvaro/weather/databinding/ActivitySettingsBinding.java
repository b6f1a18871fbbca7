/*
 * Binds every view that the settings screen's code needs to a typed public field, so callers reach
 * each one through one object instead of repeated id lookups. A caller either inflates
 * R.layout.activity_settings through one of the inflate methods, which hand the new hierarchy to
 * bind, or passes an already inflated root straight to bind. bind walks a fixed list of resource
 * ids, casts each match to its expected widget type and stops at the first id that has no match,
 * throwing a NullPointerException that names that id. Only a fully resolved set of views reaches
 * the private constructor, so every field of a returned instance is non-null.
 */
package com.fenvaro.weather.databinding;

import com.fenvaro.weather.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

/**
 * Holds only final references, so after construction nothing in this object changes. It keeps
 * every bound view reachable for as long as the binding itself is reachable, so a holder that
 * discards the view hierarchy should drop its binding reference as well.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot() so the ViewBinding contract has one root accessor.
   * It is the same object as activityRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled by bind from the view whose id is the field name in snake case,
   * about_privacy_more for this one, cast to the declared type. Changing a field's type here
   * without changing the layout makes bind throw ClassCastException for that id.
   */
  @NonNull
  public final AppCompatImageView aboutPrivacyMore;

  @NonNull
  public final MarqueeText aboutPrivacyTitle;

  /**
   * Typed as ConstraintLayout, so bind's cast succeeds only if the layout uses that class or a
   * subclass for about_privacy_view. The other fields ending in View follow the same rule for
   * their own ids.
   */
  @NonNull
  public final ConstraintLayout aboutPrivacyView;

  @NonNull
  public final AppCompatImageView aboutRateMore;

  @NonNull
  public final MarqueeText aboutRateTitle;

  @NonNull
  public final ConstraintLayout aboutRateView;

  @NonNull
  public final MarqueeText aboutTitle;

  @NonNull
  public final AppCompatImageView aboutUpdateMore;

  @NonNull
  public final MarqueeText aboutUpdateTitle;

  @NonNull
  public final ConstraintLayout aboutUpdateView;

  /**
   * Unlike every other field, this one is not found by id: bind takes the root it was given and
   * casts it, so it can never be absent and never causes the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final MarqueeText displayDatasourceContent;

  @NonNull
  public final MarqueeText displayDatasourceTitle;

  @NonNull
  public final ConstraintLayout displayDatasourceView;

  @NonNull
  public final MarqueeText displayDateFormatContent;

  @NonNull
  public final MarqueeText displayDateFormatTitle;

  @NonNull
  public final ConstraintLayout displayDateFormatView;

  @NonNull
  public final MarqueeText displayFontSizeContent;

  @NonNull
  public final MarqueeText displayFontSizeTitle;

  @NonNull
  public final ConstraintLayout displayFontSizeView;

  @NonNull
  public final MarqueeText displayFontStyleContent;

  @NonNull
  public final MarqueeText displayFontStyleTitle;

  @NonNull
  public final ConstraintLayout displayFontStyleView;

  /**
   * Declared as SwitchCompat although the other fields ending in Content are MarqueeText, so code
   * that handles it gets the switch's checked-state methods rather than treating it as a text
   * view; bind casts display_time_format_content to SwitchCompat.
   */
  @NonNull
  public final SwitchCompat displayTimeFormatContent;

  @NonNull
  public final MarqueeText displayTimeFormatTitle;

  @NonNull
  public final ConstraintLayout displayTimeFormatView;

  @NonNull
  public final MarqueeText displayTitle;

  /**
   * Holds a nested binding object, not a view. bind finds the view with id div_title as a plain
   * View and passes it to LayoutPageSettingBinding.bind, so the views inside it are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutPageSettingBinding divTitle;

  /**
   * A FrameLayout found by id div_vip_setting; the cast in bind fails if the layout declares
   * another container class for that id.
   */
  @NonNull
  public final FrameLayout divVipSetting;

  @NonNull
  public final AppCompatImageView feedbackMore;

  @NonNull
  public final MarqueeText feedbackTitle;

  @NonNull
  public final ConstraintLayout feedbackView;

  @NonNull
  public final AppCompatImageView hotAppMore;

  @NonNull
  public final MarqueeText hotAppTitle;

  @NonNull
  public final ConstraintLayout hotAppView;

  /**
   * A FrameLayout found by id layout_banner, typed as a plain container so callers can add or
   * remove children in it.
   */
  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final MarqueeText notificationAudioContent;

  /**
   * One of the SwitchCompat fields; bind casts notification_audio_sw to SwitchCompat, so the
   * layout must declare that class or a subclass there.
   */
  @NonNull
  public final SwitchCompat notificationAudioSw;

  /**
   * Typed as AppCompatTextView, not MarqueeText like the other title fields, so code that casts it
   * to MarqueeText would fail; bind itself casts notification_audio_title only to
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView notificationAudioTitle;

  @NonNull
  public final ConstraintLayout notificationAudioView;

  @NonNull
  public final MarqueeText notificationSmartInfoTitle;

  @NonNull
  public final ConstraintLayout notificationSmartInfoView;

  @NonNull
  public final MarqueeText notificationSmartNext;

  @NonNull
  public final MarqueeText notificationStyleContent;

  @NonNull
  public final MarqueeText notificationStyleTitle;

  @NonNull
  public final ConstraintLayout notificationStyleView;

  @NonNull
  public final ConstraintLayout notificationView;

  @NonNull
  public final MarqueeText notificationViewContent;

  @NonNull
  public final SwitchCompat notificationViewSw;

  @NonNull
  public final MarqueeText notificationViewTitle;

  @NonNull
  public final MarqueeText notifyTitle;

  @NonNull
  public final MarqueeText pushAlertContent;

  @NonNull
  public final MarqueeText pushAlertTitle;

  @NonNull
  public final ConstraintLayout pushAlertView;

  @NonNull
  public final MarqueeText pushDailyContent;

  @NonNull
  public final MarqueeText pushDailyTitle;

  @NonNull
  public final ConstraintLayout pushDailyView;

  /**
   * Another SwitchCompat, found by id push_summary_sw.
   */
  @NonNull
  public final SwitchCompat pushSummarySw;

  /**
   * Like notificationAudioTitle, an AppCompatTextView rather than a MarqueeText, matching the cast
   * bind applies to push_summary_title.
   */
  @NonNull
  public final AppCompatTextView pushSummaryTitle;

  @NonNull
  public final ConstraintLayout pushSummaryView;

  @NonNull
  public final MarqueeText pushTempContent;

  @NonNull
  public final MarqueeText pushTempTitle;

  @NonNull
  public final ConstraintLayout pushTempView;

  @NonNull
  public final MarqueeText pushTitle;

  /**
   * Bound from id setting_more_4; the field name keeps the trailing digit but drops the underscore
   * before it, as do settingSubTitle4, settingTitle4 and settingView4.
   */
  @NonNull
  public final AppCompatImageView settingMore4;

  /**
   * Typed as the app's NestedScrollLayout; bind casts setting_scroll to that exact class, so
   * swapping the layout to a framework scroll view breaks the cast.
   */
  @NonNull
  public final NestedScrollLayout settingScroll;

  @NonNull
  public final MarqueeText settingSubTitle4;

  @NonNull
  public final MarqueeText settingTitle4;

  @NonNull
  public final ConstraintLayout settingView4;

  @NonNull
  public final AppCompatImageView shareMore;

  @NonNull
  public final MarqueeText shareTitle;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final MarqueeText unitPrecipitationContent;

  @NonNull
  public final MarqueeText unitPrecipitationTitle;

  @NonNull
  public final ConstraintLayout unitPrecipitationView;

  @NonNull
  public final MarqueeText unitPressureContent;

  @NonNull
  public final MarqueeText unitPressureTitle;

  @NonNull
  public final ConstraintLayout unitPressureView;

  @NonNull
  public final MarqueeText unitTempContent;

  @NonNull
  public final MarqueeText unitTempTitle;

  @NonNull
  public final ConstraintLayout unitTempView;

  @NonNull
  public final MarqueeText unitTitle;

  @NonNull
  public final MarqueeText unitVisibilityContent;

  @NonNull
  public final MarqueeText unitVisibilityTitle;

  @NonNull
  public final ConstraintLayout unitVisibilityView;

  @NonNull
  public final MarqueeText unitWindContent;

  @NonNull
  public final MarqueeText unitWindTitle;

  @NonNull
  public final ConstraintLayout unitWindView;

  /**
   * The five LinearLayout fields viewSettingAbout through viewSettingUnit are found by their
   * view_setting_ ids and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout viewSettingAbout;

  @NonNull
  public final LinearLayout viewSettingDisplay;

  @NonNull
  public final LinearLayout viewSettingNotify;

  @NonNull
  public final LinearLayout viewSettingPush;

  @NonNull
  public final LinearLayout viewSettingUnit;

  /**
   * The last field and the last id bind checks, so when every other id resolves but this one does
   * not, the exception names vip_more.
   */
  @NonNull
  public final AppCompatImageView vipMore;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aboutPrivacyMore, @NonNull MarqueeText aboutPrivacyTitle,
      @NonNull ConstraintLayout aboutPrivacyView, @NonNull AppCompatImageView aboutRateMore,
      @NonNull MarqueeText aboutRateTitle, @NonNull ConstraintLayout aboutRateView,
      @NonNull MarqueeText aboutTitle, @NonNull AppCompatImageView aboutUpdateMore,
      @NonNull MarqueeText aboutUpdateTitle, @NonNull ConstraintLayout aboutUpdateView,
      @NonNull ConstraintLayout activityRoot, @NonNull MarqueeText displayDatasourceContent,
      @NonNull MarqueeText displayDatasourceTitle, @NonNull ConstraintLayout displayDatasourceView,
      @NonNull MarqueeText displayDateFormatContent, @NonNull MarqueeText displayDateFormatTitle,
      @NonNull ConstraintLayout displayDateFormatView, @NonNull MarqueeText displayFontSizeContent,
      @NonNull MarqueeText displayFontSizeTitle, @NonNull ConstraintLayout displayFontSizeView,
      @NonNull MarqueeText displayFontStyleContent, @NonNull MarqueeText displayFontStyleTitle,
      @NonNull ConstraintLayout displayFontStyleView,
      @NonNull SwitchCompat displayTimeFormatContent, @NonNull MarqueeText displayTimeFormatTitle,
      @NonNull ConstraintLayout displayTimeFormatView, @NonNull MarqueeText displayTitle,
      @NonNull LayoutPageSettingBinding divTitle, @NonNull FrameLayout divVipSetting,
      @NonNull AppCompatImageView feedbackMore, @NonNull MarqueeText feedbackTitle,
      @NonNull ConstraintLayout feedbackView, @NonNull AppCompatImageView hotAppMore,
      @NonNull MarqueeText hotAppTitle, @NonNull ConstraintLayout hotAppView,
      @NonNull FrameLayout layoutBanner, @NonNull MarqueeText notificationAudioContent,
      @NonNull SwitchCompat notificationAudioSw,
      @NonNull AppCompatTextView notificationAudioTitle,
      @NonNull ConstraintLayout notificationAudioView,
      @NonNull MarqueeText notificationSmartInfoTitle,
      @NonNull ConstraintLayout notificationSmartInfoView,
      @NonNull MarqueeText notificationSmartNext,
      @NonNull MarqueeText notificationStyleContent,
      @NonNull MarqueeText notificationStyleTitle,
      @NonNull ConstraintLayout notificationStyleView,
      @NonNull ConstraintLayout notificationView,
      @NonNull MarqueeText notificationViewContent, @NonNull SwitchCompat notificationViewSw,
      @NonNull MarqueeText notificationViewTitle, @NonNull MarqueeText notifyTitle,
      @NonNull MarqueeText pushAlertContent, @NonNull MarqueeText pushAlertTitle,
      @NonNull ConstraintLayout pushAlertView, @NonNull MarqueeText pushDailyContent,
      @NonNull MarqueeText pushDailyTitle, @NonNull ConstraintLayout pushDailyView,
      @NonNull SwitchCompat pushSummarySw, @NonNull AppCompatTextView pushSummaryTitle,
      @NonNull ConstraintLayout pushSummaryView, @NonNull MarqueeText pushTempContent,
      @NonNull MarqueeText pushTempTitle, @NonNull ConstraintLayout pushTempView,
      @NonNull MarqueeText pushTitle, @NonNull AppCompatImageView settingMore4,
      @NonNull NestedScrollLayout settingScroll, @NonNull MarqueeText settingSubTitle4,
      @NonNull MarqueeText settingTitle4, @NonNull ConstraintLayout settingView4,
      @NonNull AppCompatImageView shareMore, @NonNull MarqueeText shareTitle,
      @NonNull ConstraintLayout shareView, @NonNull MarqueeText unitPrecipitationContent,
      @NonNull MarqueeText unitPrecipitationTitle,
      @NonNull ConstraintLayout unitPrecipitationView,
      @NonNull MarqueeText unitPressureContent, @NonNull MarqueeText unitPressureTitle,
      @NonNull ConstraintLayout unitPressureView, @NonNull MarqueeText unitTempContent,
      @NonNull MarqueeText unitTempTitle, @NonNull ConstraintLayout unitTempView,
      @NonNull MarqueeText unitTitle, @NonNull MarqueeText unitVisibilityContent,
      @NonNull MarqueeText unitVisibilityTitle, @NonNull ConstraintLayout unitVisibilityView,
      @NonNull MarqueeText unitWindContent, @NonNull MarqueeText unitWindTitle,
      @NonNull ConstraintLayout unitWindView, @NonNull LinearLayout viewSettingAbout,
      @NonNull LinearLayout viewSettingDisplay, @NonNull LinearLayout viewSettingNotify,
      @NonNull LinearLayout viewSettingPush, @NonNull LinearLayout viewSettingUnit,
      @NonNull AppCompatImageView vipMore) {
    // Each assignment only copies a reference; no view is moved, detached or changed, so the
    // hierarchy stays exactly as inflated or as given to bind.
    this.rootView = rootView;
    this.aboutPrivacyMore = aboutPrivacyMore;
    this.aboutPrivacyTitle = aboutPrivacyTitle;
    this.aboutPrivacyView = aboutPrivacyView;
    this.aboutRateMore = aboutRateMore;
    this.aboutRateTitle = aboutRateTitle;
    this.aboutRateView = aboutRateView;
    this.aboutTitle = aboutTitle;
    this.aboutUpdateMore = aboutUpdateMore;
    this.aboutUpdateTitle = aboutUpdateTitle;
    this.aboutUpdateView = aboutUpdateView;
    this.activityRoot = activityRoot;
    this.displayDatasourceContent = displayDatasourceContent;
    this.displayDatasourceTitle = displayDatasourceTitle;
    this.displayDatasourceView = displayDatasourceView;
    this.displayDateFormatContent = displayDateFormatContent;
    this.displayDateFormatTitle = displayDateFormatTitle;
    this.displayDateFormatView = displayDateFormatView;
    this.displayFontSizeContent = displayFontSizeContent;
    this.displayFontSizeTitle = displayFontSizeTitle;
    this.displayFontSizeView = displayFontSizeView;
    this.displayFontStyleContent = displayFontStyleContent;
    this.displayFontStyleTitle = displayFontStyleTitle;
    this.displayFontStyleView = displayFontStyleView;
    this.displayTimeFormatContent = displayTimeFormatContent;
    this.displayTimeFormatTitle = displayTimeFormatTitle;
    this.displayTimeFormatView = displayTimeFormatView;
    this.displayTitle = displayTitle;
    this.divTitle = divTitle;
    this.divVipSetting = divVipSetting;
    this.feedbackMore = feedbackMore;
    this.feedbackTitle = feedbackTitle;
    this.feedbackView = feedbackView;
    this.hotAppMore = hotAppMore;
    this.hotAppTitle = hotAppTitle;
    this.hotAppView = hotAppView;
    this.layoutBanner = layoutBanner;
    this.notificationAudioContent = notificationAudioContent;
    this.notificationAudioSw = notificationAudioSw;
    this.notificationAudioTitle = notificationAudioTitle;
    this.notificationAudioView = notificationAudioView;
    this.notificationSmartInfoTitle = notificationSmartInfoTitle;
    this.notificationSmartInfoView = notificationSmartInfoView;
    this.notificationSmartNext = notificationSmartNext;
    this.notificationStyleContent = notificationStyleContent;
    this.notificationStyleTitle = notificationStyleTitle;
    this.notificationStyleView = notificationStyleView;
    this.notificationView = notificationView;
    this.notificationViewContent = notificationViewContent;
    this.notificationViewSw = notificationViewSw;
    this.notificationViewTitle = notificationViewTitle;
    this.notifyTitle = notifyTitle;
    this.pushAlertContent = pushAlertContent;
    this.pushAlertTitle = pushAlertTitle;
    this.pushAlertView = pushAlertView;
    this.pushDailyContent = pushDailyContent;
    this.pushDailyTitle = pushDailyTitle;
    this.pushDailyView = pushDailyView;
    this.pushSummarySw = pushSummarySw;
    this.pushSummaryTitle = pushSummaryTitle;
    this.pushSummaryView = pushSummaryView;
    this.pushTempContent = pushTempContent;
    this.pushTempTitle = pushTempTitle;
    this.pushTempView = pushTempView;
    this.pushTitle = pushTitle;
    this.settingMore4 = settingMore4;
    this.settingScroll = settingScroll;
    this.settingSubTitle4 = settingSubTitle4;
    this.settingTitle4 = settingTitle4;
    this.settingView4 = settingView4;
    this.shareMore = shareMore;
    this.shareTitle = shareTitle;
    this.shareView = shareView;
    this.unitPrecipitationContent = unitPrecipitationContent;
    this.unitPrecipitationTitle = unitPrecipitationTitle;
    this.unitPrecipitationView = unitPrecipitationView;
    this.unitPressureContent = unitPressureContent;
    this.unitPressureTitle = unitPressureTitle;
    this.unitPressureView = unitPressureView;
    this.unitTempContent = unitTempContent;
    this.unitTempTitle = unitTempTitle;
    this.unitTempView = unitTempView;
    this.unitTitle = unitTitle;
    this.unitVisibilityContent = unitVisibilityContent;
    this.unitVisibilityTitle = unitVisibilityTitle;
    this.unitVisibilityView = unitVisibilityView;
    this.unitWindContent = unitWindContent;
    this.unitWindTitle = unitWindTitle;
    this.unitWindView = unitWindView;
    this.viewSettingAbout = viewSettingAbout;
    this.viewSettingDisplay = viewSettingDisplay;
    this.viewSettingNotify = viewSettingNotify;
    this.viewSettingPush = viewSettingPush;
    this.viewSettingUnit = viewSettingUnit;
    // After this point every field refers to a view inside the hierarchy under rootView, or to the
    // nested binding for div_title.
    this.vipMore = vipMore;
  }

  /**
   * Narrows the return type of the ViewBinding contract's getRoot from View to ConstraintLayout
   * through a covariant override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object bind received and the one a caller would set as an
    // activity's content view.
    return rootView;
  }

  /**
   * Builds a hierarchy with no parent, so the inflated root gets no layout parameters from a
   * parent and is not attached anywhere; the caller decides where to put it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the branch that calls
    // parent.addView is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check; a null parent is only valid with attachToParent false.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag to the inflater, so inflate returns the layout's own
    // root rather than the parent; that root is what bind needs to cast to ConstraintLayout. The
    // parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attachment is done here by hand instead of by the inflater, which keeps the returned root
    // the inflated view itself in both cases.
    if (attachToParent) {
      // Adds the root as the parent's last child; this happens before bind, so if bind then
      // throws, the root stays attached to the parent anyway.
      parent.addView(root);
    }
    // Any view that bind cannot find surfaces here as its NullPointerException, after inflation
    // and any attachment have already happened.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids; rootView itself must be a
   * ConstraintLayout, or the casts to that type throw ClassCastException. It performs one tree
   * search per id, in the fixed order below.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break and holds the id
    // whose lookup failed when the throw at the end runs.
    int id;
    // A labeled block: each break leaves it and skips the return, landing on the code that builds
    // the error. If every lookup succeeds, the return inside the block exits the method and the
    // throw is never reached.
    missingId: {
      // id is always set before its lookup, never after, so when a break happens it still names
      // the id just searched. Setting it after the lookup would make the message name the previous
      // id instead.
      id = R.id.about_privacy_more;
      // findChildViewById returns null when no descendant has the id; the cast to
      // AppCompatImageView is then a cast of null, which Java allows, so the null check below is
      // what catches an absent view.
      AppCompatImageView aboutPrivacyMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // The first absent id in this order stops the search; with both about_privacy_more and
      // vip_more absent, the message names only about_privacy_more, and none of the later ids are
      // searched.
      if (aboutPrivacyMore == null) {
        break missingId;
      }

      id = R.id.about_privacy_title;
      MarqueeText aboutPrivacyTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.about_privacy_view;
      ConstraintLayout aboutPrivacyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyView == null) {
        break missingId;
      }

      id = R.id.about_rate_more;
      AppCompatImageView aboutRateMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutRateMore == null) {
        break missingId;
      }

      id = R.id.about_rate_title;
      MarqueeText aboutRateTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (aboutRateTitle == null) {
        break missingId;
      }

      id = R.id.about_rate_view;
      ConstraintLayout aboutRateView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutRateView == null) {
        break missingId;
      }

      id = R.id.about_title;
      MarqueeText aboutTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_update_more;
      AppCompatImageView aboutUpdateMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateMore == null) {
        break missingId;
      }

      id = R.id.about_update_title;
      MarqueeText aboutUpdateTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateTitle == null) {
        break missingId;
      }

      id = R.id.about_update_view;
      ConstraintLayout aboutUpdateView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateView == null) {
        break missingId;
      }

      // Cast without a lookup or null check because it is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any later id is searched.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // Lookups do not depend on each other's results, so reordering them changes only which id is
      // reported when more than one is absent, not what a successful bind returns.
      id = R.id.display_datasource_content;
      MarqueeText displayDatasourceContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayDatasourceContent == null) {
        break missingId;
      }

      id = R.id.display_datasource_title;
      MarqueeText displayDatasourceTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayDatasourceTitle == null) {
        break missingId;
      }

      id = R.id.display_datasource_view;
      ConstraintLayout displayDatasourceView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (displayDatasourceView == null) {
        break missingId;
      }

      id = R.id.display_date_format_content;
      MarqueeText displayDateFormatContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayDateFormatContent == null) {
        break missingId;
      }

      id = R.id.display_date_format_title;
      MarqueeText displayDateFormatTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayDateFormatTitle == null) {
        break missingId;
      }

      id = R.id.display_date_format_view;
      ConstraintLayout displayDateFormatView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (displayDateFormatView == null) {
        break missingId;
      }

      id = R.id.display_font_size_content;
      MarqueeText displayFontSizeContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayFontSizeContent == null) {
        break missingId;
      }

      id = R.id.display_font_size_title;
      MarqueeText displayFontSizeTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayFontSizeTitle == null) {
        break missingId;
      }

      id = R.id.display_font_size_view;
      ConstraintLayout displayFontSizeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (displayFontSizeView == null) {
        break missingId;
      }

      id = R.id.display_font_style_content;
      MarqueeText displayFontStyleContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayFontStyleContent == null) {
        break missingId;
      }

      id = R.id.display_font_style_title;
      MarqueeText displayFontStyleTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayFontStyleTitle == null) {
        break missingId;
      }

      id = R.id.display_font_style_view;
      ConstraintLayout displayFontStyleView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (displayFontStyleView == null) {
        break missingId;
      }

      // Cast to SwitchCompat, matching the field type; a plain text view with this id in the
      // layout would make this line throw ClassCastException rather than report a missing view.
      id = R.id.display_time_format_content;
      SwitchCompat displayTimeFormatContent = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (displayTimeFormatContent == null) {
        break missingId;
      }

      id = R.id.display_time_format_title;
      MarqueeText displayTimeFormatTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayTimeFormatTitle == null) {
        break missingId;
      }

      id = R.id.display_time_format_view;
      ConstraintLayout displayTimeFormatView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (displayTimeFormatView == null) {
        break missingId;
      }

      id = R.id.display_title;
      MarqueeText displayTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      // Kept as a plain View here, because the typed handling of its contents is left to the
      // nested binding below.
      id = R.id.div_title;
      View divTitle = ViewBindings.findChildViewById(rootView, id);
      // Checked for null before the nested bind is called, so LayoutPageSettingBinding.bind only
      // ever receives a found view from this method.
      if (divTitle == null) {
        break missingId;
      }
      // Runs the nested binding immediately, inside the labeled block; anything that call throws
      // propagates out of this method unchanged, and ids not yet searched below are never checked.
      LayoutPageSettingBinding binding_divTitle = LayoutPageSettingBinding.bind(divTitle);

      // From here on the lookups resume on the outer root; ids inside div_title are reached only
      // through binding_divTitle, not through fields of this class.
      id = R.id.div_vip_setting;
      FrameLayout divVipSetting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (divVipSetting == null) {
        break missingId;
      }

      id = R.id.feedback_more;
      AppCompatImageView feedbackMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackMore == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      MarqueeText feedbackTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      ConstraintLayout feedbackView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.hot_app_more;
      AppCompatImageView hotAppMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotAppMore == null) {
        break missingId;
      }

      id = R.id.hot_app_title;
      MarqueeText hotAppTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (hotAppTitle == null) {
        break missingId;
      }

      id = R.id.hot_app_view;
      ConstraintLayout hotAppView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotAppView == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.notification_audio_content;
      MarqueeText notificationAudioContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioContent == null) {
        break missingId;
      }

      id = R.id.notification_audio_sw;
      SwitchCompat notificationAudioSw = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioSw == null) {
        break missingId;
      }

      // Cast to AppCompatTextView, the same type as the field, so a MarqueeText in the layout
      // would pass only if MarqueeText is a subclass of AppCompatTextView.
      id = R.id.notification_audio_title;
      AppCompatTextView notificationAudioTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioTitle == null) {
        break missingId;
      }

      id = R.id.notification_audio_view;
      ConstraintLayout notificationAudioView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioView == null) {
        break missingId;
      }

      id = R.id.notification_smart_info_title;
      MarqueeText notificationSmartInfoTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmartInfoTitle == null) {
        break missingId;
      }

      id = R.id.notification_smart_info_view;
      ConstraintLayout notificationSmartInfoView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmartInfoView == null) {
        break missingId;
      }

      id = R.id.notification_smart_next;
      MarqueeText notificationSmartNext = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmartNext == null) {
        break missingId;
      }

      id = R.id.notification_style_content;
      MarqueeText notificationStyleContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationStyleContent == null) {
        break missingId;
      }

      id = R.id.notification_style_title;
      MarqueeText notificationStyleTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationStyleTitle == null) {
        break missingId;
      }

      id = R.id.notification_style_view;
      ConstraintLayout notificationStyleView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationStyleView == null) {
        break missingId;
      }

      // Found by id like the other rows; its name has no per-row prefix, but the lookup and check
      // work exactly as for every other id.
      id = R.id.notification_view;
      ConstraintLayout notificationView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.notification_view_content;
      MarqueeText notificationViewContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationViewContent == null) {
        break missingId;
      }

      id = R.id.notification_view_sw;
      SwitchCompat notificationViewSw = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (notificationViewSw == null) {
        break missingId;
      }

      id = R.id.notification_view_title;
      MarqueeText notificationViewTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notificationViewTitle == null) {
        break missingId;
      }

      id = R.id.notify_title;
      MarqueeText notifyTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.push_alert_content;
      MarqueeText pushAlertContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushAlertContent == null) {
        break missingId;
      }

      id = R.id.push_alert_title;
      MarqueeText pushAlertTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushAlertTitle == null) {
        break missingId;
      }

      id = R.id.push_alert_view;
      ConstraintLayout pushAlertView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushAlertView == null) {
        break missingId;
      }

      id = R.id.push_daily_content;
      MarqueeText pushDailyContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushDailyContent == null) {
        break missingId;
      }

      id = R.id.push_daily_title;
      MarqueeText pushDailyTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushDailyTitle == null) {
        break missingId;
      }

      id = R.id.push_daily_view;
      ConstraintLayout pushDailyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushDailyView == null) {
        break missingId;
      }

      // Another switch lookup; as with the others, a found view of the wrong class throws
      // ClassCastException at the cast instead of breaking out of the block.
      id = R.id.push_summary_sw;
      SwitchCompat pushSummarySw = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (pushSummarySw == null) {
        break missingId;
      }

      id = R.id.push_summary_title;
      AppCompatTextView pushSummaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pushSummaryTitle == null) {
        break missingId;
      }

      id = R.id.push_summary_view;
      ConstraintLayout pushSummaryView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushSummaryView == null) {
        break missingId;
      }

      id = R.id.push_temp_content;
      MarqueeText pushTempContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushTempContent == null) {
        break missingId;
      }

      id = R.id.push_temp_title;
      MarqueeText pushTempTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushTempTitle == null) {
        break missingId;
      }

      id = R.id.push_temp_view;
      ConstraintLayout pushTempView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushTempView == null) {
        break missingId;
      }

      id = R.id.push_title;
      MarqueeText pushTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.setting_more_4;
      AppCompatImageView settingMore4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingMore4 == null) {
        break missingId;
      }

      // Cast to the app's own scroll container type, so the layout must declare NestedScrollLayout
      // itself or a subclass of it for setting_scroll.
      id = R.id.setting_scroll;
      NestedScrollLayout settingScroll = (NestedScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingScroll == null) {
        break missingId;
      }

      id = R.id.setting_sub_title_4;
      MarqueeText settingSubTitle4 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (settingSubTitle4 == null) {
        break missingId;
      }

      id = R.id.setting_title_4;
      MarqueeText settingTitle4 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (settingTitle4 == null) {
        break missingId;
      }

      // The id carries the underscore before its digit, setting_view_4, while the local variable
      // and field drop it.
      id = R.id.setting_view_4;
      ConstraintLayout settingView4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingView4 == null) {
        break missingId;
      }

      id = R.id.share_more;
      AppCompatImageView shareMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_title;
      MarqueeText shareTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_view;
      ConstraintLayout shareView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.unit_precipitation_content;
      MarqueeText unitPrecipitationContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitPrecipitationContent == null) {
        break missingId;
      }

      id = R.id.unit_precipitation_title;
      MarqueeText unitPrecipitationTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitPrecipitationTitle == null) {
        break missingId;
      }

      id = R.id.unit_precipitation_view;
      ConstraintLayout unitPrecipitationView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitPrecipitationView == null) {
        break missingId;
      }

      id = R.id.unit_pressure_content;
      MarqueeText unitPressureContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitPressureContent == null) {
        break missingId;
      }

      id = R.id.unit_pressure_title;
      MarqueeText unitPressureTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitPressureTitle == null) {
        break missingId;
      }

      id = R.id.unit_pressure_view;
      ConstraintLayout unitPressureView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitPressureView == null) {
        break missingId;
      }

      id = R.id.unit_temp_content;
      MarqueeText unitTempContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitTempContent == null) {
        break missingId;
      }

      id = R.id.unit_temp_title;
      MarqueeText unitTempTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitTempTitle == null) {
        break missingId;
      }

      id = R.id.unit_temp_view;
      ConstraintLayout unitTempView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitTempView == null) {
        break missingId;
      }

      id = R.id.unit_title;
      MarqueeText unitTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_visibility_content;
      MarqueeText unitVisibilityContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitVisibilityContent == null) {
        break missingId;
      }

      id = R.id.unit_visibility_title;
      MarqueeText unitVisibilityTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitVisibilityTitle == null) {
        break missingId;
      }

      id = R.id.unit_visibility_view;
      ConstraintLayout unitVisibilityView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitVisibilityView == null) {
        break missingId;
      }

      id = R.id.unit_wind_content;
      MarqueeText unitWindContent = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitWindContent == null) {
        break missingId;
      }

      id = R.id.unit_wind_title;
      MarqueeText unitWindTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (unitWindTitle == null) {
        break missingId;
      }

      id = R.id.unit_wind_view;
      ConstraintLayout unitWindView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitWindView == null) {
        break missingId;
      }

      // The five section containers are searched after all their rows, but since each lookup
      // starts from rootView, that order says nothing about where they sit in the tree.
      id = R.id.view_setting_about;
      LinearLayout viewSettingAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingAbout == null) {
        break missingId;
      }

      id = R.id.view_setting_display;
      LinearLayout viewSettingDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingDisplay == null) {
        break missingId;
      }

      id = R.id.view_setting_notify;
      LinearLayout viewSettingNotify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingNotify == null) {
        break missingId;
      }

      id = R.id.view_setting_push;
      LinearLayout viewSettingPush = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingPush == null) {
        break missingId;
      }

      id = R.id.view_setting_unit;
      LinearLayout viewSettingUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingUnit == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.vip_more;
      AppCompatImageView vipMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipMore == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is passed twice, once
      // cast as rootView and once as activityRoot, and binding_divTitle goes in place of the raw
      // div_title view.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, aboutPrivacyMore,
          aboutPrivacyTitle, aboutPrivacyView, aboutRateMore, aboutRateTitle, aboutRateView,
          aboutTitle, aboutUpdateMore, aboutUpdateTitle, aboutUpdateView, activityRoot,
          displayDatasourceContent, displayDatasourceTitle, displayDatasourceView,
          displayDateFormatContent, displayDateFormatTitle, displayDateFormatView,
          displayFontSizeContent, displayFontSizeTitle, displayFontSizeView,
          displayFontStyleContent, displayFontStyleTitle, displayFontStyleView,
          displayTimeFormatContent, displayTimeFormatTitle, displayTimeFormatView, displayTitle,
          binding_divTitle, divVipSetting, feedbackMore, feedbackTitle, feedbackView, hotAppMore,
          hotAppTitle, hotAppView, layoutBanner, notificationAudioContent, notificationAudioSw,
          notificationAudioTitle, notificationAudioView, notificationSmartInfoTitle,
          notificationSmartInfoView, notificationSmartNext, notificationStyleContent,
          notificationStyleTitle, notificationStyleView, notificationView, notificationViewContent,
          notificationViewSw, notificationViewTitle, notifyTitle, pushAlertContent, pushAlertTitle,
          pushAlertView, pushDailyContent, pushDailyTitle, pushDailyView, pushSummarySw,
          pushSummaryTitle, pushSummaryView, pushTempContent, pushTempTitle, pushTempView,
          pushTitle, settingMore4, settingScroll, settingSubTitle4, settingTitle4, settingView4,
          shareMore, shareTitle, shareView, unitPrecipitationContent, unitPrecipitationTitle,
          unitPrecipitationView, unitPressureContent, unitPressureTitle, unitPressureView,
          unitTempContent, unitTempTitle, unitTempView, unitTitle, unitVisibilityContent,
          unitVisibilityTitle, unitVisibilityView, unitWindContent, unitWindTitle, unitWindView,
          viewSettingAbout, viewSettingDisplay, viewSettingNotify, viewSettingPush, viewSettingUnit,
          vipMore);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the full resource name in package:type/entry form, such as the one for
    // R.id.vip_more, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; inflate callers receive it unchanged,
    // and nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
