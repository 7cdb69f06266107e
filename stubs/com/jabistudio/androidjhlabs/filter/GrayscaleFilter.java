// Replacement: hands on to com.jhlabs.image.GrayscaleFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class GrayscaleFilter extends HandOnFilter {
    public GrayscaleFilter() {
        super(new com.jhlabs.image.GrayscaleFilter());
    }
}
