package app.weather.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.lang.ref.WeakReference;

import model.WeatherData;

/**
 * The one-argument constructor runs bindViews() before subclass constructors and field
 * initializers, so bindViews() must not depend on them.
 */
public abstract class BaseWeatherHolder extends RecyclerView.ViewHolder {

	public WeakReference<ActivityWeatherMain> activityRef;
	public WeatherData cardData;

	public BaseWeatherHolder(View itemView) {
		super(itemView);
		bindViews();
	}

	abstract public void bindViews();

	/** Sets the views up once the adapter has handed over the activity (for holders made without bindViews). */
	public void initViews() {
		bindViews();
	}

	abstract public void bind(WeatherData cardData);

	// Does not call bindViews().
	public BaseWeatherHolder(View itemView, int flag) {
		super(itemView);
	}
}
