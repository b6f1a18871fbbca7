package guide;

import android.view.View;

/**
 * Set on the guide's location panel: it takes the taps so nothing under the panel reacts.
 */
public final class LocationViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
