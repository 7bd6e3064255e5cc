package com.obvador.platform.view.formselection.form.picker.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.stock.StockRepository

/**
 * Form list view model
 */
public interface FormListViewModel {

    /**
     * List of forms to select.
     */
    public val forms: LiveData<List<UiFormWithStock>>

    /**
     * Publishes the list of forms.
     * @param formList of forms to publish.
     */
    public fun setForms(formList: List<UiFormWithStock>)

    /**
     * Are there some forms to select
     */
    public val hasForms: LiveData<Boolean>

    /**
     * Value of the selected form
     */
    public val selectedValue: LiveData<String>

    /**
     * Stock type
     */
    public val stockRepository: StockRepository

    /**
     * Has the user already selected something?
     */
    public val hasSelection: LiveData<Boolean>
}
