package com.obvador.search;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SearchPluralIds {

    private SearchPluralIds() {
    }

    public static final int searchHistoryCount = R.plurals.search_history_count;
    public static final int searchResultsCount = R.plurals.search_results_count;
}
