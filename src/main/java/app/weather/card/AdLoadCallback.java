package app.weather.card;

import android.view.View;

import app.ads2.ResultCallback;

/** Result of an ad card's load: shown when an ad came, collapsed when none did. */
public final class AdLoadCallback implements ResultCallback<Object> {
    public final BaseCardHolder<?> holder;

    public AdLoadCallback(BaseCardHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object result) {
        holder.hasAd = true;
        holder.refreshAdView();
    }

    @Override
    public void onError(String error) {
        holder.hasAd = false;
        if (holder.adContainer != null) {
            holder.hideCard(holder.adContainer);
        }
    }
}
