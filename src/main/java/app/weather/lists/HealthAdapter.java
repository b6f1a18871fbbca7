/*
 * Shows health index cards in a list or a grid. The layout is picked once, from the flag passed to
 * the constructor. Each bind fills a card's icon, name and value from one HealthItem. It then
 * attaches a new HealthClickListener that carries the holder, the position and the item. Each
 * holder keeps a reference back to its adapter, so that listener can reach the adapter's fields.
 */
package app.weather.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import java.util.ArrayList;

import DataModels.HealthItem;
import app.aqi.HealthClickListener;
import app.weather.callbacks.ExecutableTask;

/**
 * The health screen's list: one card per health index (icon, name, value). A single-column list
 * uses the horizontal card, the grid the vertical one. A tap opens the item's detail through
 * listener.
 */
public final class HealthAdapter extends RecyclerView.Adapter<HealthAdapter.ViewHolder> {
    public final Context context;
    public final boolean singleColumn;
    public final ArrayList<HealthItem> items = new ArrayList<>();
    /**
     * Left null by this class; whoever creates the adapter sets it.
     */
    public ExecutableTask listener;

    public HealthAdapter(Context context, boolean singleColumn) {
        this.context = context;
        this.singleColumn = singleColumn;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The single-column flag is final, so every holder this adapter makes uses the same
        // layout.
        int layout = singleColumn ? R.layout.holder_item_health_card_h : R.layout.holder_item_health_card_v;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HealthItem item = items.get(position);
        // A null entry returns early, so a recycled holder keeps the icon, texts and click
        // listener of its previous bind.
        if (item == null) return;
        // The item's type is used directly as the drawable resource id.
        holder.icon.setImageResource(item.type);
        // The name shows the subtitle and the value shows the title.
        holder.nameText.setText(item.subtitle);
        holder.valueText.setText(item.title);
        // A fresh listener on each bind captures that bind's position and item.
        holder.itemView.setOnClickListener(new HealthClickListener(holder, position, item));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the holder, such as the click listener, reach this adapter.
         */
        public final HealthAdapter outer = HealthAdapter.this;
        public final ImageView icon;
        public final TextView nameText;
        public final TextView valueText;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.health_icon);
            nameText = itemView.findViewById(R.id.health_name_tv);
            valueText = itemView.findViewById(R.id.health_value_tv);
        }
    }
}
