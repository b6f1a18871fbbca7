/*
 * An immutable rectangle given by its origin and size, compared by value.
 */
package render.gl;

import util.StringFormatHelper;

public final class PointRect {

    public final int x;

    public final int y;

    public final int width;

    public final int height;

    public PointRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointRect)) {
            return false;
        }
        PointRect pointRect = (PointRect) obj;
        // All four fields must match, the same fields hashCode mixes, so equal rectangles always
        // hash alike.
        return this.x == pointRect.x && this.y == pointRect.y && this.width == pointRect.width && this.height == pointRect.height;
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810; int overflow just wraps.
        return (((((this.x * 31) + this.y) * 31) + this.width) * 31) + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointRect(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", w=");
        sb.append(this.width);
        sb.append(", h=");
        return StringFormatHelper.appendAndBuild(sb, this.height, ")");
    }
}
