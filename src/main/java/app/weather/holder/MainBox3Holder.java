/*
 * Holder that binds its layout in the constructor and shows the same weather data in both box
 * views, box1 and box2.
 */
package app.weather.holder;

import android.view.View;

import com.fenvaro.weather.databinding.LayoutHolderMainBox3Binding;

import model.WeatherData;

public final class MainBox3Holder extends BaseWeatherHolder {

	public final LayoutHolderMainBox3Binding binding;

	public MainBox3Holder(View itemView) {
		super(itemView);
		binding = LayoutHolderMainBox3Binding.bind(itemView);
	}

	@Override
	public final void bindViews() {
	}

	@Override
	public final void bind(WeatherData cardData) {
		// Needs non-null card data. Missing weather returns without changes, and the base cardData
		// field stays unset.
		if (cardData.getWeatherData() == null) return;
		binding.box1.setData(cardData.getWeatherData());
		binding.box2.setData(cardData.getWeatherData());
	}
}
