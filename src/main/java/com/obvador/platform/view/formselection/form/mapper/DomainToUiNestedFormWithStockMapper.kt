package com.obvador.platform.view.formselection.form.mapper

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Maps a nested list of [FormWithStock] into a nested list of [UiFormWithStock]
 */
interface DomainToUiNestedFormWithStockMapper {

    /**
     * Gets a nested list of [UiFormWithStock] given a nested list of [FormWithStock]
     *
     * @param formWithStockList The nested list of [FormWithStock] to map
     * @param selectedFormList The list of groups of forms with a [SelectableForm] selected (or null) for each group of forms
     */
    fun map(formWithStockList: List<List<FormWithStock>>, selectedFormList: List<SelectableForm?>): List<List<UiFormWithStock>>
}
