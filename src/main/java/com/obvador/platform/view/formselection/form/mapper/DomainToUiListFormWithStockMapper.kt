package com.obvador.platform.view.formselection.form.mapper

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Maps a list of [FormWithStock] into a list of [UiFormWithStock]
 */
interface DomainToUiListFormWithStockMapper {

    /**
     * Gets a list of [UiFormWithStock] given a list of [FormWithStock]
     *
     * @param formWithStockList The list of [FormWithStock] to map
     * @param selectedForm The form currently selected (it can be null)
     */
    fun map(formWithStockList: List<FormWithStock>, selectedForm: SelectableForm?): List<UiFormWithStock>
}
