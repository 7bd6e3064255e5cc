package com.obvador.platform.view.formselection;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class BindingVariables {

    private BindingVariables() {
    }

    /** The form pickers' title, a format (the grid's binding, FormPickerGridBinding, takes it as variable 9). */
    public static final int title = 9;
    public static final int viewModel = BR.viewModel;
}
