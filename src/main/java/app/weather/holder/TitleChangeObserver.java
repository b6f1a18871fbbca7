/*
 * Observer that puts a title string into the AdHolder's title view, or hides that view when the
 * value is null.
 */
package app.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TitleChangeObserver implements Observer {
    public final AdHolder holder;

    public TitleChangeObserver(AdHolder questionHolder) {
        holder = questionHolder;
    }

    @Override
    public void onChanged(Object item) {
        String title = (String) item;
        TextView titleView = holder.adTitle;
        // Updates arriving while the title view is null are ignored. A non-null value that is not
        // a String fails at the cast above.
        if (titleView != null) {
            if (title == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                holder.adTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
