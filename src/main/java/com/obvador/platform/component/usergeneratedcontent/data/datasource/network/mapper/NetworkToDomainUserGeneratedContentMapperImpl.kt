/*
 * Maps the page-level network payload into UserGeneratedContentData, covering sort options, the
 * total item count and custom data. Items themselves are mapped elsewhere. A null payload is
 * accepted: every field is read with safe calls, so the sub-mappers receive nulls and itemsTotal
 * stays null.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentData

/**
 * Implementation of [NetworkToDomainUserGeneratedContentMapper].
 *
 * @property sortOptionListMapper Mapper for converting network sort options.
 * @property customDataMapper Mapper for converting network custom data to domain.
 */
class NetworkToDomainUserGeneratedContentMapperImpl(
    private val sortOptionListMapper: NetworkToDomainSortOptionListMapper,
    private val customDataMapper: NetworkToDomainUserGeneratedContentDataCustomDataMapper,
) : NetworkToDomainUserGeneratedContentMapper {
    override fun toDomain(networkUserGeneratedContent: NetworkUserGeneratedContent?): UserGeneratedContentData {
        // When the payload or its sortOptions is missing, null goes to the list mapper, which
        // decides the result.
        val sortOptions = sortOptionListMapper.toDomainList(networkUserGeneratedContent?.sortOptions)
        // This stays null if the payload, its pagination or numberOfItems is missing, and no
        // default count is applied.
        val itemsTotal = networkUserGeneratedContent?.pagination?.numberOfItems
        val customData = customDataMapper.toDomain(networkUserGeneratedContent?.customData)
        return UserGeneratedContentData(
            sortOptions,
            itemsTotal,
            customData,
        )
    }
}
