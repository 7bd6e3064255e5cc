package com.obvador.platform.view.formselection.form.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.FormCustomData
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.model.StockType

/**
 * A UI model representing a [SelectableForm] with its stock data
 *
 * @property form The [SelectableForm] represented
 * @property stockType The [StockType] of the selected form
 * @property price The [Price] of the selected form
 * @property arePricesDifferent true if the prices for the forms are different and false otherwise
 * @property isSelected Whether this form is currently selected by the user
 * @property customData The [FormCustomData] retrieved with the stock information
 */
class UiFormWithStock(
    val form: SelectableForm,
    val stockType: StockType?,
    val price: Price?,
    val arePricesDifferent: Boolean,
    val isSelected: Boolean,
    val customData: FormCustomData?
) {
    /**
     * Compares all six properties. FormPickerAdapter uses this for areContentsTheSame, so a
     * property left out here would not trigger a redraw when it changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiFormWithStock) return false

        if (form != other.form) return false
        if (stockType != other.stockType) return false
        if (price != other.price) return false
        if (arePricesDifferent != other.arePricesDifferent) return false
        if (isSelected != other.isSelected) return false
        if (customData != other.customData) return false

        return true
    }

    /**
     * Must stay consistent with equals: the same properties, null hashing to 0, booleans as 1 or
     * 0, combined with the usual multiplier 31.
     */
    override fun hashCode(): Int {
        var result = form.hashCode()
        result = 31 * result + (stockType?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (if (arePricesDifferent) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (customData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UIFormWithStock(" +
            "form=$form, " +
            "stockType=$stockType, " +
            "price=$price, " +
            "arePricesDifferent=$arePricesDifferent, " +
            "isSelected=$isSelected, " +
            "customData=$customData)"
    }
}
