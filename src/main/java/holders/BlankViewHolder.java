package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an empty pager page: the wind screen's pages only carry the swipe, the content is
 * drawn by the views above the pager.
 */
public final class BlankViewHolder extends RecyclerView.ViewHolder {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
