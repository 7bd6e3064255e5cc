/*
 * Applies the single-item mapper to each element through Paging's map, so items are converted as
 * pages arrive rather than all at once.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import androidx.paging.PagingData
import androidx.paging.map
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem

internal class UserGeneratedContentItemsMapperImpl(
    private val domainToUiUserGeneratedContentItemMapper: UserGeneratedContentItemMapper,
) : UserGeneratedContentItemsMapper {

    override fun map(items: PagingData<UserGeneratedContentItem>) = items
        .map(domainToUiUserGeneratedContentItemMapper::map)
}
