/*
 * Keeps one product's form selection in a BehaviorSubject. observeSelection stores the product,
 * computes its first selection through CreateCurrentSelection, emits it and returns a read-only
 * stream. selectForm then derives each next selection through SelectForm from the stored product,
 * the current selected forms and the tapped form. Until observeSelection has run, selectForm does
 * nothing.
 */
package com.obvador.platform.view.formselection.handler

import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelection
import com.obvador.platform.component.product.selection.domain.interactor.SelectForm
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * [SelectionHandler] of a single product, as a product page has.
 */
internal class SingleSelectionHandler<T : Variant>(
    private val createCurrentSelection: CreateCurrentSelection,
    private val selectForm: SelectForm
) : SelectionHandler<T> {

    /**
     * Stays null until observeSelection is called; selectForm returns early while it is null.
     */
    private var product: ProductSelection<T>? = null
    /**
     * Keeps the latest selection: selectForm reads it through value, and each new subscriber
     * receives it at once.
     */
    private val selection = BehaviorSubject.create<FormSelection<T>>()

    override fun observeSelection(product: ProductSelection<T>): Observable<FormSelection<T>> {
        // A second call replaces the product, and its first selection then reaches the subscribers
        // of every stream returned earlier, because all of them share this subject.
        this.product = product
        // filterNotNull drops the empty slots of the preselected forms, so [Red, null] passes only
        // [Red].
        selection.onNext(
            createCurrentSelection.createSelection(product.formLists, product.variants, product.selectedForms.filterNotNull())
        )
        // hide() keeps callers from casting the stream back to the subject and emitting into it.
        return selection.hide()
    }

    override fun selectForm(form: SelectableForm) {
        val product = product ?: return
        // value is still null if the first selection was never emitted, for example when
        // createSelection threw after the product was stored.
        val current = selection.value ?: return
        // Each pick builds on the current selectedFormList, so picks accumulate, and the result
        // becomes the selection every subscriber sees.
        selection.onNext(selectForm.selectForm(product.formLists, product.variants, current.selectedFormList, form))
    }
}
