package com.obvador.platform.view.formselection.handler

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant
import io.reactivex.Observable

/**
 * Keeps the form selection of one product: its first selection from the preselected forms, then
 * each form the user picks.
 */
interface SelectionHandler<T : Variant> {

    fun observeSelection(product: ProductSelection<T>): Observable<FormSelection<T>>

    fun selectForm(form: SelectableForm)
}
