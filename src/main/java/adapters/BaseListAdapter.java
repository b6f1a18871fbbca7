package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A plain list adapter whose rows report their position to one click listener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<T> items;
    public OnItemClickListener onItemClickListener;

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
