package com.obvador.platform.view.formselection.form.picker.factory

import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementation of the [PickerViewModelFactory] using Koin for the dependency injection
 */
class PickerViewModelFactoryImpl : PickerViewModelFactory, KoinComponent {

    override fun createViewModel(): StockFormPickerViewModel {
        // Looked up in Koin on each call; the Koin definition decides whether instances are
        // shared.
        return get()
    }
}
