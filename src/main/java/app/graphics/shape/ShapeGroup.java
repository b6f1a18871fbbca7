/*
 * Plain data holders with no behaviour. ShapeGroup and its nested Metrics take every value in
 * their constructors and keep it in final fields. The nested PathInfo has no constructor of its
 * own and exposes non-final fields for a point list, a closed flag and an android Path, so callers
 * fill it in after creating it.
 */
package app.graphics.shape;

import android.graphics.Path;

import java.util.ArrayList;

public final class ShapeGroup {
    public final int width;
    /**
     * Raw ArrayList: the element type is not checked, so readers must cast each item themselves.
     */
    public final ArrayList items;
    public final PathInfo path;
    public final int gap;

    public ShapeGroup(int width, ArrayList items, PathInfo path, int gap) {
        this.width = width;
        this.items = items;
        this.path = path;
        this.gap = gap;
    }

    public static final class Metrics {
        public final int red, green, blue;
        public final long timeMillis;

        public Metrics(int red, int green, int blue, long timeMillis) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.timeMillis = timeMillis;
        }
    }

    public static final class PathInfo {
        public ArrayList points;
        public boolean closed;
        public Path path;
    }
}
