/*
 * Holder for the hourly forecast strip. bindViews builds a horizontal list with its own adapter,
 * and bind hands that adapter the location and at most 24 hourly items, hiding the list when there
 * are none.
 */
package app.weather.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import java.util.List;

import app.weather.adapters.ForecastAdapter2;

import DataModels.LocationInfo;

import hourly.HourlyItem;

import model.WeatherData;

import util.ListUtils;

public final class HourlyForecastHolder extends BaseWeatherHolder {

	/**
	 * These fields are assigned by bindViews while the base constructor runs. Giving them field
	 * initializers would reset them to those values afterwards.
	 */
	public ViewGroup contentContainer;
	public RecyclerView forecastList;
	public ForecastAdapter2 adapter;

	@Override
	public final void bindViews() {
		contentContainer = itemView.findViewById(R.id.cl_content_container);
		forecastList = itemView.findViewById(R.id.rv_forecast_list);
		// Keeps the inner horizontal list out of the parent's nested scrolling.
		forecastList.setNestedScrollingEnabled(false);
		RecyclerView recyclerView = forecastList;
		Context context = itemView.getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		this.adapter = new ForecastAdapter2();
		forecastList.setAdapter(adapter);
	}

	@Override
	public final void bind(WeatherData cardData) {
		// Null card data or missing weather returns before cardData is stored, so the holder keeps
		// its previous content.
		if (cardData == null) return;
		fenvaro.lib.weather.weather_data.WeatherData weatherData = cardData.getWeatherData();
		if (weatherData == null) return;
		LocationInfo locationInfo = weatherData.locationInfo;
		this.cardData = cardData;
		boolean visible = cardData.isVisible();
		ListUtils.applyVisibility(contentContainer, visible);
		// Empty hourly data hides only the list; the container's visibility has already been
		// applied.
		if (ListUtils.isEmpty(this.cardData.getHourlyData())) {
			forecastList.setVisibility(View.GONE);
			return;
		} else {
			forecastList.setVisibility(View.VISIBLE);
		}
		List<HourlyItem> forecasts = this.cardData.hourlyItems;
		// Caps the strip at 24 entries: 48 items pass subList(0, 24), which is a view of the
		// source list, not a copy.
		if (forecasts.size() > 24) {
			this.adapter.setItems(locationInfo, forecasts.subList(0, 24));
		} else {
			this.adapter.setItems(locationInfo, forecasts);
		}
	}

	public HourlyForecastHolder(View itemView) {
		super(itemView);
	}
}
