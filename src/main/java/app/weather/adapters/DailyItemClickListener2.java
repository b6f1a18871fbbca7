package app.weather.adapters;

import android.view.View;

/**
 * Android click listener that reports a tapped daily
 * forecast row to the host activity
 */
public final class DailyItemClickListener2
        implements View.OnClickListener {

    public final DailyForecastAdapter2.DailyViewHolder holder;
    public final int position;

    /**
     * Holds the daily forecast ViewHolder and item position used to report the click.
     * @param holder   the binding holder
     * @param position item index
     */
    public DailyItemClickListener2(DailyForecastAdapter2.DailyViewHolder holder, int position) {
        // Position is fixed when the row is bound and is not re-read at click time.
        this.holder = holder;
        this.position = position;
    }

    /**
     * Delegates the click to the host activity's onItemClick
     * @param view the tapped view (unused)
     */
    @Override
    public void onClick(View view) {
        // Reaches the activity through the adapter that created the holder.
        this.holder.getAdapter().activity.onItemClick(
                this.position);
    }
}
