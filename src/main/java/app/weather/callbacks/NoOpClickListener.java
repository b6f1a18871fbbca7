/*
 * Click listener whose handler does nothing, for any view that needs a listener but no action.
 */
package app.weather.callbacks;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override 
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
