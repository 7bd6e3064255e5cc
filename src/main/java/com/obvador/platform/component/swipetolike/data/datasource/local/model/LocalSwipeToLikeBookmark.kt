package com.obvador.platform.component.swipetolike.data.datasource.local.model

/**
 * LocalSwipeToLikeBookmark local object.
 */
data class LocalSwipeToLikeBookmark(val appIdentifier: String, val searchTypeId: String, val position: Int)
