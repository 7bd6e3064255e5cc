package com.obvador.sizeselector;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class SizeSelectorIdRes {

    private SizeSelectorIdRes() {
    }

    public static final int viewModel = BR.viewModel;
}
