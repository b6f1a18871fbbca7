/*
 * Card holder for the earthquake map. initViews styles the title row, sizes the map layout to at
 * least the screen width minus 20 dp, attaches the shared earthquake radar view to it, and sets
 * the card's margins and radius. Loading is deferred: attaching posts the load task 2 s later, and
 * detaching cancels it.
 */
package app.weather.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;

import app.aqi.NavClickListener;

import cards.ListItem;

import density.DensityUtils;

import radar.RadarHolder;

public final class EarthquakeHolder extends ListItem<BaseLayoutMainHolderEarthQuakeBinding> {


	/**
	 * True between attach and detach; it records only whether the delayed load is pending or has
	 * been posted.
	 */
	public boolean running;

	public EarthquakeHolder(final View itemView) {
		super(itemView);
	}

	@Override
	public final void initViews() {
		// In right-to-left layouts the more arrow is turned 180 degrees so it points the other
		// way.
		if (isRtl) {
			((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.ivMore.setRotation(180.0f);
		}
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.tvTitle.setText(itemView.getResources().getString(R.string.base_global_earthquake));
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).earthQuakeLayout.setMinimumHeight((int) ((itemView.getContext().getResources().getDisplayMetrics().widthPixels) - DensityUtils.dpToPx(20.0f)));
		// The radar is a static shared instance, so every earthquake holder attaches the same
		// object to its own layout.
		RadarHolder.earthquake.attach(((BaseLayoutMainHolderEarthQuakeBinding) this.binding).earthQuakeLayout);
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.viewMore.setOnClickListener(new NavClickListener(2, this));
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.tvTitle.setAlpha(1.0f);
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.tvTitle.setTextSize(2, 16.0f);
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.viewMore.setVisibility(View.VISIBLE);
		// Title padding is 10 dp at the start side and 8 dp at the top. In RTL it is 6 dp on the
		// left and 10 dp on the right; if 10 dp is 30 px, that gives 18, 24 and 30 px.
		int padding = (int) DensityUtils.dpToPx(10.0f);
		if (isRtl) {
			((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.itemViewTitle.setPadding((int) (padding * 0.6f), (int) (padding * 0.8f), padding, 0);
		} else {
			((BaseLayoutMainHolderEarthQuakeBinding) this.binding).titleView.itemViewTitle.setPadding(padding, (int) (padding * 0.8f), 0, 0);
		}
		// 6 dp vertical margins; the cast expects the card to be laid out directly in the
		// RecyclerView.
		int marginVertical = (int) DensityUtils.dpToPx(6);
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((BaseLayoutMainHolderEarthQuakeBinding) this.binding).holderEarthQuakeCard.getLayoutParams();
		layoutParams.setMargins(0, marginVertical, 0, marginVertical);
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).holderEarthQuakeCard.setLayoutParams(layoutParams);
		((BaseLayoutMainHolderEarthQuakeBinding) this.binding).holderEarthQuakeCard.setRadius(DensityUtils.dpToPx(20.0f));
	}

	@Override
	public final void onViewAttached() {
		// The 2 s delay means an item scrolled away within that time never loads, because
		// detaching removes the pending callback.
		itemView.postDelayed(this.loadTask, 2000L);
		this.running = true;
	}

	@Override
	public final void onViewDetached() {
		// Cancels the pending load if it has not run yet; a load that has already run is not
		// undone.
		itemView.removeCallbacks(this.loadTask);
		this.running = false;
	}
}
