/*
 * Binds the views of the activity_setting_window layout to typed fields: three WheelView columns,
 * a seven-button RadioGroup, a title, and cancel, okay and off controls. Both inflate overloads
 * end in bind. bind fetches every required child by id and checks each for null, and only then
 * calls the private constructor, so an instance never holds a missing view. Callers that already
 * have an inflated view can call bind directly, and getRoot returns the LinearLayout that the
 * whole tree hangs from.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.WheelView;

public final class ActivitySettingWindowBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out through getRoot; bind fills it with the same object as
     * settingOutside.
     */
    private final LinearLayout rootView;

    public final WheelView amPmWheelView;

    public final WheelView hourWheelView;

    public final WheelView minuteWheelView;

    public final TextView settingCancelButton;

    public final LinearLayout settingContentLayout;

    public final AppCompatTextView settingOffButton;

    public final TextView settingOkayButton;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
     * to one object.
     */
    public final LinearLayout settingOutside;

    public final RadioButton settingRadioButton1;

    public final RadioButton settingRadioButton2;

    public final RadioButton settingRadioButton3;

    public final RadioButton settingRadioButton4;

    public final RadioButton settingRadioButton5;

    public final RadioButton settingRadioButton6;

    public final RadioButton settingRadioButton7;

    public final RadioGroup settingRadioGroup;

    public final LinearLayout settingTimerPicker;

    public final TextView tvTitle;

    /**
     * Private, so bind, which has already checked every view for null, is the only way an instance
     * gets built.
     */
    private ActivitySettingWindowBinding(LinearLayout rootView, WheelView amPmWheelView,
            WheelView hourWheelView, WheelView minuteWheelView, TextView settingCancelButton,
            LinearLayout settingContentLayout, AppCompatTextView settingOffButton,
            TextView settingOkayButton, LinearLayout settingOutside, RadioButton settingRadioButton1,
            RadioButton settingRadioButton2, RadioButton settingRadioButton3,
            RadioButton settingRadioButton4, RadioButton settingRadioButton5,
            RadioButton settingRadioButton6, RadioButton settingRadioButton7,
            RadioGroup settingRadioGroup, LinearLayout settingTimerPicker, TextView tvTitle) {
        this.rootView = rootView;
        this.amPmWheelView = amPmWheelView;
        this.hourWheelView = hourWheelView;
        this.minuteWheelView = minuteWheelView;
        this.settingCancelButton = settingCancelButton;
        this.settingContentLayout = settingContentLayout;
        this.settingOffButton = settingOffButton;
        this.settingOkayButton = settingOkayButton;
        this.settingOutside = settingOutside;
        this.settingRadioButton1 = settingRadioButton1;
        this.settingRadioButton2 = settingRadioButton2;
        this.settingRadioButton3 = settingRadioButton3;
        this.settingRadioButton4 = settingRadioButton4;
        this.settingRadioButton5 = settingRadioButton5;
        this.settingRadioButton6 = settingRadioButton6;
        this.settingRadioButton7 = settingRadioButton7;
        this.settingRadioGroup = settingRadioGroup;
        this.settingTimerPicker = settingTimerPicker;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as LinearLayout rather than plain View, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivitySettingWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
     */
    public static ActivitySettingWindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent. A non-null parent is still used by LayoutInflater to build matching layout
        // params.
        View root = inflater.inflate(R.layout.activity_setting_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several views are missing only the first is reported.
     * For example, with hour_wheel_view and tv_title both absent, the message names
     * hour_wheel_view.
     */
    public static ActivitySettingWindowBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // id is set before each lookup so that, if the lookup returns null, the code after the
            // block reads the id of the view that was missing.
            id = R.id.am_pm_wheel_view;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. A view found with the wrong class fails the cast with ClassCastException instead
            // of the missing-view error.
            WheelView amPmWheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (amPmWheelView == null) {
                break missingId;
            }

            id = R.id.hour_wheel_view;
            WheelView hourWheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (hourWheelView == null) {
                break missingId;
            }

            id = R.id.minute_wheel_view;
            WheelView minuteWheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (minuteWheelView == null) {
                break missingId;
            }

            id = R.id.setting_cancel_button;
            TextView settingCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (settingCancelButton == null) {
                break missingId;
            }

            id = R.id.setting_content_layout;
            LinearLayout settingContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingContentLayout == null) {
                break missingId;
            }

            id = R.id.setting_off_button;
            AppCompatTextView settingOffButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (settingOffButton == null) {
                break missingId;
            }

            id = R.id.setting_okay_button;
            TextView settingOkayButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (settingOkayButton == null) {
                break missingId;
            }

            // The root itself fills settingOutside, so no lookup or null check is needed. A root
            // that is not a LinearLayout fails here with ClassCastException, after the first seven
            // lookups have passed.
            LinearLayout settingOutside = (LinearLayout) rootView;

            id = R.id.setting_radio_button1;
            RadioButton settingRadioButton1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton1 == null) {
                break missingId;
            }

            id = R.id.setting_radio_button2;
            RadioButton settingRadioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton2 == null) {
                break missingId;
            }

            id = R.id.setting_radio_button3;
            RadioButton settingRadioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton3 == null) {
                break missingId;
            }

            id = R.id.setting_radio_button4;
            RadioButton settingRadioButton4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton4 == null) {
                break missingId;
            }

            id = R.id.setting_radio_button5;
            RadioButton settingRadioButton5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton5 == null) {
                break missingId;
            }

            id = R.id.setting_radio_button6;
            RadioButton settingRadioButton6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton6 == null) {
                break missingId;
            }

            id = R.id.setting_radio_button7;
            RadioButton settingRadioButton7 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton7 == null) {
                break missingId;
            }

            id = R.id.setting_radio_group;
            RadioGroup settingRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (settingRadioGroup == null) {
                break missingId;
            }

            id = R.id.setting_timer_picker;
            LinearLayout settingTimerPicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingTimerPicker == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view, so every public field of the
            // new binding is non-null.
            return new ActivitySettingWindowBinding((LinearLayout) rootView, amPmWheelView,
                    hourWheelView, minuteWheelView, settingCancelButton, settingContentLayout,
                    settingOffButton, settingOkayButton, settingOutside, settingRadioButton1,
                    settingRadioButton2, settingRadioButton3, settingRadioButton4,
                    settingRadioButton5, settingRadioButton6, settingRadioButton7,
                    settingRadioGroup, settingTimerPicker, tvTitle);
        }
        // getResourceName turns the numeric id into a name of the form package:id/tv_title, so the
        // message names the view as it appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers get either a fully populated binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
