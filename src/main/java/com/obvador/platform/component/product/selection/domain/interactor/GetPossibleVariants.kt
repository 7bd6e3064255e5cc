/*
 * Declares the contract for narrowing variants to those matching a set of selected forms, keeping
 * their concrete type.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

interface GetPossibleVariants {
    fun <T : Variant> getPossibleVariants(variantList: List<T>, selectedFormList: List<SelectableForm>): List<T>
}
