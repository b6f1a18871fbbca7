/*
 * Shows forecast groups, one row per CurrentWeather item, and each row owns a nested
 * ForecastAdapter for that group's entries. On bind, the group becomes the inner header and its
 * entries replace the inner list. The outer expanded flag is also copied into the inner adapter's
 * visible flag, so a change to expanded shows only after a rebind.
 */
package app.weather.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenvaro.weather.R;

import DataModels.CurrentWeather;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter for grouped forecast rows in the city list.
 * Each group shows its entries in a nested RecyclerView.
 */
public final class ForecastGroupAdapter
        extends RecyclerView.Adapter {
    /**
     * Elements are cast to CurrentWeather on bind, and their entries are read right away, so each
     * element must be a non-null CurrentWeather.
     */
    public final ArrayList items = new ArrayList();
    public boolean expanded = false;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    /**
     * Returns the number of forecast items held by the adapter.
     *
     * @return the count of forecast items
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ForecastGroupViewHolder
            extends RecyclerView.ViewHolder {
        public final ForecastAdapter innerAdapter;

        public ForecastGroupViewHolder(View itemView) {
            super(itemView);
            RecyclerView recycler = (RecyclerView)
                    itemView.findViewById(R.id.recycler_view);
            Context context = itemView.getContext();
            recycler.setLayoutManager(new LinearLayoutManager(context));
            ForecastAdapter adapter = new ForecastAdapter();
            this.innerAdapter = adapter;
            recycler.setAdapter(adapter);
            // requireNonNull throws if the nested list has no item animator. Turning change
            // animations off keeps the nested rows from cross-fading on each full refresh below.
            RecyclerView.ItemAnimator itemAnimator = recycler.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            ((SimpleItemAnimator) itemAnimator)
                    .setSupportsChangeAnimations(false);
            recycler.setHasFixedSize(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        View inflate = this.inflater.inflate(R.layout.item_manager_city_forecast_group, parent, false);
        return new ForecastGroupViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForecastGroupViewHolder viewHolder = (ForecastGroupViewHolder) holder;
        CurrentWeather group =
                (CurrentWeather)
                        this.items.get(
                                position);
        // The entries are copied first, so later changes to group.entries do not reach the inner
        // adapter until the next bind.
        ArrayList entries = new ArrayList(group.entries);
        boolean expanded = this.expanded;
        ForecastAdapter adapter = viewHolder.innerAdapter;
        adapter.visible = expanded;
        adapter.header = group;
        // The inner list is cleared and refilled in place rather than replaced, then refreshed
        // with a full data-set change.
        ArrayList oldItems = adapter.items;
        oldItems.clear();
        oldItems.addAll(entries);
        adapter.notifyDataSetChanged();
    }
}
