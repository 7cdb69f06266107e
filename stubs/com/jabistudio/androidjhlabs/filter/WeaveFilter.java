// Replacement: hands on to com.jhlabs.image.WeaveFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class WeaveFilter extends HandOnFilter {
    public WeaveFilter() {
        super(new com.jhlabs.image.WeaveFilter());
    }
}
