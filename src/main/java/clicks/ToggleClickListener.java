package clicks;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWindDirection;

/**
 * Back button of the wind screen: type 1 closes it the same way as the back key.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToggleClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            ((ActivityWindDirection) target).onBackPressed();
        }
    }
}
