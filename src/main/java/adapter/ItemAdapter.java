/*
 * Shows a list of strings, one simple_list_item_1 row each, and gives each row's holder to a
 * ClickHandler for taps.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ClickHandler;

/**
 * A plain list of text rows; a tap on a row goes through ClickHandler kind 1 (event, then the
 * interstitial ad).
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    public final List<String> items = new ArrayList<>();

    /**
     * Copies the given strings into items, so later changes to the caller's list do not show up
     * here; null empties the list. Every row is then redrawn.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(items.get(position));
        // A new ClickHandler is made on each bind because holders are recycled; it is given the
        // holder rather than the string.
        holder.itemView.setOnClickListener(new ClickHandler(1, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
