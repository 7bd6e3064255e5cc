package com.obvador.plp;

/**
 * Binding variable ids used by this module, under the names its code reads.
 */
public final class PlpConstants {

    private PlpConstants() {
    }

    public static final int viewModel = com.obvador.app.platform.BR.viewModel;
}
