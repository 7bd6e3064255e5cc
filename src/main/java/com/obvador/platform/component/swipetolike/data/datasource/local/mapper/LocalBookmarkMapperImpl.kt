/*
 * Turns a domain bookmark into its stored form. The app identifier comes from the country
 * configuration, and the search type id and position come from the bookmark itself.
 */
package com.obvador.platform.component.swipetolike.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.swipetolike.data.datasource.local.model.LocalSwipeToLikeBookmark
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark

/**
 * LocalBookmarkMapperImpl mapper.
 */
class LocalBookmarkMapperImpl : LocalBookmarkMapper {

    // <LocalBookmarkMapper> METHODS //////////////////////////////////////////////////////////////
    override fun toLocalBookmark(
            countryConfig: CountryConfig,
            swipeToLikeBookmark: SwipeToLikeBookmark): LocalSwipeToLikeBookmark {
        // Argument order must match (appIdentifier, searchTypeId, position); both ids are Strings,
        // so swapping them would still compile but store under a different key.
        return LocalSwipeToLikeBookmark(
                countryConfig.appIdentifier, swipeToLikeBookmark.searchTypeId, swipeToLikeBookmark.position)
    }
    // </LocalBookmarkMapper> METHODS //////////////////////////////////////////////////////////////

}
