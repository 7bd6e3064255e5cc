package com.obvador.platform.component.product.detail.data.datasource.network.mapper.form

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.FormMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormMapper
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.form.UnknownForm

/**
 * Implementation of [PreselectedFormMapper] that maps the default variant's form of the given name
 * with the [FormMapper] kept for that form type.
 */
internal class PreselectedFormMapperWithMap(
    private val formMappers: Map<String, FormMapper>
) : PreselectedFormMapper {

    override fun mapPreselectedForm(defaultVariant: NetworkVariant, formName: String): SelectableForm? {
        val networkForm = defaultVariant.forms?.get(formName) ?: return null
        // A form type with no mapper becomes an UnknownForm, as in the product's form lists.
        return (formMappers[formName] ?: NetworkFormMapper(::UnknownForm)).toDomainForm(networkForm, formName)
    }
}
