// Replacement: hands on to com.jhlabs.image.SolarizeFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class SolarizeFilter extends HandOnFilter {
    public SolarizeFilter() {
        super(new com.jhlabs.image.SolarizeFilter());
    }
}
