package app.weather.holder;

import android.view.View;

import com.fenvaro.weather.databinding.LayoutHolderMainHoroscopeBinding;

import app.aqi.ForecastChoiceClickListener;

import app.weather.card.BaseCardHolder;

import app.weather.callbacks.ClickListener;

/**
 * Card holder for the horoscope card that only wires taps: the more button gets a click listener
 * with code 1 and the whole card one with code 2, both given this holder.
 */
public final class HoroscopeHolder extends BaseCardHolder<LayoutHolderMainHoroscopeBinding> {

	public HoroscopeHolder(View itemView) {
		super(itemView);
	}

	@Override
	public final void initViews() {
		((LayoutHolderMainHoroscopeBinding) this.binding).divMore.setOnClickListener(new ClickListener(1, this));
		((LayoutHolderMainHoroscopeBinding) this.binding).conHoroscopeHolder.setOnClickListener(new ForecastChoiceClickListener(2, this));
	}
}
