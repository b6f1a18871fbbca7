/*
 * Holder for divider rows, which carry no data and need no binding.
 */
package app.weather.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(View view) {
        super(view);
    }
}
