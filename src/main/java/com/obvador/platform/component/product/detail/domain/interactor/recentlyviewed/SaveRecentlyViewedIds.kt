package com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed

import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import io.reactivex.Completable

/**
 * Interface used to save a recently viewed product into the repository
 */

interface SaveRecentlyViewedIds {
    /**
     * Stores one recently viewed entry; the returned Completable signals when saving finishes.
     */
    fun save(recentlyViewedIds: RecentlyViewedIds): Completable
}
