package app.weather.emptycity;

import android.view.KeyEvent;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

/**
 * Handles a click either for the empty-city tips view, by forwarding it to the
 * view's click listener, or for the astronomy screen, by going back.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final KeyEvent.Callback target;
    public final int kind; // 0 = empty-city tips view, otherwise back

    public DispatchClickListener(KeyEvent.Callback target, int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    /**
     * kind must match target: 0 needs an EmptyCityTipsView and any other value an
     * ActivityTodayAstronomicalBase, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(@SuppressWarnings("unused") View v) {
        switch (kind) {
            case 0:
                var emptyCityTipsView = (EmptyCityTipsView) target;
                // With no click listener set, a click on the tips view does nothing.
                if (emptyCityTipsView.clickListener != null) {
                    emptyCityTipsView.clickListener.onHotCityMoreClick();
                }
                break;
            default: // back
                var activity = (ActivityTodayAstronomicalBase) target;
                activity.onBackPressed();
                break;
        }
    }
}
