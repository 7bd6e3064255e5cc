package com.obvador.platform.view.formselection.handler

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.Variant
import io.reactivex.Observable

/**
 * Keeps the form selection of each product of a list, such as the wishlist's items, each under its
 * key: the form pickers of the list's rows select through it.
 */
interface FormHandler<T : Variant> : KeyedSelectionHandler<T> {

    /**
     * Emits the selections each time one of them changes.
     */
    fun currentSelections(): Observable<Map<String, FormSelection<T>>>

    /**
     * The product's current selection, at first the one of its preselected forms.
     */
    fun currentSelection(product: ProductSelection<T>): FormSelection<T>
}
