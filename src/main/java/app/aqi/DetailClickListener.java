package app.aqi;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;

import app.weather.holder.AqiCardHolder;
import util.ActivityNavigator;

/**
 * Clicks on an AQI card's detail area. 5: the main screen's AQI card opens the air-quality screen,
 * like a tap on its arc.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DetailClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 5) {
            ActivityNavigator.start(((AqiCardHolder) owner).itemView.getContext(), ActivityWeatherAqi.class);
        }
    }
}
