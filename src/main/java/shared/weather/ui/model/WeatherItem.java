package shared.weather.ui.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One card of the weather page; its type picks the card's holder.
 */
public class WeatherItem implements MultiItemEntity {

    public final int itemType;

    public WeatherItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
