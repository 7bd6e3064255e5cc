package com.obvador.search;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SearchDimenIds {

    private SearchDimenIds() {
    }

    public static final int homeAsUpIndicator = R.drawable.home_as_up_indicator;
}
