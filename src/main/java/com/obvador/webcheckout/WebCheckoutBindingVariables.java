package com.obvador.webcheckout;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class WebCheckoutBindingVariables {

    private WebCheckoutBindingVariables() {
    }

    public static final int loading = BR.loading;
    public static final int viewModel = BR.viewModel;
}
