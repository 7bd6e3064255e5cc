package com.obvador.pricerange;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class PriceRangeVariables {

    private PriceRangeVariables() {
    }

    public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
