package com.obvador.platform.pagination;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PaginationLayouts {

    private PaginationLayouts() {
    }

    public static final int errorLayout = R.layout.error_layout;
    public static final int loadingLayout = R.layout.loading_layout;
}
