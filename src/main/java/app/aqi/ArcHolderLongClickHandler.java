/*
 * Long-click listener that calls the arc holder's handleLongClick and returns false, so the event
 * is not reported as consumed.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiArcHolder;

public final class ArcHolderLongClickHandler implements View.OnLongClickListener {
    public final AqiArcHolder holder;

    public ArcHolderLongClickHandler(AqiArcHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        holder.handleLongClick();
        return false;
    }
}
