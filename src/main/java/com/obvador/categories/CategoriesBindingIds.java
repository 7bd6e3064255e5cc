package com.obvador.categories;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class CategoriesBindingIds {

    private CategoriesBindingIds() {
    }

    public static final int systemMessageHandler = BR.systemViewModel;
    public static final int viewModel = BR.viewModel;
}
