/*
 * Builds one selectable form from a network variation through an injected constructor function, so
 * whoever supplies that function picks the concrete form type.
 */
package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Mapper that transforms NetworkForm to SelectableForm
 */
internal class NetworkFormMapper(
    private val formConstructor: (id: String, name: String, label: String, swatchValue: String?) -> SelectableForm
) : FormMapper {
    /**
     * A null id and a null value become empty strings, the value is used as the label, and the
     * swatch is passed through and may be null.
     */
    override fun toDomainForm(networkForm: NetworkForm, name: String): SelectableForm =
        formConstructor(
            networkForm.id.orEmpty(),
            name,
            networkForm.value.orEmpty(),
            networkForm.swatch
        )
}
