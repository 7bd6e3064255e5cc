package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Interface that encapsulates an object that transforms list of NetworkForm to list of SelectableForm
 */
internal interface TypedFormListMapper {
    /**
     * Transforms list of NetworkForm to list of SelectableForm
     * @param formType Type of variation (Color, Sizes)
     * @param networkFormList Group of variations of an specific type
     */
    fun toDomainFormLists(formType: String, networkFormList: List<NetworkForm>): List<SelectableForm>
}
