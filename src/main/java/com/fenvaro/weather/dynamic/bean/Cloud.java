package com.fenvaro.weather.dynamic.bean;

import android.graphics.Bitmap;

/**
 * One cloud picture of the animated background: start position (x, y, z), start scale and alpha,
 * the gap before it wraps round (loop), and the values the animation draws it with (xx, yy,
 * draw_scale, draw_alpha, draw_outer_alpha).
 */
public class Cloud extends Meta {
    public float x;
    public float y;
    public float init_scale = 1f;
    public float init_alpha = 1f;
    public float loop;
    public float xx;
    public float yy;
    public float draw_scale = 1f;
    public float draw_alpha = 1f;
    public float draw_outer_alpha = 1f;
    public int width;
    public int height;
    public Bitmap cloud_bitmap;

    /** Takes the picture's size and starts the cloud at its set position and scale. */
    public void setBitmap(Bitmap bitmap) {
        this.cloud_bitmap = bitmap;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        xx = x;
        yy = y;
        draw_scale = init_scale;
    }
}
