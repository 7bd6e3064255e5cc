package com.obvador.search;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SearchColorIds {

    private SearchColorIds() {
    }

    public static final int homeAsUpTint = R.color.home_as_up_tint;
}
