/*
 * Card holder that shows an ad inside a flat card. bindView marks the holder as carrying an ad,
 * attaches the ad view to the card, and removes the card's elevation and corner rounding.
 */
package app.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;

import density.DensityUtils;
import app.weather.card.BaseCardHolder;

public final class AdHolder extends BaseCardHolder<BaseLayoutMainHolderAdBinding> {
    /**
     * The title and subtitle observers read these views and ignore updates while they are null.
     */
    public ConstraintLayout adContainer;
    public TextView adBody;
    public TextView adTitle;

    public AdHolder(View v) {
        super(v);
    }

    @Override
    public int[] getMargins() {
        // The 6dp spacing, converted to pixels, fills the second and fourth slots; the first and
        // third are zero.
        return new int[]{0, (int) DensityUtils.dpToPx(6), 0,
                (int) DensityUtils.dpToPx(6)};
    }

    @Override
    public void bindView() {
        hasAd = true;
        attachAdView(binding.holderAd);
        binding.holderAd.setCardElevation(0);
        binding.holderAd.setRadius(0);
    }
}
