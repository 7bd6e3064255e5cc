package com.obvador.platform.view.wishlistv3.viewmodel

import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelection
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.view.formselection.handler.FormHandler
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The wishlist's [FormHandler]: each item's selection, kept under the item's product name (which
 * the item derives from its ids), starts from the item's preselected forms.
 */
internal class WishlistFormHandler(
    private val createCurrentSelection: CreateCurrentSelection
) : FormHandler<WishlistVariant> {

    private val selections = BehaviorSubject.createDefault(emptyMap<String, FormSelection<WishlistVariant>>())

    override fun currentSelections(): Observable<Map<String, FormSelection<WishlistVariant>>> = selections.hide()

    override fun currentSelection(product: ProductSelection<WishlistVariant>): FormSelection<WishlistVariant> =
        selections.value!![product.productName] ?: createCurrentSelection.createSelection(
            product.formLists,
            product.variants,
            product.selectedForms.filterNotNull()
        )
}
