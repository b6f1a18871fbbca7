/*
 * Card holder for the windy radar panel. bindView lets the shared windy radar helper set up the
 * layout and seeds the radar layer preference on first use. It then hooks the layout's menu icon,
 * hides its description, and sets the title, more button, margins and corner radius.
 */
package app.weather.holder;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;

import actions.MenuClickListener;
import actions.MoreClickListener;
import density.DensityUtils;
import app.weather.card.BaseCardHolder;
import radar.RadarHolder;
import radar.RadarPrefs;
import ads.PreferenceStore;

public final class WindyHolder extends BaseCardHolder<BaseLayoutMainHolderWindyBinding> {
    public WindyHolder(View v) {
        super(v);
    }

    @Override
    public void bindView() {
        RadarHolder.windy.setup(binding.windyLayout);
        // Failures in the setup below are printed and swallowed, so the title and card styling
        // further down still run.
        try {
            try {
                // KEY_HAS_INIT_RADAR gates a one-time write. The first bind stores radar as the
                // layer value and sets the flag, so later binds leave whatever layer the
                // preference holds.
                if (!PreferenceStore.getBoolean(ApplicationWeatherBase.getInstance(),
                        "KEY_HAS_INIT_RADAR", false)) {
                    RadarPrefs.preferences.edit().putString("_RadarWebView_layer", "radar").apply();
                    PreferenceStore.putBoolean(ApplicationWeatherBase.getInstance(),
                            "KEY_HAS_INIT_RADAR", true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The menu icon and description are looked up by id inside the radar layout; a null
            // result is skipped.
            View menuIcon = binding.windyLayout.findViewById(common.base.R.id.iv_menu);
            if (menuIcon != null) menuIcon.setOnClickListener(new MenuClickListener(2, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            View descView = binding.windyLayout.findViewById(common.base.R.id.rl_description);
            if (descView != null) descView.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.main_windy));

        binding.titleView.viewMore.setOnClickListener(new MoreClickListener(3, this));

        // Only the expanded state sets the arrow; when collapsed, ivMore keeps whatever rotation
        // it already has.
        if (expanded) {
            binding.titleView.ivMore.setRotation(180);
        }
        binding.titleView.tvTitle.setAlpha(1);
        binding.titleView.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);

        int margin = (int) DensityUtils.dpToPx(6);
        // The cast requires RecyclerView layout params. Writing them back applies the 6dp top and
        // bottom margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                binding.holderWindyCard.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, margin);
        binding.holderWindyCard.setLayoutParams(layoutParams);
        // The corner radius is 20dp converted to pixels.
        binding.holderWindyCard.setRadius(DensityUtils.dpToPx(20));
    }
}
