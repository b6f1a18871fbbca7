package callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherClothRecommendBase;

/**
 * Back button of the clothing screen: mode 0 closes it like the back key.
 */
public final class ClothBackClickListener implements View.OnClickListener {
    public final ActivityWeatherClothRecommendBase<?> activity;
    public final int mode;

    public ClothBackClickListener(ActivityWeatherClothRecommendBase<?> activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        }
    }
}
