/*
 * Card holder that hosts an ad: setup hands the card view to the base class as the ad container
 * and initializes the unit preferences the first time. It then flattens the card with zero
 * elevation and an 8 dp corner radius.
 */
package app.weather.holder;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;

import ads.UnitPreferences;

import app.weather.card.BaseCardHolder;

import density.DensityUtils;

public final class AdCardHolder extends BaseCardHolder<BaseLayoutMainHolderAdBinding> {

	public AdCardHolder(android.view.View itemView) {
		super(itemView);
	}

	@Override
	public final void initViews() {
		setAdContainer(((BaseLayoutMainHolderAdBinding) binding).holderAd);
		// The guard keeps initialization to one run, however many ad holders are created.
		if (!UnitPreferences.isInitialized()) {
			UnitPreferences.initialize();
		}
		((BaseLayoutMainHolderAdBinding) binding).holderAd.setCardElevation(0.0F);
		((BaseLayoutMainHolderAdBinding) binding).holderAd.setRadius(DensityUtils.dpToPx(8.0F));
	}

	/**
	 * Returns four equal 10 dp radii, so callers get 10 dp corners even though the card itself is
	 * set to 8 dp.
	 */
	public final int[] getCornerRadii() {
		int radius = (int) DensityUtils.dpToPx(10.0F);
		return new int[]{radius, radius, radius, radius};
	}
}
