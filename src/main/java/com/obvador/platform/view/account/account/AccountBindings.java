package com.obvador.platform.view.account.account;

/**
 * Data-binding variable ids used by this module, under the names its code reads.
 */
public final class AccountBindings {

    private AccountBindings() {
    }

    public static final int viewModel = BR.viewModel;
}
