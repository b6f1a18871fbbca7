/*
 * Holds an enabled flag, a scale, a size and a typed attribute source, with no logic.
 */
package app.view.util;

import view.attrs.Attribute;

public final class ViewTagHolder<T> {
    public boolean enabled;
    public float scale;
    public Number size;
    public Attribute<T> source;
}
