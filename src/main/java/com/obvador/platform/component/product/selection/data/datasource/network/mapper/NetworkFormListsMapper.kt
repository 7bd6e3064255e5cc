/*
 * Turns a nullable list of variation groups into one list of selectable forms per group. Each
 * group goes through a type-aware list mapper, and the group's name decides which mapper handles
 * it.
 */
package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Mapper that maps a list of NetworkFormList to a a List<List<SelectableForm>
 */
internal class NetworkFormListsMapper(
    private val networkToDomainFormListMapper: TypedFormListMapper
) : Mapper<List<List<SelectableForm>>, List<NetworkFormList>?> {
    /**
     * A null origin yields an empty outer list rather than null.
     */
    override fun map(origin: List<NetworkFormList>?): List<List<SelectableForm>> =
        origin?.map {
            // A missing group name becomes the empty string and missing variations become an empty
            // list, so a group with neither still produces an empty inner list.
            networkToDomainFormListMapper.toDomainFormLists(it.name.orEmpty(), it.variations.orEmpty())
        } ?: emptyList()
}
