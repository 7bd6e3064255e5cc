package com.obvador.sizeselector;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SizeSelectorLayoutRes {

    private SizeSelectorLayoutRes() {
    }

    public static final int sizeItem = R.layout.size_item;
    public static final int sizeSelector = R.layout.size_selector;
}
