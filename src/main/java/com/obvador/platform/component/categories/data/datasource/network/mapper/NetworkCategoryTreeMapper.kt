/*
 * Turns the decoded tree response into the domain CategoryTree. The banner URL is copied as is,
 * the top-level categories go through the injected list mapper, and customData goes through the
 * injected map mapper.
 */
package com.obvador.platform.component.categories.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategory
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategoryTree
import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.component.categories.domain.model.CategoryTree

internal class NetworkCategoryTreeMapper(
    private val networkToDomainCategoryListMapper: Mapper<List<Category>, List<NetworkCategory>>,
    private val customDataMapper: Mapper<Any, Map<String, Any>>
) : Mapper<CategoryTree,
        NetworkCategoryTree> {

    /**
     * A missing categories array becomes an empty list, so categoryList is never null, while a
     * missing customData stays null and the map mapper is not called.
     */
    override fun map(origin: NetworkCategoryTree): CategoryTree =
        CategoryTree(
            imageHeaderUrl = origin.bannerImageUrl,
            categoryList = origin.categories?.let { networkToDomainCategoryListMapper.map(it) } ?: emptyList(),
            customData = origin.customData?.let { customDataMapper.map(it) }
        )

}
