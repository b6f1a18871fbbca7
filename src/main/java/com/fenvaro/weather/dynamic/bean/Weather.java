/*
 * Holds an ordered list of Meta entries with a current position that get() reads, plus a separate
 * now entry.
 */
package com.fenvaro.weather.dynamic.bean;

import java.util.ArrayList;
import java.util.List;

public class Weather {

    public List<Meta> metas = new ArrayList<>();

    public Meta now = new Meta();

    public int current_index;

    public float rotation1Y;

    public void add(Meta meta) {
        metas.add(meta);
    }

    public void clear() {
        metas.clear();
        current_index = 0;
    }

    public void admission(int index) {
        current_index = index;
    }

    public Meta get() {
        return get(current_index);
    }

    public Meta get(int index) {
        if (index >= 0 && index < metas.size()) {
            return metas.get(index);
        }
        // Out-of-range indexes, including any index on an empty list, give null rather than an
        // exception.
        return null;
    }

    public boolean isValid() {
        return !metas.isEmpty();
    }

    public int count() {
        return metas.size();
    }

    /**
     * current_index is not adjusted, so afterwards get() may return a different entry or null.
     */
    public void remove(int index) {
        metas.remove(index);
    }
}
