package com.fenvaro.weather.dynamic.bean;

/** The lightning layer: position, scale and the frames (drawable ids) it flashes through. */
public class Thunder extends Meta {
    public float x;
    public float y;
    public float scale = 1f;
    public int[] thunder_ids = new int[0];
    public int total_count;
    /** Frame shown now; -1 before the first flash. */
    public int current = -1;

    /** Starts the flash sequence again from the first frame. */
    public void reset() {
        current = -1;
    }
}
