/*
 * Turns one list of forms into the LiveData that a form picker observes, deriving emptiness, the
 * current selection and its value from a single setForms call, and passes the selected form's
 * stock type on to the shared stock repository.
 */
package com.obvador.platform.view.formselection.form.picker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.stock.StockRepository

/**
 * Form list view model
 */
public class FormListViewModelImpl(stockTypeViewModel: StockRepository) : FormListViewModel {

    override val stockRepository: StockRepository = stockTypeViewModel
    override val forms: MutableLiveData<List<UiFormWithStock>> = MutableLiveData()
    override val hasForms: MutableLiveData<Boolean> = MutableLiveData()
    override val selectedValue: MutableLiveData<String> = MutableLiveData()
    override val hasSelection: MutableLiveData<Boolean> = MutableLiveData()

    override fun setForms(formList: List<UiFormWithStock>) {
        this.forms.value = formList
        this.hasForms.value = formList.isNotEmpty()
        // Only the first form flagged isSelected counts; with none, or an empty list, hasSelection
        // becomes false and selectedValue null.
        val selectedForm = formList.find { it.isSelected }
        this.hasSelection.value = selectedForm != null
        this.selectedValue.value = selectedForm?.form?.value
        // The repository's stock type is left unchanged when nothing is selected or the selected
        // form has no stock type.
        selectedForm?.stockType?.let {
            stockRepository.setStockType(it)
        }
    }
}
