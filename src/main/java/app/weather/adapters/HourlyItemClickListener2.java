package app.weather.adapters;

import android.view.View;

/**
 * Android click listener that reports a tapped hourly
 * forecast row to the host activity
 */
public final class HourlyItemClickListener2
        implements View.OnClickListener {

    /** View holder of the tapped row. */
    public final HourlyForecastAdapter.HourlyViewHolder holder;
    /** Adapter position tied to this listener. */
    public final int position;

    /**
     * Stores the holder and row position used when the item is clicked.
     * @param holder   the binding holder
     * @param position the item index
     */
    public HourlyItemClickListener2(HourlyForecastAdapter.HourlyViewHolder holder, int position) {
        // The position passed to onItemClick is the one captured at bind time, even if rows later
        // shift.
        this.holder = holder;
        this.position = position;
    }

    /**
     * Forwards the click to the adapter's activity.
     *
     * @param view the tapped view (unused)
     */
    @Override
    public void onClick(View view) {
        // Goes through the owning adapter to its ActivityWeatherHourly.
        this.holder.getAdapter().activity.onItemClick(this.position);
    }
}
