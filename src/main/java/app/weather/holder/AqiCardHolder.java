/*
 * Binds the air-quality card. bindViews looks up the arc, level texts, pollutant container,
 * progress bar and placeholder, and wires taps on the arc and the details block; bind then fills
 * them from the card's weather data. When weather or air-quality data is missing, the details
 * block is collapsed to zero height. Otherwise its margins are restored, the level text and
 * description are picked from the AQI value, the arc animates and one row per pollutant is
 * rebuilt. This holder's constructor skips bindViews, so every view stays null until initViews
 * runs, and bind needs that first.
 */
package app.weather.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.air.widget.GradualAqiArcView;
import com.fenvaro.weather.R;

import DataModels.AirQuality;

import density.DensityUtils;
import ads.ViewHelper;

import app.aqi.DetailClickListener;
import app.aqi.WeatherClickListener;
import app.graphics.shape.NamedCount;
import app.ui.guide.GuideActionClickListener;

import lib.shared.air.util.AdUtils;

import model.WeatherData;

import util.ListUtils;

public final class AqiCardHolder extends BaseWeatherHolder {

	public GradualAqiArcView aqiArc;
	public AppCompatTextView levelText;
	public AppCompatTextView descriptionText;
	public LinearLayout pollutantContainer;
	public ProgressBar progressBar;
	public View placeholderView;
	public View detailsView;
	public View titleView;

	@Override
	public final void bindViews() {
		// Every lookup and both listeners must be in place before bind, which dereferences these
		// fields without null checks.
		placeholderView = itemView.findViewById(R.id.cl_placeholder);
		detailsView = itemView.findViewById(R.id.ll_details);
		titleView = itemView.findViewById(R.id.sign_heading_title);
		levelText = itemView.findViewById(R.id.value_aqi_level);
		descriptionText = itemView.findViewById(R.id.value_aqi_description);
		aqiArc = itemView.findViewById(R.id.aqi_arc_view);
		progressBar = itemView.findViewById(R.id.progressbar);
		pollutantContainer = itemView.findViewById(R.id.ll_pollutants);
		aqiArc.setOnClickListener(new WeatherClickListener(6, this));
		detailsView.setOnClickListener(new DetailClickListener(5, this));
	}

	@Override
	public final void bind(WeatherData cardData) {
		// Null card data returns before cardData is replaced, so the holder keeps showing its
		// previous binding.
		if (cardData == null) return;
		this.cardData = cardData;
		fenvaro.lib.weather.weather_data.WeatherData weatherData = cardData.getWeatherData();
		// With no weather data the details block is made invisible with zero height and zero
		// margins, so it takes no space; the cast expects it to be laid out directly in the
		// RecyclerView.
		if (weatherData == null) {
			if (detailsView != null) {
				detailsView.setVisibility(View.INVISIBLE);
				RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) detailsView.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
				layoutParams.height = 0;
				detailsView.setLayoutParams(layoutParams);
			}
			return;
		}
		// Restores the 6 dp vertical margins and wrap-content height that the empty branches zero
		// out, so a recycled holder that was collapsed becomes visible again.
		int cardMargin = (int) DensityUtils.dpToPx(6);
		if (detailsView != null) {
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) detailsView.getLayoutParams();
			layoutParams.setMargins(0, cardMargin, 0, cardMargin);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			detailsView.setLayoutParams(layoutParams);
			ViewHelper.refresh(detailsView);
		}
		boolean visible = this.cardData.isVisible();
		// The card's visibility flag is applied after the layout reset, so a hidden card stays
		// hidden even with data.
		ListUtils.applyVisibility(detailsView, visible);
		AirQuality aqi = weatherData.getAirQuality();
		if (aqi != null) {
			progressBar.setVisibility(ProgressBar.GONE);
			placeholderView.setVisibility(View.GONE);
			// The AQI value is truncated to int before choosing resources, so a value of 57.9 is
			// looked up as 57.
			String levelStr = itemView.getResources().getString(AdUtils.getLevelTitleRes((int) aqi.value, 0));
			levelText.setText(levelStr);
			String descStr = itemView.getResources().getString(AdUtils.getLevelDescRes((int) aqi.value));
			descriptionText.setText(descStr);
			// Animates the arc from its current state to the truncated value over 1200 ms.
			aqiArc.animateTo((int) aqi.value, 1200L);
			// Clearing first keeps rebinding from stacking a second set of six rows.
			pollutantContainer.removeAllViews();
			// Each concentration is truncated to int, and the third argument runs from 0 to 5 in
			// display order.
			addPollutantItem(pollutantContainer, new NamedCount("PM2.5", (int) aqi.pm25, 0));
			addPollutantItem(pollutantContainer, new NamedCount("PM10", (int) aqi.pm10, 1));
			addPollutantItem(pollutantContainer, new NamedCount("SO2", (int) aqi.so2, 2));
			addPollutantItem(pollutantContainer, new NamedCount("NO2", (int) aqi.no2, 3));
			addPollutantItem(pollutantContainer, new NamedCount("O3", (int) aqi.o3, 4));
			addPollutantItem(pollutantContainer, new NamedCount("CO", (int) aqi.co, 5));
			pollutantContainer.setVisibility(View.VISIBLE);
		} else {
			// Missing air-quality data collapses the details block in the same way as missing
			// weather; the progress bar and placeholder are left as they were.
			if (detailsView != null) {
				detailsView.setVisibility(View.INVISIBLE);
				RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) detailsView.getLayoutParams();
				lp.setMargins(0, 0, 0, 0);
				lp.height = 0;
				detailsView.setLayoutParams(lp);
			}
		}
	}

	/**
	 * Inflates one row with attachToRoot false and adds it explicitly, then colours its marker
	 * from the pollutant's count and limit.
	 */
	public final void addPollutantItem(LinearLayout container, NamedCount pollutant) {
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_aqi_pollutant, container, false);
		container.addView(view);

		View colorView = view.findViewById(R.id.color_view);
		TextView nameText = view.findViewById(R.id.name_text);
		TextView valueText = view.findViewById(R.id.value_text);

		colorView.setBackgroundResource(AdUtils.getLevelColorRes(pollutant.count, pollutant.limit));
		nameText.setText(pollutant.name);
		// A negative count means there is no reading: the row shows "--" and is not clickable.
		// Otherwise the value is shown and a tap passes this holder and the pollutant to the guide
		// listener.
		if (pollutant.count < 0) {
			valueText.setText("--");
			view.setEnabled(false);
			view.setClickable(false);
		} else {
			valueText.setText(String.valueOf(pollutant.count));
			view.setEnabled(true);
			view.setClickable(true);
			view.setOnClickListener(new GuideActionClickListener(this, 2, pollutant));
		}
	}

	/**
	 * Uses the base constructor that does not call bindViews.
	 */
	public AqiCardHolder(View itemView) {
		super(itemView, 0);
	}
}
