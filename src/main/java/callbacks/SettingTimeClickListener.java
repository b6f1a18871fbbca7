package callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

/**
 * Kind 0 is the time label of the daily-push window: tapping it confirms the picked time through
 * onOptionClicked, which asks for the needed permissions and then saves it.
 */
public final class SettingTimeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SettingTimeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((ActivitySettingWindowBase) owner).onOptionClicked(view.getId());
        }
    }
}
