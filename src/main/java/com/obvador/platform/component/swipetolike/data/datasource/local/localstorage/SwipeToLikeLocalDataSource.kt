package com.obvador.platform.component.swipetolike.data.datasource.local.localstorage

import com.obvador.platform.component.swipetolike.data.datasource.local.model.LocalSwipeToLikeBookmark
import io.reactivex.Completable
import io.reactivex.Single

/**
 * SwipeToLikeLocalDataSource interface.
 */
interface SwipeToLikeLocalDataSource {
    /**
     * Save a bookmark.
     */
    fun saveBookmark(localSwipeToLikeBookmark: LocalSwipeToLikeBookmark): Completable

    /**
     * Load bookmark
     */
    fun loadPosition(appIdentifier: String, searchTypeId: String): Single<Int>
}
