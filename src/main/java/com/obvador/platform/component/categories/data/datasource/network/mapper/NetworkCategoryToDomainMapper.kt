/*
 * Contract for turning one NetworkCategory into a Category, where the caller supplies the list
 * mapper used for its children so the two mappers can recurse through the tree.
 */
package com.obvador.platform.component.categories.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategory
import com.obvador.platform.component.categories.domain.model.Category

internal interface NetworkCategoryToDomainMapper {
    fun mapCategory(networkCategory: NetworkCategory, networkToDomainCategoryListMapper: Mapper<List<Category>, List<NetworkCategory>>): Category
}
