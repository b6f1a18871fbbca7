/*
 * Base holder for chart items plus parallel numeric arrays; positions and sizes start empty, and
 * values stays null until it is assigned.
 */
package weather.widget;

import java.util.ArrayList;

public abstract class ChartData<T> {
    public final ArrayList<T> items = new ArrayList<>();
    public float[] values;
    public double[] positions = new double[0];
    public double maxValue, minValue;
    public float[] sizes = new float[0];
}
