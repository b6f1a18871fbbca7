package actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.weather.holder.WindyHolder;
import weather.ads.AdManager;

import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;

/**
 * The radar card's menu icon (type 2): opens the full-screen radar, after an interstitial when one
 * is shown.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MenuClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Context context = ((WindyHolder) target).itemView.getContext();
        AdManager.showAdOrRun(context, () -> context.startActivity(new Intent(context, ActivityWeatherRadar.class)));
    }
}
