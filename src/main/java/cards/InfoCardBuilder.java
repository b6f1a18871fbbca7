/*
 * Builds the detail card views of a day or night from its index items, in list order. Each
 * non-null item gets its own card with one name/value row, its icon when iconRes is set, and a
 * divider that is hidden on the last slot.
 */
package cards;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvaro.weather.databinding.ItemDailyWeatherDataListParentBinding;
import com.fenvaro.weather.databinding.ItemDailyWeatherDataListViewBinding;

import DataModels.AirIndexItem;

/**
 * The detail cards of a day or night on the daily page: one card per value (its icon, name and
 * value). Folded, only the first COLLAPSED_COUNT values are shown.
 */
public final class InfoCardBuilder {

    public static final int COLLAPSED_COUNT = 4;

    private InfoCardBuilder() {
    }

    public static List<View> buildInfoViews(Context context, ArrayList<AirIndexItem> items, boolean expanded) {
        List<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Folded cards show at most COLLAPSED_COUNT items. For example, 6 items give 4 cards and 2
        // items give 2; expanded, 6 items give 6.
        int count = expanded ? items.size() : Math.min(COLLAPSED_COUNT, items.size());
        for (int i = 0; i < count; i++) {
            AirIndexItem item = items.get(i);
            // A null item still uses one slot of count, so a folded day can show fewer than four
            // cards.
            if (item == null) {
                continue;
            }
            ItemDailyWeatherDataListParentBinding card = ItemDailyWeatherDataListParentBinding.inflate(inflater);
            if (item.iconRes != 0) {
                card.ivTypeIcon.setImageResource(item.iconRes);
            }
            // The row is attached to the card's divItemList, so only the card's root goes into the
            // result.
            ItemDailyWeatherDataListViewBinding row = ItemDailyWeatherDataListViewBinding.inflate(inflater, card.divItemList, true);
            row.tvName.setText(item.title);
            // A value of "35" with unit "km" shows "35 km"; with a null or empty unit it shows
            // "35".
            row.tvValue.setText(item.unit == null || item.unit.isEmpty() ? item.value : item.value + " " + item.unit);
            card.viewDivider.setVisibility(i == count - 1 ? View.GONE : View.VISIBLE);
            views.add(card.getRoot());
        }
        return views;
    }
}
