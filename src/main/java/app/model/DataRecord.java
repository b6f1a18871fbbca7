/*
 * Mutable holder with public fields for a rank, name, code, color value and summary.
 */
package app.model;

public final class DataRecord {
    public int rank;
    public String name;
    public int code;
    public int colorValue;
    public String summary;
}
