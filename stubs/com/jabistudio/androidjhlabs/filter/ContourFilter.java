// Replacement: hands on to com.jhlabs.image.ContourFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class ContourFilter extends HandOnFilter {
    public ContourFilter() {
        super(new com.jhlabs.image.ContourFilter());
    }
}
