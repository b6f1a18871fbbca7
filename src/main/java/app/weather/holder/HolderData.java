/*
 * Immutable pairing of a main header holder with the weather data for it, carried as a tip.
 */
package app.weather.holder;

import app.tips.BaseTip;

import fenvaro.lib.weather.weather_data.WeatherData;

public final class HolderData extends BaseTip {
	public final MainHeaderHolder holder;
	public final WeatherData weather;

	public HolderData(final MainHeaderHolder holder, final WeatherData weather) {
		this.holder = holder;
		this.weather = weather;
	}
}
