/*
 * Converts a list of network variations into selectable forms by handing each item to a
 * single-form mapper and giving every result the same group name.
 */
package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Mapper that transform list of NetworkForm to list of SelectableForm
 */
internal class NetworkFormListMapper(
    private val formMapper: FormMapper
) : FormListMapper {
    /**
     * Keeps the input order and size, so an empty list maps to an empty list.
     */
    override fun toDomainForms(networkFormList: List<NetworkForm>, name: String): List<SelectableForm> =
        networkFormList.map { formMapper.toDomainForm(it, name) }
}
