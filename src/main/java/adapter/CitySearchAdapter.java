/*
 * Keeps its own copy of the search results and builds each row's label from the place fields. A
 * tap hands the row's AlertItem to itemClickListener. The list only changes through updateData,
 * which refills items and redraws every row.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.R;

import java.util.ArrayList;
import java.util.List;

import DataModels.AlertItem;

/**
 * Rows of the city search list: the place name with its state and country. A tap goes to
 * itemClickListener.
 */
public final class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.Holder> {
    public final ArrayList<AlertItem> items = new ArrayList<>();
    public OnCityClickListener itemClickListener;

    public interface OnCityClickListener {
        void onCityClick(AlertItem city);
    }

    /** Replaces the shown list; null shows an empty list. */
    @SuppressWarnings("unchecked")
    public void updateData(List list) {
        items.clear();
        if (list != null) {
            for (Object o : list) {
                if (o instanceof AlertItem) items.add((AlertItem) o);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cities_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AlertItem item = items.get(position);
        // The label is name, then state, then country; name "Springfield", state "Illinois", an
        // empty countryName and country "US" give "Springfield, Illinois, US".
        StringBuilder text = new StringBuilder(item.name == null ? "" : item.name);
        // The state is skipped when it is empty or equal to the name, so a place whose state bears
        // its own name does not show it twice.
        if (!TextUtils.isEmpty(item.state) && !TextUtils.equals(item.state, item.name)) {
            text.append(", ").append(item.state);
        }
        String country = !TextUtils.isEmpty(item.countryName) ? item.countryName : item.country;
        if (!TextUtils.isEmpty(country)) {
            text.append(", ").append(country);
        }
        holder.name.setText(text.toString());
        // itemClickListener is read at tap time, so it may be set after binding; the listener is
        // set again on each bind because holders are reused.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onCityClick(item);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_tv_name);
        }
    }
}
