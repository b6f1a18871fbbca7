package lib.chart.common.app.ui.chart.model;

import java.util.ArrayList;

/** One series of a chart (a line or a row of bars): its entries, in x order. */
public abstract class ChartSet {
    private final ArrayList<ChartEntry> entries = new ArrayList<>();
    /** 0..1, applied to what the chart draws for this set. */
    public float alpha = 1f;
    public boolean visible = true;

    public void addEntry(ChartEntry entry) {
        entries.add(entry);
    }

    public int size() {
        return entries.size();
    }

    public ChartEntry getEntry(int index) {
        return entries.get(index);
    }

    public ArrayList<ChartEntry> getEntries() {
        return entries;
    }

    public float getValue(int index) {
        return entries.get(index).getValue();
    }

    public String getLabel(int index) {
        return entries.get(index).label;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isVisible() {
        return visible;
    }
}
