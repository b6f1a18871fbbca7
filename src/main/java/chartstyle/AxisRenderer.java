package chartstyle;

import android.graphics.Color;

/**
 * Axis and grid settings of a trend chart (ChartView.axis).
 */
public class AxisRenderer {
    /** Where the y-axis value labels go: NONE leaves them to the card's CatalogView. */
    public enum LineType {
        NONE,
        INSIDE,
        OUTSIDE
    }

    /** Colour of the x labels, the value labels and the axis line. */
    public int labelColor = Color.WHITE;
    public LineType lineType = LineType.OUTSIDE;
    /** Draws the horizontal axis line under the plot. */
    public boolean drawLabels = true;
    /** Draws a vertical grid line at every column as well as the horizontal grid rows. */
    public boolean twoSide;
    public int gridColor = Color.parseColor("#33FFFFFF");
    public float gridWidth = 1f;
}
