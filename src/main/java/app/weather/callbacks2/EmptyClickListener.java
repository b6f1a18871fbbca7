/*
 * Does nothing on click, but setting it makes a view clickable, so taps stop there.
 */
package app.weather.callbacks2;

/**
 * No-op click listener.
 */
public final class EmptyClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View v) {
    }
}
