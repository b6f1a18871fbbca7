package listeners;

import android.view.View;

import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

/**
 * "More cities" of the empty-city tips (kind 1): tells the view's click listener, which closes the
 * tips and opens the city search.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EmptyCityTipsView view = (EmptyCityTipsView) this.target;
        if (view.clickListener != null) {
            view.clickListener.onCityClose();
        }
    }
}
