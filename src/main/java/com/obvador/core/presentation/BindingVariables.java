package com.obvador.core.presentation;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class BindingVariables {

    private BindingVariables() {
    }

    public static final int buttonTitle = BR.buttonTitle;
    public static final int title = BR.title;
    public static final int useViewModel = BR.useViewModel;
    public static final int viewModel = BR.viewModel;
}
