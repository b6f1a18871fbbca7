/*
 * Plain holder for a pair of long start and end values.
 */
package app.daylight;

public final class TimeSpan {
    public long start, end;
}
