package com.fenvaro.weather;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Draws a screen at 540x960 into a PNG (to look at), for the tests that open screens. */
public final class Shots {
    private Shots() {
    }

    public static void png(Activity screen, String path) throws Exception {
        png(screen.getWindow().getDecorView(), 540, 960, path);
    }

    /** Lays out a window's root at its size and draws it. */
    public static void png(View root, String path) throws Exception {
        png(root, root.getWidth(), root.getHeight(), path);
    }

    private static void png(View root, int width, int height, String path) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
