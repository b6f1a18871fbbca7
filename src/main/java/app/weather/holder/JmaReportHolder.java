/*
 * Card holder for the regional radar report. initViews attaches the shared report view to its
 * layout and gives two click listeners this holder: the title's more button uses code 0 and the
 * report layout code 3. It styles the title at 15 in the dip unit and bold, sets a 10 px inner
 * radius and 6 dp vertical margins.
 */
package app.weather.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaReportBinding;

import app.aqi.ReportClickListener;

import app.weather.card.BaseCardHolder;
import app.aqi.HolderClickListener;

import density.DensityUtils;

import radar.RadarHolder;

public final class JmaReportHolder extends BaseCardHolder<BaseLayoutMainHolderJmaReportBinding> {
	public JmaReportHolder(final View itemView) {
		super(itemView);
	}

	@Override
	public final void initViews() {
		// In RTL the more arrow is rotated 180 degrees to point the other way.
		if (isRtl) {
			((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.ivMore.setRotation(180.0f);
		}
		((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.tvTitle.setText(itemView.getResources().getString(R.string.base_region_radar));
		// The report view is a static shared instance, attached here to this holder's layout.
		RadarHolder.jmaReport.attach(((BaseLayoutMainHolderJmaReportBinding) this.binding).jmaLayout);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.viewMore.setOnClickListener(new HolderClickListener(0, this));
		((BaseLayoutMainHolderJmaReportBinding) this.binding).jmaLayout.setOnClickListener(new ReportClickListener(3, this));
		((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.tvTitle.setAlpha(1.0f);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.tvTitle.setTextSize(1, 15.0f);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.tvTitle.getPaint().setFakeBoldText(true);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).titleView.viewMore.setVisibility(View.VISIBLE);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).jmaCard.setRadius(10.0f);
		// The cast expects the outer card to be laid out directly in the RecyclerView.
		final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((BaseLayoutMainHolderJmaReportBinding) this.binding).holderJmaCard.getLayoutParams();
		final int margin = (int) DensityUtils.dpToPx(6);
		layoutParams.setMargins(0, margin, 0, margin);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).holderJmaCard.setLayoutParams(layoutParams);
		// 12 dp padding on the sides and bottom, with none on top, so the content sits right under
		// the title.
		final int padding = (int) DensityUtils.dpToPx(12.0f);
		((BaseLayoutMainHolderJmaReportBinding) this.binding).jmaLayout.setPadding(padding, 0, padding, padding);
	}
}
