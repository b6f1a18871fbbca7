/*
 * Starts a drag for the row whose holder is tagged on the long-pressed view, but only when the
 * adapter has a drag helper and dragging is enabled. It always returns true, consuming the long
 * press.
 */
package app.weather.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final LocationAdapter adapter;

    public ItemLongClickListener(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (this.adapter.dragHelper != null && this.adapter.dragEnabled) {
            this.adapter.dragHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.tag_glide_holder));
        }
        return true;
    }
}
