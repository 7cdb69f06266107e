// Replacement: hands on to com.jhlabs.image.InvertFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class InvertFilter extends HandOnFilter {
    public InvertFilter() {
        super(new com.jhlabs.image.InvertFilter());
    }
}
