/*
 * Shows or hides a promotion card according to the weather data's enabled flag, and wires its
 * purchase button to open the promote screen. bindViews must run before bind, because bind reads
 * the binding that bindViews creates from the item view.
 */
package app.weather.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutHolderMainPlatinumBinding;

import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;
import model.WeatherData;
import util.ListUtils;

public final class PlatinumHolder extends BaseWeatherHolder {
    public LayoutHolderMainPlatinumBinding binding;

    public PlatinumHolder(View v) {
        super(v);
    }

    @Override
    public void bindViews() {
        binding = LayoutHolderMainPlatinumBinding.bind(itemView);
        // Each tap builds a fresh set of drawable and color resource ids for the promote screen's
        // icon, foreground, background, purchase button and back button.
        binding.btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context ctx = itemView.getContext();
                // starter receives the context and a channel string. The code then reads the
                // builder's bundle and ctx fields directly and launches an explicit intent itself.
                PlatinumPromoteActivity.Builder bindViews = PlatinumPromoteActivity.starter(ctx,
                                "weather.forecast.channel.platinum");
                bindViews.bundle.putInt("platinumIcon", R.drawable.promote_weather_icon);
                Bundle bundle = bindViews.bundle;
                bundle.putInt("fgId",R.drawable.promote_fg);
                bundle.putInt("bgId",R.color.platinum_me_starBg);
                bundle.putBoolean("bgLight",false);
                bundle.putInt("purchaseBg", R.drawable.bg_purchase);
                bundle.putInt("backIcon", R.drawable.ic_back_1);
                bundle.putInt("backBg", android.R.color.transparent);
                // The bundle's extras are placed on the intent before starting, so the promote
                // screen receives every key set above.
                Intent intent = new Intent(bindViews.ctx, PlatinumPromoteActivity.class);
                intent.putExtras(bundle);
                bindViews.ctx.startActivity(intent);
            }
        });
    }

    @Override
    public void bind(WeatherData data) {
        boolean enabled = data.isEnabled();
        ListUtils.setVisible(binding.getRoot(), enabled);
    }
}
