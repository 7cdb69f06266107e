// Replacement for the outside filter library's Android port: each filter hands its ARGB pixels on
// to the same-named filter of com.jhlabs:filters (com.jhlabs.image), with its default settings.
package com.jabistudio.androidjhlabs.filter;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

abstract class HandOnFilter {
    private final BufferedImageOp op;

    HandOnFilter(BufferedImageOp op) {
        this.op = op;
    }

    public int[] filter(int[] src, int w, int h) {
        BufferedImage in = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        in.setRGB(0, 0, w, h, src, 0, w);
        return op.filter(in, null).getRGB(0, 0, w, h, null, 0, w);
    }
}
