/*
 * Narrows a typed variant list to the variants whose tags pass containsAllForms for the selected
 * forms. It keeps their order and element type, so callers get back their own variant class.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.containsAllForms
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

class GetPossibleVariantsImpl : GetPossibleVariants {

    override fun <T : Variant> getPossibleVariants(
        variantList: List<T>,
        selectedFormList: List<SelectableForm>
    ): List<T> {
        return variantList.filter { variant ->
            variant.tags.containsAllForms(selectedFormList)
        }
    }
}
