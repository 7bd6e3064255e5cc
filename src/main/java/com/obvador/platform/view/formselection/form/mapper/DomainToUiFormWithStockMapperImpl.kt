/*
 * Turns one domain form with stock into its UI model by copying the form, stock type, price and
 * custom data, then adding two display flags.
 */
package com.obvador.platform.view.formselection.form.mapper

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Maps a [FormWithStock] into an [UiFormWithStock]
 */
internal class DomainToUiFormWithStockMapperImpl : DomainToUiFormWithStockMapper {

    /**
     * isSelected uses form equality, so a null selectedForm leaves the item unselected;
     * arePricesDifferent is passed through unchanged.
     */
    override fun map(formWithStock: FormWithStock, selectedForm: SelectableForm?, arePricesDifferent: Boolean) = UiFormWithStock(
        form = formWithStock.form,
        stockType = formWithStock.stockType,
        price = formWithStock.price,
        arePricesDifferent = arePricesDifferent,
        isSelected = formWithStock.form == selectedForm,
        customData = formWithStock.customData
    )
}
