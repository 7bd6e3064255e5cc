package com.obvador.platform.component.product.detail.data.datasource.network.mapper.form

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Used to retrieve the preselected [SelectableForm] of a form of the default variant
 */
interface PreselectedFormMapper {

    /**
     * Used to retrieve the preselected [SelectableForm] of the form with the given name, it can
     * return NULL when there is none
     */
    fun mapPreselectedForm(defaultVariant: NetworkVariant, formName: String): SelectableForm?
}
