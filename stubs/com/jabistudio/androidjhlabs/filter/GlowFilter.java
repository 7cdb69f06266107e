// Replacement: hands on to com.jhlabs.image.GlowFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class GlowFilter extends HandOnFilter {
    public GlowFilter() {
        super(new com.jhlabs.image.GlowFilter());
    }
}
