/*
 * Sets the location tip text for states 0 to 4. Any other Integer leaves the text as it is.
 */
package app.weather.emptycity;

import com.fenvaro.weather.R;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

/**
 * Observes the location state and updates the empty-city tips view text.
 */
public final class LocationTipsObserver implements Observer {

    public final EmptyCityTipsView view;

    public LocationTipsObserver(EmptyCityTipsView view) {
        super();
        this.view = view;
    }

    // The texts set below are string resource ids.
    @Override
    public void onChanged(Object locationState) {
        var view = this.view;
        // Unboxing means a null state throws a NullPointerException, and a non-Integer state
        // throws a ClassCastException.
        switch (((Integer) locationState)) {
            case 0 -> {
                view.binding.tvTipsLocationSearch.setText(R.string.tips_find_location);
                return;
            }
            case 1 -> {
                view.binding.tvTipsLocationSearch.setText(R.string.location_failed_permission);
                return;
            }
            case 2 -> {
                view.binding.tvTipsLocationSearch.setText(R.string.locating);
                return;
            }
            case 3 -> {
                view.binding.tvTipsLocationSearch.setText(R.string.location_failed_service);
                return;
            }
            // Only state 4 sets the timeout text. Other values break out without any change.
            default -> {
                if (((Integer) locationState) == 4) {
                    view.binding.tvTipsLocationSearch.setText(R.string.location_failed_timeout);
                } else {
                    break;
                }
            }
        }
    }
}
