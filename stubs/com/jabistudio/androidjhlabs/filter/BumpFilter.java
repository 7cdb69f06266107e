// Replacement: hands on to com.jhlabs.image.BumpFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class BumpFilter extends HandOnFilter {
    public BumpFilter() {
        super(new com.jhlabs.image.BumpFilter());
    }
}
