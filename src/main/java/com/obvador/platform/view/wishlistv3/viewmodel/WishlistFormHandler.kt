/*
 * Keeps the form selection of each wishlist item for the item pickers, keyed by the item's
 * selected variant id. currentSelection records the product and returns either the stored
 * selection or one built from the product's preselected forms. selectForm derives the next
 * selection from that one and publishes the whole map through currentSelections.
 */
package com.obvador.platform.view.wishlistv3.viewmodel

import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelection
import com.obvador.platform.component.product.selection.domain.interactor.SelectForm
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.view.formselection.handler.FormHandler
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The wishlist's [FormHandler]: each item's selection, kept under the item's variant id (the id of
 * its row, which the row's form picker selects with), starts from the item's preselected forms.
 */
internal class WishlistFormHandler(
    private val createCurrentSelection: CreateCurrentSelection,
    private val selectForm: SelectForm
) : FormHandler<WishlistVariant> {

    private val products = mutableMapOf<String, ProductSelection<WishlistVariant>>()

    /**
     * Starts with an empty map, so value always holds a map and the !! uses below succeed.
     */
    private val selections = BehaviorSubject.createDefault(emptyMap<String, FormSelection<WishlistVariant>>())

    override fun currentSelections(): Observable<Map<String, FormSelection<WishlistVariant>>> = selections.hide()

    override fun currentSelection(product: ProductSelection<WishlistVariant>): FormSelection<WishlistVariant> {
        products[product.selectedVariantId] = product
        // A selection built here isn't stored; the map gains an entry for this key only when
        // selectForm runs for it.
        return selections.value!![product.selectedVariantId] ?: createCurrentSelection.createSelection(
            product.formLists,
            product.variants,
            product.selectedForms.filterNotNull()
        )
    }

    override fun selectForm(key: String, form: SelectableForm) {
        // Keys never passed through currentSelection are ignored, since there is no product to
        // select within.
        val product = products[key] ?: return
        val current = currentSelection(product)
        // Emits a new map with only this key replaced, e.g. {a: s1} becomes {a: s1, b: s2} the
        // first time b is chosen.
        selections.onNext(
            selections.value!! + (key to selectForm.selectForm(product.formLists, product.variants, current.selectedFormList, form))
        )
    }
}
