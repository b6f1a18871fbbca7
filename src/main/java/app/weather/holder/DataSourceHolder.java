/*
 * Card holder for the data-source text. Setup underlines the text, pads it by 10 dp at top and
 * bottom, and gives it a click listener built with code 2 and this holder.
 */
package app.weather.holder;

import android.content.res.Resources;
import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;

import java.util.concurrent.Executor;

import app.aqi.DialogClickListener;

import androidx.viewbinding.ViewBinding;

import app.weather.card.BaseCardHolder;

import util.ListUtils;

public final class DataSourceHolder extends BaseCardHolder<BaseLayoutMainHolderDataSourceBinding> {
	public DataSourceHolder(final View itemView) {
		super(itemView);
	}

	@Override
	public final void initViews() {
		ViewBinding viewBinding = this.binding;
		((BaseLayoutMainHolderDataSourceBinding) viewBinding).tvDataSourceContent.getPaint().setUnderlineText(true);
		Executor executor = ListUtils.executor;
		float scaledPadding = 10.0F;
		// Converts 10 dp to pixels with the system density, for example 10 × 2.75 = 27.5, which
		// becomes 27. If the lookup throws, the raw 10 is used as pixels.
		try {
			scaledPadding = 10.0F * Resources.getSystem().getDisplayMetrics().density;
		} catch (Exception e) {
			// keep the unscaled value
		}
		int padding = (int) scaledPadding;
		((BaseLayoutMainHolderDataSourceBinding) viewBinding).tvDataSourceContent.setPadding(0, padding, 0, padding);
		((BaseLayoutMainHolderDataSourceBinding) viewBinding).tvDataSourceContent.setOnClickListener(new DialogClickListener(2, this));
	}
}
