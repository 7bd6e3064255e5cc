package com.obvador.platform.component.swipetolike.domain.model

/// Model class for Swipe To Like bookmark.
data class SwipeToLikeBookmark(
    /// Position of the item that is bookmarked.
    val position: Int,
    /// Id of the search type the bookmark belongs to.
    val searchTypeId: String
)
