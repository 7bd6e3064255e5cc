/*
 * Binding contract for a size list item, extending ItemViewModel over ProductSize with a label,
 * selectable and out-of-stock flags, and emitSelection for reporting the chosen item.
 */
package com.obvador.app.platform.presentation.product.size.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

interface SizeViewModel : ItemViewModel<ProductSize> {
    val sizeText: ObservableField<String>
    val selectable: ObservableBoolean
    val outOfStock: ObservableBoolean

    fun emitSelection()
}
