// Replacement: hands on to com.jhlabs.image.ExposureFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class ExposureFilter extends HandOnFilter {
    public ExposureFilter() {
        super(new com.jhlabs.image.ExposureFilter());
    }
}
