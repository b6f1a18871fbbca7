package lib.chart.common.app.ui.chart.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import weather.common.util.DensityUtil;

/** A point of a LineSet: a dot of the given radius, with a ring and an optional icon on it. */
public class ChartPoint extends ChartEntry {
    public float radius = DensityUtil.dp2px(3f);
    public int strokeColor = Color.BLACK;
    public float strokeThickness = DensityUtil.dp2px(1f);
    public Drawable icon;

    public ChartPoint(String label, float value) {
        super(label, value);
    }

    public float getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeThickness() {
        return strokeThickness;
    }

    public Drawable getIcon() {
        return icon;
    }
}
