/*
 * Maps each network category, in order, to a domain Category, passing itself to
 * NetworkCategoryToDomainMapper so that nested child lists reuse this same mapper; an empty list
 * gives an empty list.
 */
package com.obvador.platform.component.categories.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategory
import com.obvador.platform.component.categories.domain.model.Category

internal class NetworkCategoryListMapper(
    private val networkToDomainCategoryMapper: NetworkCategoryToDomainMapper
) : Mapper<List<Category>,
        List<NetworkCategory>> {

    override fun map(origin: List<NetworkCategory>): List<Category> {
        return origin.map { networkToDomainCategoryMapper.mapCategory(it, this) }
    }

}
