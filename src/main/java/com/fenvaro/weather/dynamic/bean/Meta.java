package com.fenvaro.weather.dynamic.bean;

/**
 * The look of one weather's cloud layer: depth z and the tint (alpha 0..1, tint_alpha and r, g, b
 * 0..255) the cloud pictures are drawn with.
 */
public class Meta {
    public int weatherType;
    public float z;
    public float alpha = 1f;
    public int tint_alpha = 255;
    public int r = 255;
    public int g = 255;
    public int b = 255;
}
