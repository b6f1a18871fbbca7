package d.d.b.a.r.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that only shows its view. */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
