/*
 * Runs the weather app's settings screen. initData2 binds the summary views and switches, loads
 * the string arrays that stored unit indices point into, registers a PageTracker listener and
 * loads the banner ad. initViews connects the row click handlers. Each onResume redraws every
 * summary and switch from SettingsUtils. Row taps either flip a stored flag in place or open
 * SettingDialogActivity with a shared-element transition for the row and its title. The listener,
 * also run from onStart, sets title and subtitle text sizes, and overlay permission results come
 * back through onActivityResult.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.service.WeatherService;

import common.DateFormats;
import lib.weather.base.app.util.ServiceRestarter;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;

import lib.weather.main.event.PageTracker;
import lib.weather.main.event.WeatherEventListener;


import promo.sdk.core.app.AdHelper;

import java.util.HashSet;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import weather.forecast.channel.R;

/**
 * Every field is filled in initData2; each update method reads it without a null check, so none of
 * them may run before initData2.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public SwitchCompat notificationSwitch;
    public TextView notificationSummaryText;
    public TextView notificationStatusText;
    public SwitchCompat weatherNoticeSwitch;
    public TextView tempRemindText;
    public TextView clothingText;
    public TextView displayModeText;
    public TextView tempText;
    public TextView windSpeedText;
    public TextView precipitationText;
    public TextView visibilityText;
    public TextView unitText;
    public TextView pushModeText;
    /**
     * When checked, this box makes a tap on row 5 do nothing.
     */
    public AppCompatCheckBox firstCheckBox;
    /**
     * When checked, this box makes a tap on row 6 do nothing.
     */
    public AppCompatCheckBox secondCheckBox;
    /**
     * Entry arrays like this one are indexed directly by the position stored in SettingsUtils, so
     * the stored index must be in range or refreshAllViews throws ArrayIndexOutOfBoundsException.
     */
    public String[] tempRemindEntries;
    public String[] tempEntries;
    public String[] windSpeedEntries;
    public String[] precipitationEntries;
    public String[] visibilityEntries;
    public SwitchCompat bannerSwitch;

    /**
     * Request code for the overlay permission screen; onActivityResult turns on overlay push only
     * when it sees this code and the permission is granted.
     */
    public static final int GRANT_OVERLAY_REAL_TIME = 0x102;
    /**
     * Time of the last accepted tap in onClick, used to drop taps that come within 500 ms of it.
     */
    public long lastClickTime;

    public static boolean isTextWarning;
    public TextView textScaleText;

    /**
     * Built on the first onUpdate and then reused; applyTextSizesRecursive reads these sets, so it
     * must not run before they exist.
     */
    public HashSet<Integer> titleTextIds;
    public HashSet<Integer> subTitleTextIds;


    /**
     * Runs from onStart and whenever PageTracker calls it after initData2 registers it, so text
     * sizes are applied again each time.
     */
    public final WeatherEventListener textSizeUpdater = new WeatherEventListener(SettingsActivity.class.getName()) {
        @Override
        public void onUpdate() {
            // The id sets are filled only once, on the first call; later calls skip straight to
            // resizing.
            if (titleTextIds == null) {
                titleTextIds = new HashSet<>();
                int[] ids = {
                        R.id.setting_title_1,
                        R.id.setting_title_2,
                        R.id.setting_title_3,
                        R.id.setting_title_4,
                        R.id.setting_title_5,
                        R.id.setting_title_6,
                        R.id.setting_title_20,
                        R.id.setting_title_7,
                        R.id.setting_title_8,
                        R.id.setting_title_9,
                        R.id.setting_title_10,
                        R.id.setting_title_11,
                        R.id.setting_title_13,
                        R.id.setting_title_15,
                        R.id.setting_title_16,
                        R.id.setting_title_17,
                        R.id.setting_title_18};
                for (int id : ids) {
                    titleTextIds.add(id);
                }
            }
            if (subTitleTextIds == null) {
                subTitleTextIds = new HashSet<>();
                int[] ids = {
                        R.id.top_title_1,
                        R.id.top_title_2,
                        R.id.top_title_3,
                        R.id.top_title_4,
                        R.id.setting_sub_title_20,
                        R.id.setting_sub_title_1,
                        R.id.setting_sub_title_2,
                        R.id.setting_sub_title_3,
                        R.id.setting_sub_title_4,
                        R.id.setting_sub_title_6,
                        R.id.setting_sub_title_7,
                        R.id.setting_sub_title_8,
                        R.id.setting_sub_title_9,
                        R.id.setting_sub_title_10,
                        R.id.setting_sub_title_11,
                        R.id.setting_sub_title_13,
                        R.id.setting_sub_title_18};
                for (int id : ids) {
                    subTitleTextIds.add(id);
                }
            }

            // titleView must already be assigned, as initData2 does, or this throws a
            // NullPointerException.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


            // Walks the whole screen from the root layout so nested rows are reached as well.
            applyTextSizesRecursive(findViewById(R.id.activity_root));
        }
    };

    /**
     * Depth-first walk: child ViewGroups are searched recursively, and only TextViews that are not
     * ViewGroups are checked against the id sets. A TextView whose id is in titleTextIds gets
     * 14sp, one in subTitleTextIds gets 12sp, and any other view keeps its size. A null or
     * childless parent ends that branch at once.
     */
    public final void applyTextSizesRecursive(ViewGroup parent) {

        if (parent == null || parent.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof ViewGroup) {
                applyTextSizesRecursive((ViewGroup) view);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (titleTextIds.contains(textView.getId())) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                } else if (subTitleTextIds.contains(textView.getId())) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                }
            }
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * On API 23 and above, if the app cannot draw overlays, this opens the permission screen with
     * GRANT_OVERLAY_REAL_TIME and returns without starting anything; onActivityResult handles the
     * answer. Otherwise it clears the pending flag, starts WeatherService and redraws the
     * push-mode summary.
     */
    public final void startWeatherService() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean canDraw = Settings.canDrawOverlays(this);
            if (!canDraw) {
                requestOverlayPermission(GRANT_OVERLAY_REAL_TIME);
                return;
            }
        }
        SettingsUtils.setOverlayRequestPending(false);
        ServiceRestarter.startService(this, WeatherService.class);
        updatePushModeSummary();

    }

    /**
     * With notifications off the summary is cleared. With them on, styles 0 to 3 each get their
     * own string, and any other style value leaves the old text in place.
     */
    public final void updateNotificationSummary() {
        if (!SettingsUtils.isNotificationEnabled()) {
            notificationSummaryText.setText("");
        } else {
            int mode = SettingsUtils.getNotificationStyle();
            switch (mode) {
                case 0:
                    notificationSummaryText.setText(getString(R.string.co_name_notification_3));
                    break;
                case 1:
                    notificationSummaryText.setText(getString(R.string.co_name_notification_4));
                    break;
                case 2:
                    notificationSummaryText.setText(getString(R.string.co_name_notification_1));
                    break;
                case 3:
                    notificationSummaryText.setText(getString(R.string.co_name_notification_2));
                    break;
            }
        }
    }



    /**
     * The switch state and track tint both follow the stored banner flag: the switch_on color when
     * on, gray when off. The thumb is always white.
     */
    public final void refreshBannerSwitch() {
        bannerSwitch.setChecked(SettingsUtils.isBannerEnabled());
        if (SettingsUtils.isBannerEnabled()) {
            bannerSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            bannerSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        bannerSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }





    /**
     * Push mode 0 shows the off label and 1 shows the notify-push label; every other value,
     * including negatives, shows the dialog-push label.
     */
    public final void updatePushModeSummary() {
        if (SettingsUtils.getPushMode() == 0) {
            pushModeText.setText(getString(R.string.fenvaro_capital_off));
        } else if (SettingsUtils.getPushMode() == 1) {
            pushModeText.setText(getString(R.string.weather_notify_push));
        } else {
            pushModeText.setText(getString(R.string.weather_dialog_push));
        }
    }

    /**
     * Opens the system screen for this app's overlay permission; the result returns to
     * onActivityResult with the given code.
     */
    public final void requestOverlayPermission(int code) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, code);
    }

    /**
     * Called from onResume, so every summary is rebuilt from storage whenever the screen comes
     * back, including after a SettingDialogActivity closes.
     */
    public final void refreshAllViews() {
        updateNotificationSwitch();
        updateNotificationSummary();
        updatePushModeSummary();
        refreshBannerSwitch();

        tempRemindText.setText(tempRemindEntries[SettingsUtils.getTempRemindIndex()]);

        // The display-mode text depends on both the notice flag and the stored display mode, so
        // both are passed to the formatter.
        boolean canShowWeatherNotice = SettingsUtils.isWeatherNoticeEnabled();
        displayModeText.setText(WeatherFormatter.formatDisplayMode(this, canShowWeatherNotice, SettingsUtils.getDisplayMode()));

        // The three clothing flags give eight cases, checked from most to fewest enabled, and the
        // names always join with "/" in the order sunscreen, coat, umbrella. For example,
        // sunscreen off with coat and umbrella on gives coat/umbrella, and all three off gives the
        // off label.
        if (SettingsUtils.isSunscreenRemindEnabled() && SettingsUtils.isCoatRemindEnabled() && SettingsUtils.isUmbrellaRemindEnabled()) {
            String summary = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_coat) + "/"
                    + getString(R.string.co_umbrella);
            clothingText.setText(summary);
        } else if (SettingsUtils.isSunscreenRemindEnabled() && SettingsUtils.isCoatRemindEnabled()) {
            String summary = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_coat);
            clothingText.setText(summary);
        } else if (SettingsUtils.isSunscreenRemindEnabled() && SettingsUtils.isUmbrellaRemindEnabled()) {
            String summary = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_umbrella);
            clothingText.setText(summary);
        } else if (SettingsUtils.isCoatRemindEnabled() && SettingsUtils.isUmbrellaRemindEnabled()) {
            String summary = getString(R.string.co_coat) + "/" + getString(R.string.co_umbrella);
            clothingText.setText(summary);
        } else if (SettingsUtils.isSunscreenRemindEnabled()) {
            clothingText.setText(getString(R.string.co_sunscreens));
        } else if (SettingsUtils.isCoatRemindEnabled()) {
            clothingText.setText(getString(R.string.co_coat));
        } else if (SettingsUtils.isUmbrellaRemindEnabled()) {
            clothingText.setText(getString(R.string.co_umbrella));
        } else {
            clothingText.setText(getString(R.string.fenvaro_capital_off));
        }

        tempText.setText(tempEntries[SettingsUtils.getTempUnitIndex()]);

        windSpeedText.setText(windSpeedEntries[SettingsUtils.getWindSpeedUnitIndex()]);

        precipitationText.setText(precipitationEntries[SettingsUtils.getPrecipitationUnitIndex()]);

        visibilityText.setText(visibilityEntries[SettingsUtils.getVisibilityUnitIndex()]);

        unitText.setText(DateFormats.getSelectedFormat());

        // Exact float matches pick the label: -1 means match system, then 0.85, 1.0, 1.15, 1.3 and
        // 1.45 go from small to largest. Any other stored value leaves the previous label
        // unchanged.
        float textScale = SettingsUtils.getTextScale();
        if (textScale == -1.0F) {
            textScaleText.setText(getString(R.string.co_text_scale_MatchSystem));
        } else if (textScale == 0.85F) {
            textScaleText.setText(getString(R.string.co_text_scale_Small));
        } else if (textScale == 1.0F) {
            textScaleText.setText(getString(R.string.co_text_scale_Normal));
        } else if (textScale == 1.15F) {
            textScaleText.setText(getString(R.string.co_text_scale_Large));
        } else if (textScale == 1.3F) {
            textScaleText.setText(getString(R.string.co_text_scale_LargeVery));
        } else if (textScale == 1.45F) {
            textScaleText.setText(getString(R.string.co_text_scale_Largest));
        }

        updateWeatherNoticeSwitch();
        // Tells PageTracker listeners that settings changed after every full redraw, not only
        // after a user edit.
        PageTracker.notifySettingsChanged();
    }

    /**
     * Clears pageContainer before SettingDialogActivity starts; onResume sets it back to the root
     * layout when this screen returns. The key string is passed through unchanged.
     */
    public final void openTransitionDialog(Pair<View, String>[] pairs, String key) {
        pageContainer = null;
        SettingDialogActivity.actionStart(this, key, pairs);
    }

    /**
     * The status line and track tint follow the stored notification flag, in the same way
     * refreshBannerSwitch handles the banner.
     */
    public final void updateNotificationSwitch() {
        notificationSwitch.setChecked(SettingsUtils.isNotificationEnabled());
        if (SettingsUtils.isNotificationEnabled()) {
            notificationStatusText.setText(getString(R.string.co_allow_notification_background));
            notificationSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            notificationStatusText.setText(getString(R.string.co_disallow_notification_background));
            notificationSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        notificationSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    public final void updateWeatherNoticeSwitch() {
        weatherNoticeSwitch.setChecked(SettingsUtils.isWeatherNoticeEnabled());
        if (SettingsUtils.isWeatherNoticeEnabled()) {
            weatherNoticeSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            weatherNoticeSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        weatherNoticeSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * Runs for every request code. On API 23 and above, the current overlay permission is checked
     * before the code is looked at.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= 23) {
            boolean canDraw = Settings.canDrawOverlays(this);
            // Without permission, whatever the request code, the display mode is cleared, the
            // summary shows off and a command goes to the service; the early return skips the
            // grant branch.
            if (!canDraw) {
                SettingsUtils.setDisplayMode("");
                displayModeText.setText(getString(R.string.fenvaro_capital_off));
                if (SettingsUtils.isOverlayPushEnabled()) {
                    // Runs only when overlay push was on; it stores the permission state just
                    // checked, false here, which turns overlay push off.
                    SettingsUtils.setOverlayPushEnabled(Settings.canDrawOverlays(this));
                    updatePushModeSummary();
                }
                ServiceRestarter.sendCommand(this, " weather.clock", 0x100);
                return;
            }
            // With permission granted, only this request code turns overlay push on and clears the
            // pending flag. The flag is then stored again from a fresh permission check, so it
            // ends up matching the system state.
            if (requestCode == GRANT_OVERLAY_REAL_TIME) {
                SettingsUtils.setOverlayPushEnabled(true);
                SettingsUtils.setOverlayRequestPending(false);
                SettingsUtils.setOverlayPushEnabled(Settings.canDrawOverlays(this));
                updatePushModeSummary();
            }
        }

    }

    /**
     * Notifies PageTracker of the page exit before super.onBackPressed, while the activity is
     * still running.
     */
    @Override
    public void onBackPressed() {
        PageTracker.notifyPageExit();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Each listed id must exist in the layout, or findViewById returns null and setOnClickListener
     * throws.
     */
    @Override
    public void initViews() {
        AppCompatImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> this.onBackButtonClick(view));
        int[] viewIds = {
                R.id.setting_view_19, R.id.top_title_1, R.id.top_title_2, R.id.top_title_3, R.id.top_title_4,
                R.id.setting_view_20, R.id.setting_view_1, R.id.setting_view_2, R.id.setting_view_3,
                R.id.setting_view_4, R.id.setting_view_5, R.id.setting_view_6, R.id.setting_view_7,
                R.id.setting_view_8, R.id.setting_view_9, R.id.setting_view_10, R.id.setting_view_11,
                R.id.setting_view_13, R.id.setting_view_15, R.id.setting_view_16, R.id.setting_view_17,
                R.id.setting_view_18
        };
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(this);
        }
        // In right-to-left layouts the row arrows are turned 180 degrees so they point the other
        // way.
        if (isRtl) {

            //需要旋转的箭头
            int[] rotateButtonIds = {
                    R.id.setting_more_2, R.id.setting_more_2,
                    R.id.setting_more_3, R.id.setting_more_4, R.id.setting_more_7,
                    R.id.setting_more_8, R.id.setting_more_9, R.id.setting_more_10,
                    R.id.setting_more_11, R.id.setting_more_13, R.id.setting_more_16
            };

            for (int viewId : rotateButtonIds) {
                findViewById(viewId).setRotation(180);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // Debounce: a tap within 500 ms of the last accepted one is dropped and does not move
        // lastClickTime. Accepted taps at 1000 ms let one at 1300 ms be ignored, while one at 1600
        // ms passes.
        if ((System.currentTimeMillis() - lastClickTime) < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.setting_view_19:
                // The new switch state is written to storage, and refreshBannerSwitch then redraws
                // from storage, so the view and the saved value stay in step.
                bannerSwitch.setChecked(!bannerSwitch.isChecked());
                SettingsUtils.setBannerEnabled(bannerSwitch.isChecked());
                refreshBannerSwitch();
                PageTracker.notifySettingsChanged();
                break;
            case R.id.setting_view_1:
                // Flips the stored value first; updateNotificationSwitch then reads it back to set
                // the switch and status text.
                SettingsUtils.setNotificationEnabled(!SettingsUtils.isNotificationEnabled());
                updateNotificationSwitch();
                PageTracker.notifySettingsChanged();
                break;
            case R.id.setting_view_2:
                // With notifications off, a confirm dialog comes first. Yes turns them on,
                // redraws, opens NotificationActivity and notifies listeners; cancel just closes
                // the dialog. The return keeps NotificationActivity from also opening straight
                // away.
                if (!SettingsUtils.isNotificationEnabled()) {
                    new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                            .setMessage(getString(R.string.co_allow_notification_background) + " ?")
                            .setCancelable(true)
                            .setNegativeButton(R.string.co_cancel, (dialog, which) -> dialog.dismiss())
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SettingsUtils.setNotificationEnabled(true);
                                    updateNotificationSwitch();
                                    NotificationActivity.actionStart(SettingsActivity.this);
                                    PageTracker.notifySettingsChanged();
                                }
                            })
                            .show();
                    return;
                }
                NotificationActivity.actionStart(this);
                break;
            case R.id.setting_view_3:
                // Each dialog row passes its row view and its title view, paired with the shared
                // item and item-title transition names, to SettingDialogActivity.
                Pair<View, String>[] pairs = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_3), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_3), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(pairs, "TEMPE_PUSH");
                break;
            case R.id.setting_view_4:
                ReadyActivity.actionStart(this);
                break;
            case R.id.setting_view_5:
                // The tap was already counted for the debounce before this check, so a blocked tap
                // still starts the 500 ms window.
                if (firstCheckBox.isChecked()) {
                    return;
                }
                SettingsUtils.setOverlayPushEnabled(!SettingsUtils.isOverlayPushEnabled());
                updatePushModeSummary();
                break;
            case R.id.setting_view_6:
                // refreshService runs whether startWeatherService started the service or only
                // opened the permission screen.
                if (!secondCheckBox.isChecked()) {
                    startWeatherService();
                    ServiceRestarter.refreshService(this, WeatherService.class);
                }
                break;
            case R.id.setting_view_7:
                Pair<View, String>[] daily = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_7), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_7), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(daily, "DAILY_PUSH");
                break;
            case R.id.setting_view_8:
                Pair<View, String>[] temp = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_8), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_8), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(temp, "TAMP");
                break;
            case R.id.setting_view_9:
                Pair<View, String>[] wind = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_9), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_9), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(wind, "WIND");
                break;
            case R.id.setting_view_10:
                Pair<View, String>[] rain = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_10), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_10), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(rain, "RAIN");
                break;
            case R.id.setting_view_11:
                Pair<View, String>[] visibility = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_11), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_11), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(visibility, "VISIBILITY");
                break;
            case R.id.setting_view_13:
                Pair<View, String>[] unit = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_13), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_13), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(unit, "DATE_FORMAT");
                break;
            case R.id.setting_view_15:
                // The stored value is read back after writing, so the display-mode text uses what
                // SettingsUtils actually holds.
                boolean canShowWeatherNotice = !SettingsUtils.isWeatherNoticeEnabled();
                SettingsUtils.setWeatherNoticeEnabled(canShowWeatherNotice);
                canShowWeatherNotice = SettingsUtils.isWeatherNoticeEnabled();
                updateWeatherNoticeSwitch();
                displayModeText.setText(WeatherFormatter.formatDisplayMode(this, canShowWeatherNotice, SettingsUtils.getDisplayMode()));
                // Three listeners are told in turn: the notice change, the general settings
                // change, and every listener of PageTracker once more.
                PageTracker.notifyNoticeChanged();
                PageTracker.notifySettingsChanged();
                PageTracker.notifyListeners();
                break;
            case R.id.setting_view_16:
                // Opens the privacy screen.
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.setting_view_17:
                // Shows the AdHelper promotion from this activity.
                AdHelper.showPromotion(this);
                break;
            case R.id.setting_view_18:
                Pair<View, String>[] textSize = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_18), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_18), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(textSize, "TEXT_SIZE");
                break;
            case R.id.setting_view_20:
                Pair<View, String>[] pushMode = new Pair[]{
                        new Pair<>(findViewById(R.id.setting_view_20), getString(R.string.setting_transition_name_item)),
                        new Pair<>(findViewById(R.id.setting_title_20), getString(R.string.setting_transition_name_item_title))
                };
                openTransitionDialog(pushMode, "ALERT_PUSH");
                break;
        }
    }

    /**
     * Unregisters the text-size listener after super.onDestroy, pairing with the registration in
     * initData2.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTracker.unregister(textSizeUpdater);
    }

    /**
     * Restores pageContainer, which openTransitionDialog cleared, and then redraws every summary.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageContainer = findViewById(R.id.activity_root);
        refreshAllViews();
    }

    /**
     * Applies text sizes each time the screen starts, so the id sets are built before any later
     * PageTracker update.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (textSizeUpdater != null) {
            textSizeUpdater.onUpdate();
        }
    }



    /**
     * The listener is unregistered before it is registered, so calling this again reuses the same
     * listener object. The entry arrays and views bound here are what refreshAllViews reads on the
     * first onResume.
     */
    @Override
    public void initData2() {
        PageTracker.unregister(textSizeUpdater);
        PageTracker.register(textSizeUpdater);
        pageContainer = findViewById(R.id.activity_root);
        topBanner = findViewById(R.id.view_title);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.settings));

        tempRemindEntries = getResources().getStringArray(R.array.temp_remind_entries);

        tempEntries = getResources().getStringArray(R.array.temp_entries);

        windSpeedEntries = getResources().getStringArray(R.array.wind_speed_entries);

        precipitationEntries = getResources().getStringArray(R.array.precipitation_entries);

        visibilityEntries = getResources().getStringArray(R.array.visibility_entries);

        // Each subtitle view is mapped to its setting by its numbered id, which matches the row
        // number used in onClick.
        textScaleText = findViewById(R.id.setting_sub_title_18);

        notificationStatusText = findViewById(R.id.setting_sub_title_1);
        notificationSummaryText = findViewById(R.id.setting_sub_title_2);
        tempRemindText = findViewById(R.id.setting_sub_title_3);

        clothingText = findViewById(R.id.setting_sub_title_4);

        displayModeText = findViewById(R.id.setting_sub_title_7);
        tempText = findViewById(R.id.setting_sub_title_8);
        windSpeedText = findViewById(R.id.setting_sub_title_9);
        precipitationText = findViewById(R.id.setting_sub_title_10);
        visibilityText = findViewById(R.id.setting_sub_title_11);
        unitText = findViewById(R.id.setting_sub_title_13);

        bannerSwitch = findViewById(R.id.setting_sw_19);

        pushModeText = findViewById(R.id.setting_sub_title_20);

        notificationSwitch = findViewById(R.id.setting_sw_1);
        weatherNoticeSwitch = findViewById(R.id.setting_sw_15);

        firstCheckBox = findViewById(R.id.setting_cb_5);
        secondCheckBox = findViewById(R.id.setting_cb_6);
        // adPlaceholder, giftSwitchView and adContainer are fields outside this class, assigned
        // here before the ad helpers use them.
        adPlaceholder = findViewById(R.id.ad_switch_view);

        giftSwitchView = findViewById(R.id.iv_gift_cover);
        AdHelper.bindGiftSwitch(this, giftSwitchView);

        adContainer = findViewById(R.id.view_bottom_ad);
        // Loads the banner ad into adContainer, so adContainer must be assigned first.
        loadBannerAd();

    }

    @Override
    public void afterViewsReady() {

    }

}
