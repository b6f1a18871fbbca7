/*
 * Card holder for the volcano panel. bindView sets the localized title and lets the shared volcano
 * radar helper set up the layout. It then attaches listeners to the more button and the layout,
 * and restyles the title and card. The more arrow follows the inherited expanded flag: 180 degrees
 * when expanded, 0 otherwise.
 */
package app.weather.holder;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderVolcanoBinding;

import actions.LayoutClickListener;
import density.DensityUtils;
import app.weather.card.BaseCardHolder;
import app.aqi.PanelClickListener;
import radar.RadarHolder;
import dimens.DimenUtils;

public final class VolcanoHolder extends BaseCardHolder<BaseLayoutMainHolderVolcanoBinding> {
    public VolcanoHolder(View v) {
        super(v);
    }

    @Override
    public void bindView() {
        if (expanded) binding.titleView.ivMore.setRotation(180);

        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.main_volcano));

        RadarHolder.volcano.setup(binding.volcanoLayout);

        // Both listeners are built with the value 3 and this holder, so taps on the header button
        // and on the panel body go to matching handlers.
        binding.titleView.viewMore.setOnClickListener(new PanelClickListener(3, this));
        binding.volcanoLayout.setOnClickListener(new LayoutClickListener(3, this));

        binding.titleView.tvTitle.setAlpha(1);
        binding.titleView.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        binding.titleView.tvTitle.getPaint().setFakeBoldText(true);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        // The radius of 10 is passed as raw pixels, not converted from dp like the margins and
        // padding.
        binding.volcanoCard.setRadius(10);
        int margin = (int) DimenUtils.dpToPx(6);
        // The cast requires RecyclerView layout params. Writing them back applies the 6dp top and
        // bottom margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                binding.holderVolcanoCard.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, margin);
        binding.holderVolcanoCard.setLayoutParams(layoutParams);
        int padding = (int) DensityUtils.dpToPx(12);
        // The padding is 12dp on the left, right and bottom and zero on top, so the content sits
        // directly under the title.
        binding.volcanoLayout.setPadding(padding, 0, padding, padding);
        if (!expanded) binding.titleView.ivMore.setRotation(0);
    }
}
