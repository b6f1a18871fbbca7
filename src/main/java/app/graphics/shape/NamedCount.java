/*
 * Immutable value holding a name, a count and a limit, each assigned once by the constructor.
 */
package app.graphics.shape;

public final class NamedCount {
    public final String name;
    public final int count;
    public final int limit;

    public NamedCount(String key, int length, int aLong) {
        this.name = key;
        this.count = length;
        this.limit = aLong;
    }
}
