package forecast.ui;

import android.view.View;
import android.widget.Toast;

import app.graphics.shape.ShapeGroup;

/**
 * A tap on one forecast day of the AQI card: tells the day's lowest and highest AQI, e.g.
 * "12/16 Wed  AQI 35 - 80".
 */
public final class ForecastClickListener implements View.OnClickListener {
    public final ForecastAdapter.ForecastViewHolder holder;
    public final ShapeGroup.Metrics data;
    public final String date;
    public final String weekday;

    public ForecastClickListener(ForecastAdapter.ForecastViewHolder holder, ShapeGroup.Metrics data, String date, String weekday) {
        this.holder = holder;
        this.data = data;
        this.date = date;
        this.weekday = weekday;
    }

    @Override
    public void onClick(View view) {
        String text = date + " " + weekday + "  AQI " + data.green + " - " + data.blue;
        Toast.makeText(holder.itemView.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
