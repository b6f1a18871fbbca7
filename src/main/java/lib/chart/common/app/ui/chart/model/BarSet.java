package lib.chart.common.app.ui.chart.model;

/** A row of bars, one per label. */
public class BarSet extends ChartSet {
    public BarSet(String[] labels, float[] values) {
        for (int i = 0; i < values.length; i++) {
            addEntry(new Bar(labels[i], values[i]));
        }
    }
}
