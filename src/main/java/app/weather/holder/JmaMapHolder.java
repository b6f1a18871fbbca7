/*
 * Card holder for the regional map. initViews attaches the shared map view to its layout, finds
 * the web view inside it, hides its fullscreen button, and makes the more button act on that web
 * view. The title uses a 15-unit size in the dip unit, bold via the paint; the inner card gets a
 * 10 px radius, and the outer card gets 6 dp vertical margins.
 */
package app.weather.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaMapBinding;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

import app.weather.card.BaseCardHolder;
import cards.MapMoreClickListener;

import density.DensityUtils;

import radar.RadarHolder;

public final class JmaMapHolder extends BaseCardHolder<BaseLayoutMainHolderJmaMapBinding> {
	public JmaMapHolder(final View itemView) {
		super(itemView);
	}

	@Override
	public final void initViews() {
		// In RTL the more arrow is rotated 180 degrees to point the other way.
		if (isRtl) {
			((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.ivMore.setRotation(180.0f);
		}
		((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.tvTitle.setText(itemView.getResources().getString(R.string.base_region_map));
		// The map view is a static shared instance, so the web view must be looked up after
		// attaching it here.
		RadarHolder.jmaMap.attach(((BaseLayoutMainHolderJmaMapBinding) this.binding).jmaMapLayout);
		final _JmaMapWebView webView = ((BaseLayoutMainHolderJmaMapBinding) this.binding).jmaMapLayout.findViewById(R.id.wv_global_radar);
		// The in-map fullscreen button is hidden; the title's more button, which holds the same
		// web view, is the entry point instead.
		webView.setFullscreenBtnVisible(false);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.viewMore.setOnClickListener(new MapMoreClickListener(webView));
		((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.tvTitle.setAlpha(1.0f);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.tvTitle.setTextSize(1, 15.0f);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.tvTitle.getPaint().setFakeBoldText(true);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).titleView.viewMore.setVisibility(View.VISIBLE);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).jmaMapCard.setRadius(10.0f);
		// The cast expects the outer card to be laid out directly in the RecyclerView.
		final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((BaseLayoutMainHolderJmaMapBinding) this.binding).holderJmaMapCard.getLayoutParams();
		final int margin = (int) DensityUtils.dpToPx(6);
		layoutParams.setMargins(0, margin, 0, margin);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).holderJmaMapCard.setLayoutParams(layoutParams);
		// 12 dp padding on the sides and bottom but none on top, so the map starts directly under
		// the title.
		final int padding = (int) DensityUtils.dpToPx(12.0f);
		((BaseLayoutMainHolderJmaMapBinding) this.binding).jmaMapLayout.setPadding(padding, 0, padding, padding);
	}
}
