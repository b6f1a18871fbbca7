/*
 * Binds the top row of the day page: the high/low temperature, icon and descriptions for day or
 * night, plus a switch that flips between them. A switch click redraws this row through
 * bindDetails, toggles the adapter's showDay and asks the adapter to rebind rows 1 and 2 so they
 * follow the new mode. When data is null or has no switch, the switch and title are hidden and
 * clicks are cleared.
 */
package weather.daily;

import ads.UnitFormatter;

import DataModels.DailyItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutDailyItemHeaderBinding;

public final class HeaderViewHolder extends DailyViewHolder<LayoutDailyItemHeaderBinding> {

    /**
     * This row's current mode; each accepted switch click inverts it.
     */
    public boolean dayShown;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindToggle(DailyItem data, boolean day) {
        this.dayShown = day;
        // INVISIBLE rather than GONE keeps the layout space; clearing the listener stops a
        // recycled row from still toggling.
        if (data == null || !data.hasSwitch) {
            binding.cbSwitch.setVisibility(View.INVISIBLE);
            binding.cbSwitch.setOnClickListener(null);
            binding.tvDailyTitle.setVisibility(View.INVISIBLE);
            return;
        }
        binding.cbSwitch.setVisibility(View.VISIBLE);
        binding.tvDailyTitle.setVisibility(View.VISIBLE);
        binding.cbSwitch.setOnClickListener(new View.OnClickListener() {
            // Per-listener debounce: a click within 400 ms of the last accepted one is dropped,
            // and abs also covers the clock moving backwards.
            public long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - lastClickTime) < 400L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                dayShown = !dayShown;
                //更新UI状态
                if (dayShown) {
                    binding.tvDailyTitle.setText(R.string.tonight);
                    binding.ivSun.setBackgroundResource(R.drawable.ad50);
                    binding.ivMoon.setBackground(null);
                } else {
                    binding.tvDailyTitle.setText(R.string.dm3);
                    binding.ivMoon.setBackgroundResource(R.drawable.ad51);
                    binding.ivSun.setBackground(null);
                }
                //刷新详情数据
                bindDetails(data, dayShown);
                // 通知外部的adapter，修改了数据源依赖的布尔值
                adapter.showDay = !adapter.showDay;
                // 只刷新这两个，目前是第1个和第2个
                adapter.notifyItemRangeChanged(1, 2);
            }
        });
    }

    @Override
    public void bindDetails(DailyItem data, boolean day) {
        // Shown as high then "/" then low, each passed through the temperature formatter, e.g. 25
        // and 18 become the formatted 25, a slash, then the formatted 18.
        double highTemp = data.highTemp;
        double lowTemp = data.lowTemp;
        String s = UnitFormatter.formatTemperatureDegrees(highTemp) + "/" + UnitFormatter.formatTemperatureDegrees(lowTemp);
        binding.detailHeaderTempTv.setText(s);
        if (day) {
            // If setting the day icon throws, a fallback drawable is shown instead.
            try {
                binding.detailHeaderIconIv.setImageResource(data.dayIcon);
            } catch (Exception e) {
                binding.detailHeaderIconIv.setImageResource(R.drawable.ad28);
            }
            binding.detailHeaderDescTv.setText(data.dayDesc);
            // The long text is set only when present, so a null leaves whatever text the view
            // already had.
            if (data.dayLongDesc != null)
                binding.detailHeaderLongDescTv.setText(data.dayLongDesc);
        } else {
            try {
                binding.detailHeaderIconIv.setImageResource(data.nightIcon);
            } catch (Exception e) {
                binding.detailHeaderIconIv.setImageResource(R.drawable.ad28);
            }
            binding.detailHeaderDescTv.setText(data.nightDesc);
            if (data.nightLongDesc != null)
                binding.detailHeaderLongDescTv.setText(data.nightLongDesc);
        }
    }
}
