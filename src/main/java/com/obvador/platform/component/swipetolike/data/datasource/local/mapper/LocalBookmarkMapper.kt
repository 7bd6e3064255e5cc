package com.obvador.platform.component.swipetolike.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.swipetolike.data.datasource.local.model.LocalSwipeToLikeBookmark
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark

/**
 * LocalBookmarkMapper interface.
 */
interface LocalBookmarkMapper {
    /**
     * Map the LocalSwipeToLikeBookmark from a countryConfig and SwipeToLikeBookmark.
     */
    fun toLocalBookmark(
            countryConfig: CountryConfig,
            swipeToLikeBookmark: SwipeToLikeBookmark): LocalSwipeToLikeBookmark
}
