package lib.chart.common.app.ui.chart.model;

/** A bar of a BarSet; filled with its colour, or with a gradient when gradientColors is set. */
public class Bar extends ChartEntry {
    public int[] gradientColors;
    public float[] gradientPositions;

    public Bar(String label, float value) {
        super(label, value);
    }

    public boolean hasGradientColor() {
        return gradientColors != null;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public float[] getGradientPositions() {
        return gradientPositions;
    }
}
