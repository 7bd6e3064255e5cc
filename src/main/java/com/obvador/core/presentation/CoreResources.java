package com.obvador.core.presentation;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CoreResources {

    private CoreResources() {
    }

    public static final int show_brand = R.bool.show_brand;
}
