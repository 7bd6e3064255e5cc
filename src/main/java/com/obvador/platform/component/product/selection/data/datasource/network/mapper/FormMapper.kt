package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Interface that encapsulates an object that transforms NetworkForm to SelectableForm
 */
internal interface FormMapper {
    /**
     * Transforms NetworkForm to SelectableForm
     * @param networkForm Information about a variation
     * @param name Name of the group of variations this forms belong
     */
    fun toDomainForm(networkForm: NetworkForm, name: String): SelectableForm
}
