package app.weather.lists;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.aqi.LaunchClickListener;

/**
 * Rows of one forecast entry (item.data is the entry id); tapping any row opens the wind detail of
 * that entry (LaunchClickListener kind 1).
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
    public Item item;

    public LinkAdapter(Item item) {
        this.item = item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(item.labels.get(position));
    }

    @Override
    public int getItemCount() {
        return item == null ? 0 : item.labels.size();
    }

    /** One forecast entry: its id and the lines shown for it. */
    public static final class Item {
        public final String data;
        public final List<String> labels;

        public Item(String data, List<String> labels) {
            this.data = data;
            this.labels = labels;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final LinkAdapter outer;

        public ViewHolder(LinkAdapter outer, TextView view) {
            super(view);
            this.outer = outer;
            view.setOnClickListener(new LaunchClickListener(1, this));
        }
    }
}
