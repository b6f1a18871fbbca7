package app.weather.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder card for a card type without its own holder. */
public final class FallbackHolder extends RecyclerView.ViewHolder {
    public FallbackHolder(View itemView) {
        super(itemView);
    }
}
