/*
 * Declares how wishlist pages reach Android Paging: as an Observable stream of PagingData, built
 * from a PaginatedPagingSource that yields PaginationWishlistItem entries out of
 * PaginationWishlist pages.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import androidx.paging.PagingData
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import io.reactivex.Observable

interface WishlistPagingApiService {

    fun getPagingData(
        pagingSourceFactory: () -> PaginatedPagingSource<@JvmSuppressWildcards PaginationWishlistItem, @JvmSuppressWildcards PaginationWishlist>,
    ): Observable<PagingData<@JvmSuppressWildcards PaginationWishlistItem>>

    /**
     * Emits a paging source, which a caller can pass to getPagingData through the factory.
     */
    fun createPagingSource(): Observable<PaginatedPagingSource<@JvmSuppressWildcards PaginationWishlistItem, @JvmSuppressWildcards PaginationWishlist>>
}
