package com.obvador.platform.component.usergeneratedcontent.domain.model

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * Represents a collection of user-generated content items along with associated data.
 *
 * @property items The [Flow] of [PagingData] containing the user-generated content items.
 * @property data The [Flow] of [UserGeneratedContentData] containing the additional fetched results.
 */
public data class UserGeneratedContent internal constructor(
    public val items: Flow<PagingData<UserGeneratedContentItem>>,
    public val data: Flow<UserGeneratedContentData>
)
