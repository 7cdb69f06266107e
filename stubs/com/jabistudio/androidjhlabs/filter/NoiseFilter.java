// Replacement: hands on to com.jhlabs.image.NoiseFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class NoiseFilter extends HandOnFilter {
    public NoiseFilter() {
        super(new com.jhlabs.image.NoiseFilter());
    }
}
