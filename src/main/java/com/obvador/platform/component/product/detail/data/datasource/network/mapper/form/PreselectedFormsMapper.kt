package com.obvador.platform.component.product.detail.data.datasource.network.mapper.form

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Used to retrieve a list of [SelectableForm] that will exist in the solution and will be
 * preselected
 */
interface PreselectedFormsMapper {

    /**
     * Used to retrieve a list of [SelectableForm] that will exist in the solution and will be
     * preselected
     */
    fun mapPreselectedForms(
        defaultVariantId: String,
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference
    ): List<SelectableForm>
}
