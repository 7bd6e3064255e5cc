/*
 * Builds one domain Category from a NetworkCategory, using injected collaborators to resolve its
 * deep link and map its customData, and mapping its children through the list mapper the caller
 * passes in.
 */
package com.obvador.platform.component.categories.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategory
import com.obvador.platform.component.categories.domain.interactor.DeepLinkResolver
import com.obvador.platform.component.categories.domain.model.Category

internal class NetworkToDomainCategoryMapperImpl(
    private val getCategoryDeepLink: DeepLinkResolver,
    private val customDataMapper: Mapper<Any, Map<String, Any>>
) : NetworkCategoryToDomainMapper {

    /**
     * Null id and name become empty strings, and imageUrl passes through unchanged. resolve runs
     * only when deepLink is present. A leaf whose categories is null maps to subCategories =
     * emptyList() instead of recursing.
     */
    override fun mapCategory(
        networkCategory: NetworkCategory,
        networkToDomainCategoryListMapper: Mapper<List<Category>, List<NetworkCategory>>
    ): Category =
        Category(
            id = networkCategory.id ?: "",
            name = networkCategory.name ?: "",
            imageUrl = networkCategory.imageUrl,
            deepLink = networkCategory.deepLink?.let { getCategoryDeepLink.resolve(it) },
            subCategories = networkCategory.categories?.let { networkToDomainCategoryListMapper.map(it) } ?: emptyList(),
            customData = networkCategory.customData?.let { customDataMapper.map(it) }
        )

}
