package com.obvador.search;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class SearchBindingIds {

    private SearchBindingIds() {
    }

    public static final int systemMessageHandler = BR.systemViewModel;
    public static final int viewModel = BR.viewModel;
}
