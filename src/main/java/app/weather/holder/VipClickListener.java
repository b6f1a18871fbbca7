/*
 * Click listener that opens the VIP page, taking the context from the item view of the AdHolder it
 * was built with.
 */
package app.weather.holder;

import android.view.View;

import com.fenvaro.weather.ApplicationWeather;

public final class VipClickListener implements View.OnClickListener {
    public final AdHolder holder;

    public VipClickListener(AdHolder h) {
        holder = h;
    }

    @Override
    public void onClick(View v) {
        ApplicationWeather.turn2VipPage(holder.itemView.getContext());
    }
}
