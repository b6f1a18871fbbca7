/*
 * Holds one chart value with its fixed label, its drawing options and its position on screen. The
 * value and style fields are public and may be changed at any time. x and y start at 0 and can
 * only be set through setCoordinates.
 */
package lib.chart.common.app.ui.chart.model;

import android.graphics.Color;

/**
 * One value of a ChartSet. ChartView gives it its position on screen (x, y) each time it lays the
 * chart out.
 */
public class ChartEntry {
    public final String label;
    public float value;
    /**
     * Defaults: visible, black, and no shadow, because the shadow fields start at 0.
     */
    public boolean visible = true;
    public int color = Color.BLACK;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int shadowColor;
    /**
     * Private, so setCoordinates is the only way to write the position.
     */
    private float x;
    private float y;

    public ChartEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public void setCoordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getValue() {
        return value;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getColor() {
        return color;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }
}
