/*
 * Click handler with the same effect as SettingBackClickListener: any click runs the settings
 * activity's onBackPressed.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class SettingBackPressListener implements View.OnClickListener {
    public final ActivitySettingWindowBase owner;

    public SettingBackPressListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
