/*
 * A RecyclerView adapter that shows one blank_item row for each element of the list it was given
 * and never binds data into a row. onCreateViewHolder ignores viewType, so every row is the same
 * BlankViewHolder around that layout.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class BlankItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, so getItemCount follows later changes the caller makes to it;
     * RecyclerView must be notified of such changes.
     */
    public final ArrayList items;

    public BlankItemAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = forecast.ui.ViewInflater.inflate(parent, R.layout.blank_item, parent, false);
        return new holders.BlankViewHolder(v);
    }
}
