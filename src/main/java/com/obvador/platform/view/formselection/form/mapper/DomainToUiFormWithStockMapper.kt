package com.obvador.platform.view.formselection.form.mapper

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Maps a [FormWithStock] into an [UiFormWithStock]
 */
interface DomainToUiFormWithStockMapper {

    /**
     * Gets the [UiFormWithStock] given a [FormWithStock]
     *
     * @param formWithStock The [FormWithStock] to map
     * @param selectedForm The form currently selected (it can be null)
     * @param arePricesDifferent True if the prices of the forms in the current group are different
     * and false otherwise
     */
    fun map(formWithStock: FormWithStock, selectedForm: SelectableForm?, arePricesDifferent: Boolean): UiFormWithStock
}
