package com.obvador.platform.view.formselection.form.picker.factory

import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModel

/**
 * Factory that allows to inject and retrieve the [StockFormPickerViewModel]
 */
fun interface PickerViewModelFactory {
    /**
     * Creates the viewModel to be used by the picker
     */
    fun createViewModel(): StockFormPickerViewModel
}
