package com.obvador.platform.component.product.detail.data.datasource.network.mapper.form

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Implementation of [PreselectedFormsMapper]
 */
class PreselectedFormsMapperImpl(
    private val getPreselectedForm: PreselectedFormMapper
) : PreselectedFormsMapper {

    override fun mapPreselectedForms(
        defaultVariantId: String,
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference
    ): List<SelectableForm> {
        // With no variants map, or no variant under defaultVariantId, no form can be preselected,
        // so an empty list is returned.
        val defaultVariant = networkProductDetail.variants?.get(defaultVariantId) ?: return emptyList()

        // A form is kept when the network marks it preselected, when the reference is a Variant,
        // or when one of its variation ids is among the selected form ids. A null forms list gives
        // an empty list.
        return networkProductDetail.forms?.filter { networkForm ->
            networkForm.preselected == true ||
                productDetailIds is Reference.Variant ||
                productDetailIds.hasMatchingVariant(networkForm)
        }?.mapNotNull { networkForm ->
            val formName = networkForm.name ?: ""
            // Forms for which the default variant yields no preselected value are dropped by
            // mapNotNull.
            getPreselectedForm.mapPreselectedForm(defaultVariant, formName)
        }.orEmpty()
    }

    /**
     * Used to know if the selected form ids contain any id of the variations of the form
     *
     * @return True when it matches. False if not, or if no forms are selected
     */
    private fun Reference.hasMatchingVariant(
        networkForm: NetworkFormList
    ): Boolean {
        if (this !is Reference.SelectedForms) {
            return false
        }

        // Variations without an id are skipped, so they can never match a selected id.
        val networkVariationsList = networkForm.variations.orEmpty().mapNotNull { it.id }

        return networkVariationsList.containsAnyId(selectedFormIds)
    }

    /**
     * Used to know if one List<String> contains any id inside
     *
     * @return True when contains. False if not
     */
    private fun List<String>.containsAnyId(
        list: List<String>
    ) = any { firstListId ->
        list.contains(firstListId)
    }
}
