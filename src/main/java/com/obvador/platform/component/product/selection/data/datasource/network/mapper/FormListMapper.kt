package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Interface that encapsulates an object that transforms list of NetworkForm to list of SelectableForm
 */
internal interface FormListMapper {
    /**
     * Transforms list of NetworkForm to list of SelectableForm
     * @param networkFormList Group of variations of a type (size, color)
     * @param name Name of the group of variations
     */
    fun toDomainForms(networkFormList: List<NetworkForm>, name: String): List<SelectableForm>
}
