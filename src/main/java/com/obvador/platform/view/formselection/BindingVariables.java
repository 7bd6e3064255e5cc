package com.obvador.platform.view.formselection;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class BindingVariables {

    private BindingVariables() {
    }

    public static final int title = BR.title;
    public static final int viewModel = BR.viewModel;
}
