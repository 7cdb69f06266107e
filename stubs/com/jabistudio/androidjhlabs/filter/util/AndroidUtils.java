// Replacement for the outside filter library's Android helper: a bitmap's ARGB pixels, row by row.
package com.jabistudio.androidjhlabs.filter.util;

import android.graphics.Bitmap;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static int[] bitmapToIntArray(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
}
