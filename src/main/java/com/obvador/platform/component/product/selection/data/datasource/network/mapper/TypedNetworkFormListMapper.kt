/*
 * Picks a list mapper for each variation type from a lookup map and falls back to a default mapper
 * for any type the map does not contain.
 */
package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Mapper that transform list of NetworkForm to list of SelectableForm
 */
internal class TypedNetworkFormListMapper(
    private val mapOfMappers: Map<String, FormListMapper>,
    private val unknownMapper: FormListMapper
) : TypedFormListMapper {
    /**
     * The lookup matches the exact key, so "Color" and "color" count as different types. The type
     * string is also passed on as the group name on every form.
     */
    override fun toDomainFormLists(formType: String, networkFormList: List<NetworkForm>): List<SelectableForm> =
        if (mapOfMappers.containsKey(formType)) {
            mapOfMappers.getValue(formType).toDomainForms(networkFormList, formType)
        } else {
            unknownMapper.toDomainForms(networkFormList, formType)
        }
}
