/*
 * Settings screen for three ready reminders (sunscreen, coat and umbrella), each with a checkbox,
 * a tappable row and a threshold seek bar, plus rain, snow and sleet options that feed the
 * umbrella reminder. initData2 binds the views and loads saved values from SettingsUtils, and
 * initViews then attaches listeners; initViews dereferences fields assigned in initData2, so that
 * order is required. Tapping a row toggles its checkbox, which also fires the box's checked
 * listener, so both paths write the option. The umbrella box and the three precipitation boxes are
 * kept in step: enabling umbrella selects rain if no type is chosen, and clearing the last type
 * turns umbrella off, with a confirmation dialog gated by canShowDialog.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.widget.bubble.BubbleSeekBar;

import weather.forecast.channel.R;
import d.d.b.a.AppViewModel;
import weather.lib.base.core.model.ResultEvent;
import stack.ActivityStack;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import lib.weather.main.event.PageTracker;

import java.util.Locale;

public class ReadyActivity extends BaseActivity implements View.OnClickListener {
    public NestedScrollView scrollView;
    public AppCompatCheckBox sunscreenCheckBox, coatCheckBox, umbrellaCheckBox, rainCheckBox, snowCheckBox, sleetCheckBox;
    public BubbleSeekBar coatSeekBar, umbrellaSeekBar, sunscreenSeekBar;
    public TextView sunscreenProgressText, coatProgressText, umbrellaProgressText;
    /**
     * Gates showUncheckDialog: while false, clearing the last precipitation box turns umbrella off
     * without asking. It is only set true at the end of setSeekBarEnabled's umbrella-off cascade,
     * and as a field it starts false, so the dialog path is reachable only after that cascade has
     * run once.
     */
    public boolean canShowDialog;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ReadyActivity.class));
    }

    private void handleResult(ResultEvent result) {
        // the data a result carries is not used by this screen
        if (result.getData() != null) {
            return;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Every scroll of the container asks all three bars to correct their offset, since each bar's
     * position on screen changes as the page scrolls.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        sunscreenSeekBar.correctOffsetWhenContainerOnScrolling();
        coatSeekBar.correctOffsetWhenContainerOnScrolling();
        umbrellaSeekBar.correctOffsetWhenContainerOnScrolling();
    }

    /**
     * Runs whenever the sunscreen box changes state, from a tap on the box or from onClick
     * toggling it, saving the option and greying or restoring the level bar.
     */
    private void onSunscreenChecked(CompoundButton buttonView, boolean isChecked) {
        SettingsUtils.setSunscreenEnabled(isChecked);
        setSeekBarEnabled(sunscreenSeekBar, isChecked);
    }

    private void onCoatChecked(CompoundButton buttonView, boolean isChecked) {
        SettingsUtils.setCoatEnabled(isChecked);
        setSeekBarEnabled(coatSeekBar, isChecked);
    }

    /**
     * Turning umbrella off greys its bar, and setSeekBarEnabled then clears every precipitation
     * box. Turning it on with no precipitation type selected defaults to rain, so enabling
     * umbrella here never leaves it with zero types.
     */
    private void onUmbrellaChecked(CompoundButton buttonView, boolean isChecked) {
        SettingsUtils.setUmbrellaEnabled(isChecked);
        setSeekBarEnabled(umbrellaSeekBar, isChecked);
        if (umbrellaCheckBox.isChecked()) {
            if (countCheckedItems() == 0) {
                rainCheckBox.setChecked(true);
                SettingsUtils.setRainEnabled(true);
            }
        }
    }

    private void onRainChecked(CompoundButton buttonView, boolean isChecked) {
        // Setting the box to the state it already has does not notify this listener again, because
        // CompoundButton only reports actual changes.
        rainCheckBox.setChecked(isChecked);
        // Clearing the last of rain, snow and sleet goes to showUncheckDialog, which either asks
        // first or turns umbrella off. Otherwise at least one type remains and umbrella stays on;
        // for example, rain off with snow still on gives a count of 1 and umbrella checked.
        if (!isChecked) {
            if (countCheckedItems() == 0) {
                showUncheckDialog(rainCheckBox);
            } else {
                umbrellaCheckBox.setChecked(countCheckedItems() != 0);
                SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
                SettingsUtils.setRainEnabled(rainCheckBox.isChecked());
            }
        } else {
            // Checking a type makes the count at least 1, so umbrella is switched on too. If that
            // changes its state, onUmbrellaChecked also runs and enables the umbrella bar.
            umbrellaCheckBox.setChecked(countCheckedItems() != 0);
            SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
            SettingsUtils.setRainEnabled(rainCheckBox.isChecked());
        }

    }

    /**
     * Same flow as onRainChecked, applied to the snow box and its setting.
     */
    private void onSnowChecked(CompoundButton buttonView, boolean isChecked) {
        snowCheckBox.setChecked(isChecked);
        if (!isChecked) {
            if (countCheckedItems() == 0) {
                showUncheckDialog(snowCheckBox);
            } else {
                umbrellaCheckBox.setChecked(countCheckedItems() != 0);
                SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
                SettingsUtils.setSnowEnabled(snowCheckBox.isChecked());
            }
        } else {
            umbrellaCheckBox.setChecked(countCheckedItems() != 0);
            SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
            SettingsUtils.setSnowEnabled(snowCheckBox.isChecked());
        }

    }

    /**
     * Same flow as onRainChecked, applied to the sleet box and its setting.
     */
    private void onSleetChecked(CompoundButton buttonView, boolean isChecked) {
        sleetCheckBox.setChecked(isChecked);
        if (!isChecked) {
            if (countCheckedItems() == 0) {
                showUncheckDialog(sleetCheckBox);
            } else {
                umbrellaCheckBox.setChecked(countCheckedItems() != 0);
                SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
                SettingsUtils.setSleetEnabled(sleetCheckBox.isChecked());
            }
        } else {
            umbrellaCheckBox.setChecked(countCheckedItems() != 0);
            SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
            SettingsUtils.setSleetEnabled(sleetCheckBox.isChecked());
        }

    }

    /**
     * Counts only the three precipitation boxes, leaving out sunscreen, coat and umbrella, so the
     * result is between 0 and 3.
     */
    public final int countCheckedItems() {
        int count = 0;
        if (rainCheckBox.isChecked()) {
            count++;
        }
        if (snowCheckBox.isChecked()) {
            count++;
        }
        if (sleetCheckBox.isChecked()) {
            count++;
        }
        return count;
    }

    /**
     * Enables or disables the bar and rebuilds its config with the track colours for the new
     * state. Each recolour is applied through build().
     */
    public final void setSeekBarEnabled(BubbleSeekBar bubbleSeekBar, boolean isEnabled) {
        bubbleSeekBar.setEnabled(isEnabled);
        if (!isEnabled) {
            bubbleSeekBar.getConfigBuilder().trackColor(getResources().getColor(R.color.unavailable_second_color))
                    .secondTrackColor(getResources().getColor(R.color.unavailable_color)).build();
        } else {
            bubbleSeekBar.getConfigBuilder().trackColor(getResources().getColor(R.color.switch_off))
                    .secondTrackColor(getResources().getColor(R.color.switch_on)).build();

        }
        // Only the umbrella bar cascades, matched by view id. Each uncheck below can fire that
        // box's listener, which calls showUncheckDialog once the count reaches 0. canShowDialog is
        // lowered for the duration, so that call turns umbrella off quietly instead of opening a
        // dialog. The explicit saves that follow leave all four settings false, whatever the
        // listeners wrote in between.
        if (bubbleSeekBar.getId() == umbrellaSeekBar.getId()) {
            if (!isEnabled) {
                canShowDialog = false;
                umbrellaCheckBox.setChecked(false);
                rainCheckBox.setChecked(false);
                snowCheckBox.setChecked(false);
                sleetCheckBox.setChecked(false);
                SettingsUtils.setRainEnabled(false);
                SettingsUtils.setSnowEnabled(false);
                SettingsUtils.setSleetEnabled(false);
                canShowDialog = true;
                SettingsUtils.setUmbrellaEnabled(false);

            }

        }
    }

    /**
     * Reached when the last precipitation type is cleared. Cancel re-checks the box, and the box's
     * listener keeps umbrella on and saves it. Confirm unchecks umbrella, which fires
     * onUmbrellaChecked; that greys the umbrella bar and saves every precipitation option off.
     */
    public final void showUncheckDialog(AppCompatCheckBox appCompatCheckBox) {
        if (!canShowDialog) {
            umbrellaCheckBox.setChecked(false);
            SettingsUtils.setUmbrellaEnabled(false);
            return;
        }
        // The builder's setCancelable(true) is overridden by setCancelable(false) on the shown
        // dialog, so a back press or an outside tap cannot dismiss it and one of the two buttons
        // must be chosen.
        new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setMessage(R.string.co_clear_read_which)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    appCompatCheckBox.setChecked(true);
                    // the other boxes save their own option through their checked listeners
                    if (appCompatCheckBox == rainCheckBox) {
                        SettingsUtils.setRainEnabled(appCompatCheckBox.isChecked());
                    }
                    dialog.dismiss();
                }).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The box is already unchecked when this dialog opens, so this setChecked fires
                // nothing. The umbrella uncheck that follows is what runs the cascade.
                appCompatCheckBox.setChecked(false);
                SettingsUtils.setRainEnabled(appCompatCheckBox.isChecked());
                umbrellaCheckBox.setChecked(false);
                SettingsUtils.setUmbrellaEnabled(false);
            }
        }).show().setCancelable(false);

    }


    @Override
    public void onBackPressed() {
        // The closed event is skipped while ActivityStack still holds a SettingsActivity instance.
        if (ActivityStack.getInstance().getActivity(SettingsActivity.class) == null) {
            PageTracker.trackReadyClosed();
        }
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each row toggles its box. The box's checked listener runs inside setChecked, before the
        // save that follows, so the option is written twice with the same value.
        switch (v.getId()) {
            case R.id.sunscreen_check_view:
                sunscreenCheckBox.setChecked(!sunscreenCheckBox.isChecked());
                SettingsUtils.setSunscreenEnabled(sunscreenCheckBox.isChecked());
                setSeekBarEnabled(sunscreenSeekBar, sunscreenCheckBox.isChecked());
                break;
            case R.id.coat_check_view:
                coatCheckBox.setChecked(!coatCheckBox.isChecked());
                SettingsUtils.setCoatEnabled(coatCheckBox.isChecked());
                setSeekBarEnabled(coatSeekBar, coatCheckBox.isChecked());
                PageTracker.trackReadyChanged();
                break;
            case R.id.umbrella_check_view:
                umbrellaCheckBox.setChecked(!umbrellaCheckBox.isChecked());
                SettingsUtils.setUmbrellaEnabled(umbrellaCheckBox.isChecked());
                setSeekBarEnabled(umbrellaSeekBar, umbrellaCheckBox.isChecked());
                if (umbrellaCheckBox.isChecked()) {
                    if (countCheckedItems() == 0) {
                        rainCheckBox.setChecked(true);
                        SettingsUtils.setRainEnabled(true);
                    }
                }
                PageTracker.trackReadyChanged();
                break;
            case R.id.rain_check_view:
                rainCheckBox.setChecked(!rainCheckBox.isChecked());
                SettingsUtils.setRainEnabled(rainCheckBox.isChecked());
                PageTracker.trackReadyChanged();
                break;
            case R.id.snow_check_view:
                snowCheckBox.setChecked(!snowCheckBox.isChecked());
                SettingsUtils.setSnowEnabled(snowCheckBox.isChecked());
                PageTracker.trackReadyChanged();
                break;
            case R.id.sleet_check_view:
                sleetCheckBox.setChecked(!sleetCheckBox.isChecked());
                SettingsUtils.setSleetEnabled(sleetCheckBox.isChecked());
                PageTracker.trackReadyChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recorded on every destroy, whether or not anything was changed.
        PageTracker.trackReadyChanged();
    }

    @Override
    public void initViews() {
        AppViewModel.getResultEvents().observe(this, this::handleResult);

        headerView.setOnClickListener(this::onBackClick);
        // In right-to-left layouts the back control is rotated 180 degrees so it points the other
        // way.
        if (isRtl) {
            headerView.setRotation(180);
        }

        findViewById(R.id.sunscreen_check_view).setOnClickListener(this);
        findViewById(R.id.coat_check_view).setOnClickListener(this);
        findViewById(R.id.umbrella_check_view).setOnClickListener(this);
        findViewById(R.id.rain_check_view).setOnClickListener(this);
        findViewById(R.id.snow_check_view).setOnClickListener(this);
        findViewById(R.id.sleet_check_view).setOnClickListener(this);

        scrollView.setOnScrollChangeListener(this::onScrollChanged);

        // Each bar's listener refreshes its label on every progress change but saves only when the
        // finger lifts, so dragging does not write a setting at each step.
        sunscreenSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                sunscreenProgressText.setText("Lv " + progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                SettingsUtils.setSunscreenLevel(progress);
            }
        });

        coatSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The label unit follows the current temperature setting, where 0 means Celsius;
                // initData2 set the bar range in that same display unit.
                String unit = SettingsUtils.getTemperatureUnit() == 0 ? "C" : "F";
                coatProgressText.setText(String.format(Locale.getDefault(), "%d°" + unit, progress));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The unit flag is stored with the value so that initData2 can convert it if the
                // temperature unit is changed later.
                SettingsUtils.setCoatTemperature(progress);
                SettingsUtils.setCoatTemperatureCelsius(SettingsUtils.getTemperatureUnit() == 0);
            }
        });

        umbrellaSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                umbrellaProgressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                SettingsUtils.setUmbrellaPercent(progress);
            }
        });

        sunscreenCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSunscreenChecked(buttonView, isChecked));

        coatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCoatChecked(buttonView, isChecked));

        umbrellaCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onUmbrellaChecked(buttonView, isChecked));

        rainCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onRainChecked(buttonView, isChecked));

        snowCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSnowChecked(buttonView, isChecked));
        sleetCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSleetChecked(buttonView, isChecked));
    }

    @Override
    public void initData2() {
        pageContainer = findViewById(R.id.activity_root);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.co_always_ready));
        headerView = findViewById(R.id.btn_back);

        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        updateGiftViews();

        scrollView = findViewById(R.id.view_scroll);
        sunscreenCheckBox = findViewById(R.id.sunscreen_check_box);
        coatCheckBox = findViewById(R.id.coat_check_box);
        umbrellaCheckBox = findViewById(R.id.umbrella_check_box);
        rainCheckBox = findViewById(R.id.rain_check_box);
        snowCheckBox = findViewById(R.id.snow_check_box);
        sleetCheckBox = findViewById(R.id.sleet_check_box);
        coatSeekBar = findViewById(R.id.seek_bar_coat);
        umbrellaSeekBar = findViewById(R.id.seek_bar_umbrella);
        coatProgressText = findViewById(R.id.tv_coat_current_progress);
        umbrellaProgressText = findViewById(R.id.tv_umbrella_current_progress);

        TextView coatProgressLowerText = findViewById(R.id.tv_coat_lower);
        TextView coatProgressHigherText = findViewById(R.id.tv_coat_higher);


        sunscreenSeekBar = findViewById(R.id.seek_bar_sunscreen);
        sunscreenProgressText = findViewById(R.id.tv_sunscreen_current_progress);

        // The coat range endpoints -1.0 and 20.0 pass through WeatherFormatter for both the end
        // labels and the bar's min and max, so the bar and its labels share one unit.
        coatProgressLowerText.setText(WeatherFormatter.formatTemperature(-1.0));
        coatProgressHigherText.setText(WeatherFormatter.formatTemperature(20.0));

        coatSeekBar.getConfigBuilder()
                .rtl(isRtl)
                .min(WeatherFormatter.toDisplayTemperature(-1.0))
                .max(WeatherFormatter.toDisplayTemperature(20.0)).build();

        umbrellaSeekBar.getConfigBuilder()
                .rtl(isRtl)
                .build();

        sunscreenSeekBar.getConfigBuilder()
                .rtl(isRtl)
                .build();
        // Saved states are loaded into the boxes before initViews attaches any checked listener,
        // so none of the cascades above run here.
        boolean sunscreenEnabled = SettingsUtils.isSunscreenEnabled();
        sunscreenCheckBox.setChecked(sunscreenEnabled);

        boolean coatEnabled = SettingsUtils.isCoatEnabled();
        coatCheckBox.setChecked(coatEnabled);

        boolean umbrellaEnabled = SettingsUtils.isUmbrellaEnabled();
        umbrellaCheckBox.setChecked(umbrellaEnabled);

        boolean rainEnabled = SettingsUtils.isRainEnabled();
        rainCheckBox.setChecked(rainEnabled);

        boolean snowEnabled = SettingsUtils.isSnowEnabled();
        snowCheckBox.setChecked(snowEnabled);

        boolean sleetEnabled = SettingsUtils.isSleetEnabled();
        sleetCheckBox.setChecked(sleetEnabled);

        // The coat value was saved in whichever unit was active then, as recorded by
        // isCoatTemperatureCelsius. If that differs from the current unit it is converted and
        // truncated toward zero. Saved 10 in Celsius, shown in Fahrenheit, is 10*1.8+32 = 50.
        // Saved 45 in Fahrenheit, shown in Celsius, is (45-32)/1.8 = 7.2, which gives 7. The
        // converted value goes only to the label and the bar, and nothing is saved until the bar
        // is next released.
        int coatValue = SettingsUtils.getCoatTemperature();
        boolean c_f = SettingsUtils.isCoatTemperatureCelsius();
        boolean isCelsius = SettingsUtils.getTemperatureUnit() == 0;
        String unit = SettingsUtils.getTemperatureUnit() == 0 ? "C" : "F";
        if (c_f == isCelsius) {
            coatProgressText.setText(String.format(Locale.getDefault(), "%d°" + unit, coatValue));
        } else if (c_f) {
            coatValue = (int) (coatValue * 1.8 + 32);
            coatProgressText.setText(String.format(Locale.getDefault(), "%d°" + unit, coatValue));
        } else {
            coatValue = (int) ((coatValue - 32) / 1.8);
            coatProgressText.setText(String.format(Locale.getDefault(), "%d°" + unit, coatValue));
        }
        coatSeekBar.setProgress(coatValue);

        int sunscreenValue = SettingsUtils.getSunscreenLevel();
        sunscreenProgressText.setText("Lv " + sunscreenValue);
        sunscreenSeekBar.setProgress(sunscreenValue);

        int umbrellaValue = SettingsUtils.getUmbrellaPercent();

        // Gives the same text as the umbrella listener's format; for example, 40 gives 40%.
        umbrellaProgressText.setText(umbrellaValue + "%");
        umbrellaSeekBar.setProgress(umbrellaValue);

        // Bars are greyed or restored last, from the saved flags. A saved umbrella-off also
        // unchecks rain, snow and sleet and saves them off through the cascade in
        // setSeekBarEnabled, and it is what first raises canShowDialog.
        setSeekBarEnabled(sunscreenSeekBar, sunscreenEnabled);
        setSeekBarEnabled(coatSeekBar, SettingsUtils.isCoatEnabled());
        setSeekBarEnabled(umbrellaSeekBar, SettingsUtils.isUmbrellaEnabled());

    }

    @Override
    public void afterViewsReady() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ready;
    }
}
