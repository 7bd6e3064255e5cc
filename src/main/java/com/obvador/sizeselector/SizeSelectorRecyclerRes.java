package com.obvador.sizeselector;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SizeSelectorRecyclerRes {

    private SizeSelectorRecyclerRes() {
    }

    public static final int recyclerView = R.id.recyclerView;
}
