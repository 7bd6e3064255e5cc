package com.obvador.app.platform.databinding;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class BindingIds {

    private BindingIds() {
    }

    public static final int all = BR._all;
}
