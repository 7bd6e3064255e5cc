/*
 * Builds a paged stream of wishlist items and records each paging source it creates in a replaying
 * subject, so other code can reach the source currently backing the stream.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Wishlist Paging Repository Implementation
 */
internal class WishlistPagingRepositoryImpl : WishlistPagingApiService {

    /**
     * Holds only the latest paging source and replays it to each new subscriber.
     */
    private val pagingSubject: BehaviorSubject<PaginatedPagingSource<PaginationWishlistItem, PaginationWishlist>> = BehaviorSubject.create()

    override fun getPagingData(
        pagingSourceFactory: () -> PaginatedPagingSource<PaginationWishlistItem, PaginationWishlist>
    ): Observable<PagingData<PaginationWishlistItem>> {
        // Page size is read from the settings once per call, when the Pager is built.
        val pageSize = WishlistSettingsHolder.settingsFactory().pageSize
        return Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                val source = pagingSourceFactory()
                // publish every newly created paging source to subscribers
                createPagingSource().onNext(source)
                source
            }
        ).observable
    }

    /**
     * Returns the one shared subject and creates nothing; the Pager factory also pushes new
     * sources through it.
     */
    override fun createPagingSource(): BehaviorSubject<PaginatedPagingSource<PaginationWishlistItem, PaginationWishlist>> {
        return pagingSubject
    }
}
