// Replacement: hands on to com.jhlabs.image.TritoneFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class TritoneFilter extends HandOnFilter {
    public TritoneFilter() {
        super(new com.jhlabs.image.TritoneFilter());
    }
}
