package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem

/**
 * Maps raw network user generated content items into domain items.
 */
interface NetworkToDomainUserGeneratedContentItemMapper {
    /**
     * Converts a network UGC item into a domain [UserGeneratedContentItem].
     *
     * @param networkUserGeneratedContentItem Raw network item.
     *
     * @return Domain user generated content item.
     *
     */
    fun toDomainItem(networkUserGeneratedContentItem: NetworkUserGeneratedContentItem): UserGeneratedContentItem
}
