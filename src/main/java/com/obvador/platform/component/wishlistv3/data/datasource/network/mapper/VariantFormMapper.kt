package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.mapper.FormMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormMapper
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.form.UnknownForm
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant

/**
 * Reads the form of the given name on a wishlist variant with the mapper registered for that form
 * type, as the product's preselected forms are read.
 */
internal class VariantFormMapper(
    private val formMappers: Map<String, FormMapper>
) : WishlistVariantToSelectionMapper {

    override fun mapToSelection(defaultVariant: NetworkWishlistVariant, formName: String): SelectableForm? {
        val networkForm = defaultVariant.forms?.get(formName) ?: return null
        // A form type with no mapper becomes an UnknownForm.
        return (formMappers[formName] ?: NetworkFormMapper(::UnknownForm)).toDomainForm(networkForm, formName)
    }
}
