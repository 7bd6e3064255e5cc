/*
 * Bridges the wishlist domain layer to the network services: deletion is passed straight to the
 * API service, and fetching a wishlist returns a pair of observables, one with paged items and one
 * with wishlist-level data, each mapped from network models to domain models. Both paths build
 * request headers from the caller's Authentication with the same helper, so every call here
 * carries the same country, user and version headers.
 */
package com.obvador.platform.component.wishlistv3.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistPagingApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.Wishlist
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistDetailsRepository
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The two Mapper dependencies convert network models into domain items and domain wishlist data,
 * and each call builds its own headers from the Authentication argument.
 */
internal class WishlistRepositoryImpl(
    private val authenticationHeadersFactory: HeaderProvider,
    private val basePagingSourceFactory: PagingSourceFactory<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest>,
    private val paginationToDomainWishlistItemMapper: Mapper<WishlistItem, PaginationWishlistItem>,
    private val paginationToDomainWishlistDataMapper: Mapper<WishlistData, PaginationWishlist>,
    private val wishlistPagingSourceFactory: WishlistPagingApiService,
    private val wishlistApiService: WishlistApiService
) : WishlistDetailsRepository {

    /**
     * Adds no mapping or error handling; the API service's Single and its PoqResult reach the
     * caller as returned.
     */
    override fun deleteWishlist(
        authentication: Authentication,
        deleteWishlistRequest: DeleteWishlistRequest
    ): Single<PoqResult<Unit, PoqError>> =
        wishlistApiService.deleteWishlist(
            authentication.buildHeaders(),
            deleteWishlistRequest
        )

    /**
     * Builds both observables and wraps them in a Wishlist without subscribing to either.
     */
    override fun getWishlist(
        authentication: Authentication,
        getWishlistRequest: GetWishlistRequest
    ): Wishlist {
        // The paging-source lambda builds a new source, with freshly built headers, each time it
        // is invoked, and each PagingData page is mapped item by item to domain WishlistItem
        // values.
        val wishlistItemList: Observable<PagingData<WishlistItem>> =
            wishlistPagingSourceFactory.getPagingData(
                pagingSourceFactory = {
                    authentication.buildPagingSource(getWishlistRequest)
                }
            ).map { paginationWishlistItemPagingData: PagingData<PaginationWishlistItem> ->
                paginationWishlistItemPagingData.map { item: PaginationWishlistItem ->
                    paginationToDomainWishlistItemMapper.map(item)
                }
            }

        // This source comes from the paging API service's own createPagingSource(), not from the
        // lambda above. Its result observable is flattened and mapped to WishlistData.
        val wishlistData: Observable<WishlistData> = wishlistPagingSourceFactory
            .createPagingSource()
            .flatMap(PaginatedPagingSource<PaginationWishlistItem, PaginationWishlist>::getResultObservable)
            .map { paginationWishlist: PaginationWishlist ->
                paginationToDomainWishlistDataMapper.map(paginationWishlist)
            }

        return Wishlist(
            wishlistItemList = wishlistItemList,
            wishlistData = wishlistData
        )
    }

    /**
     * Pairs the caller's request, used as the paging parameters, with headers built from this
     * Authentication.
     */
    private fun Authentication.buildPagingSource(
        getWishlistRequest: GetWishlistRequest
    ): PaginatedPagingSource<PaginationWishlistItem, PaginationWishlist> =
        basePagingSourceFactory.createPagingSource(
            headers = buildHeaders(),
            parameters = getWishlistRequest
        )

    /**
     * Reads country config and user fields from the receiver; appId is converted to a string and
     * acceptVersion is always APP_VERSION.
     */
    private fun Authentication.buildHeaders(): Map<String, String> =
        authenticationHeadersFactory.createHeaders(
            appId = countryConfig.appId.toString(),
            appIdentifier = countryConfig.appIdentifier,
            poqUserId = user.poqUserId,
            user = user,
            currencyCode = countryConfig.currencyCode,
            countryIsoCode = countryConfig.countryIsoCode,
            locale = countryConfig.locale,
            acceptVersion = APP_VERSION
        )

    companion object {
        // Sent as the acceptVersion header value on every request whose headers are built in this
        // class.
        private const val APP_VERSION = "v3"
    }
}
