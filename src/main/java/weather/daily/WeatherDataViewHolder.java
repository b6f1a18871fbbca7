/*
 * Binds the row listing day or night detail cards, built as views by InfoCardBuilder and placed in
 * a container. A tap on the expand area flips expanded, swaps the arrow icon and rebuilds the
 * cards for the current showDay. expanded is set false only when the holder is created, so a
 * rebind of the same holder keeps it.
 */
package weather.daily;

import cards.InfoCardBuilder;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutDailyItemWeatherDataListBinding;

import DataModels.DailyItem;

import java.util.ArrayList;
import java.util.List;

public final class WeatherDataViewHolder extends DailyViewHolder<LayoutDailyItemWeatherDataListBinding> {

    /**
     * Passed to the card builder on every rebuild.
     */
    public boolean expanded;
    public boolean showDay;

    public WeatherDataViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindToggle(DailyItem data, boolean day) {
        // Stored in a field so the expand click, which runs later, uses the mode from the latest
        // bind.
        showDay = day;
        binding.divExpandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                //更新UI状态
                if (expanded) {
                    binding.arrowType.setImageResource(R.drawable.ad9);
                } else {
                    binding.arrowType.setImageResource(R.drawable.ad8);
                }
                //刷新详情数据
                bindDetails(data, showDay);
            }
        });
    }

    @Override
    public void bindDetails(DailyItem data, boolean day) {
        List<View> adapterList;
        if (day) {
            adapterList = InfoCardBuilder.buildInfoViews(
                    itemView.getContext(),
                    data.dayDetails == null ? new ArrayList<>(0) : new ArrayList<>(data.dayDetails),
                    expanded
            );
        } else {
            adapterList = InfoCardBuilder.buildInfoViews(
                    itemView.getContext(),
                    data.nightDetails == null ? new ArrayList<>(0) : new ArrayList<>(data.nightDetails),
                    expanded
            );
        }
        // Old cards are removed first so a rebuild replaces them instead of adding to them.
        binding.divDataParent.removeAllViews();
        for (View view : adapterList) {
            binding.divDataParent.addView(view);
        }
    }
}
