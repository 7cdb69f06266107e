// Replacement: hands on to com.jhlabs.image.ContrastFilter (see HandOnFilter).
package com.jabistudio.androidjhlabs.filter;

public class ContrastFilter extends HandOnFilter {
    public ContrastFilter() {
        super(new com.jhlabs.image.ContrastFilter());
    }
}
