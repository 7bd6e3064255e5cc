package com.obvador.platform.view.formselection.handler

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

/**
 * Keeps the form selections of several products, each under its key.
 */
interface KeyedSelectionHandler<T : Variant> {

    fun selectForm(key: String, form: SelectableForm)
}
