/*
 * Copies one UiFormWithStock into observable fields for a single picker row, and forwards its
 * stock type to the shared StockRepository on every bind.
 */
package com.obvador.platform.view.formselection.form.picker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.FormCustomData
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.stock.StockRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * View Model
 */
public class StockFormPickerViewModelImpl(stockTypeViewModel: StockRepository) : StockFormPickerViewModel {

    override val stockType: StockRepository = stockTypeViewModel
    override val selected: MutableLiveData<Boolean> = MutableLiveData()
    override val productName: MutableLiveData<String> = MutableLiveData()
    override val value: MutableLiveData<String> = MutableLiveData()
    /**
     * Public but not part of StockFormPickerViewModel; holds the bound form itself.
     */
    public val selectedProduct: MutableLiveData<SelectableForm> = MutableLiveData()
    override val quantity: MutableLiveData<Price> = MutableLiveData()
    public val selectionState: MutableStateFlow<FormCustomData?> = MutableStateFlow(null)

    override fun bindForm(form: UiFormWithStock) {
        // Uses LiveData.setValue, so bindForm has to run on the main thread.
        selected.value = form.isSelected
        productName.value = form.form.name
        value.value = form.form.value
        selectedProduct.value = form.form
        stockType.setStockType(form.stockType)
        // Example: a form whose arePricesDifferent is false sets the price to null, so a price
        // only shows when the prices differ.
        quantity.value = if (form.arePricesDifferent) form.price else null
        selectionState.update {
            form.customData
        }
    }
}
