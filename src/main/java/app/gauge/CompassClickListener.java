/*
 * Click handler that replays a compass animation by restarting its animator. The clicked view
 * argument is ignored.
 */
package app.gauge;

import android.view.View;

public final class CompassClickListener implements View.OnClickListener {
    public final CompassView view;

    public CompassClickListener(CompassView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.restartAnimator();
    }
}
