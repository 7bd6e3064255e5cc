package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import androidx.paging.PagingData as p0
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import io.reactivex.Observable as m

interface WishlistPagingApiService {

    fun getPagingData(
        pagingSourceFactory: () -> PaginatedPagingSource<@JvmSuppressWildcards PaginationWishlistItem, @JvmSuppressWildcards PaginationWishlist>,
    ): m<p0<@JvmSuppressWildcards PaginationWishlistItem>>

    fun createPagingSource(): m<PaginatedPagingSource<@JvmSuppressWildcards PaginationWishlistItem, @JvmSuppressWildcards PaginationWishlist>>
}
