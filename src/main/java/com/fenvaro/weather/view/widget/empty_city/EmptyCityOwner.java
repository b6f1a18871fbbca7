package com.fenvaro.weather.view.widget.empty_city;

/**
 * Ties the popular-city grid's adapter to the tips view whose click listener and pending request
 * the item clicks use.
 */
public final class EmptyCityOwner {
    public final EmptyCityTipsView view;

    public EmptyCityOwner(EmptyCityTipsView view) {
        this.view = view;
    }
}
