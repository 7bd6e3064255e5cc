package com.obvador.platform.component.usergeneratedcontent.domain.model

import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Represents data associated with user-generated content.
 *
 * @param sortOptions A list of available sort options for user-generated content.
 * @param numberOfItems The number of items, nullable for cases where the count is not available.
 * @param customData Custom data associated with the user-generated content data.
 */
public data class UserGeneratedContentData internal constructor(
    public val sortOptions: List<SortOption>,
    public val numberOfItems: Int?,
    public val customData: UserGeneratedContentDataCustomData?
)
