/*
 * Lists AirIndexItem elements as rows of icon, title and value, reading each item by position
 * through getItem.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.databinding.LayoutCurrentDetailItemBinding;

import java.util.ArrayList;

import DataModels.AirIndexItem;

/**
 * The current conditions of the city, one row per element (icon, name, value with its unit); the
 * list and the grid style of the current-weather screen both use it.
 */
public final class CurrentListAdapter extends BaseListAdapter<AirIndexItem> {
    public final LayoutInflater inflater;

    public CurrentListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Starts as an empty list, so getItemCount returns 0 until items are filled.
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutCurrentDetailItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AirIndexItem item = getItem(position);
        LayoutCurrentDetailItemBinding binding = ((ItemHolder) holder).binding;
        // An item without an icon clears the image; otherwise a recycled row would keep the icon
        // of the element it showed before.
        if (item.iconRes != 0) {
            binding.detailIconIv.setImageResource(item.iconRes);
        } else {
            binding.detailIconIv.setImageDrawable(null);
        }
        binding.detailNameTv.setText(item.title);
        // A null value shows "--". Otherwise the unit is appended with no space, so value "65" and
        // unit "%" give "65%". A null unit leaves the value on its own.
        binding.detailValueTv.setText(item.value == null ? "--" : item.unit == null ? item.value : item.value + item.unit);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final LayoutCurrentDetailItemBinding binding;

        public ItemHolder(LayoutCurrentDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
