package com.obvador.platform.view.formselection.handler

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.Variant
import io.reactivex.Observable

/**
 * Keeps the form selection of each product of a list, such as the wishlist's items.
 */
interface FormHandler<T : Variant> {

    /**
     * Emits the selections each time one of them changes.
     */
    fun currentSelections(): Observable<Map<String, FormSelection<T>>>

    /**
     * The product's current selection, at first the one of its preselected forms.
     */
    fun currentSelection(product: ProductSelection<T>): FormSelection<T>
}
