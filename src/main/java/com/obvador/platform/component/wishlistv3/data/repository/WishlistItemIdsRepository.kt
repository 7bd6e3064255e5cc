/*
 * Keeps a local copy of wishlist item ids in step with the wishlist API, with every local call
 * keyed by the authentication's locale. Adds and removes write local storage first and only then
 * call the API with v3 headers; the block given to completeOnError reverses the local write.
 * Contains, id and count queries read local storage only, so observers see a local change before
 * the server has answered. clearWishlist pulls the server's ids and replaces the locale's local
 * rows with them, while clearWishlistCache deletes local rows without any network call.
 */
package com.obvador.platform.component.wishlistv3.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.extension.completeOnError
import com.obvador.app.platform.domain.extension.completeOnSuccess
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage.WishlistLocalStorage
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.mapper.WishlistItemIdsListMapper as NetworkToLocalWishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistItemIdsApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Repository implementation for managing wishlists.
 *
 * @property authenticationHeadersFactory Factory for creating authentication headers.
 * @property wishlistItemIdsLocalStorage Local storage for wishlist items.
 * @property wishlistItemIdsApiService API service for interacting with the wishlist.
 * @property domainToLocalWishlistItemIdsListMapper Mapper for converting domain to local wishlist items.
 * @property domainToLocalWishlistItemIdsMapper Mapper for converting a single domain item to local.
 * @property localToDomainWishlistItemIdsListMapper Mapper for converting local to domain wishlist items.
 */
internal class WishlistItemIdsRepository(
    private val authenticationHeadersFactory: HeaderProvider,
    private val wishlistItemIdsLocalStorage: WishlistLocalStorage,
    private val wishlistItemIdsApiService: WishlistItemIdsApiService,
    private val domainToLocalWishlistItemIdsListMapper: WishlistItemIdsListMapper,
    private val domainToLocalWishlistItemIdsMapper: WishlistItemIdsMapper,
    private val localToDomainWishlistItemIdsListMapper: Mapper<List<WishlistItemId>, List<LocalWishlistItemIds>>,
    private val domainToNetworkWishlistItemIdsMapperList: Mapper<List<NetworkWishlistItemIds>, List<WishlistItemId>>,
    private val networkToLocalWishlistItemIdsListMapper: NetworkToLocalWishlistItemIdsListMapper
) : WishlistRepository {

    private companion object {
        /**
         * Sent as the Accept-Version header on every call made by this repository.
         */
        private const val WISHLIST_VERSION_V3 = "v3"
    }


    /**
     * Every network call here uses these headers, with the wishlist's API version.
     */
    private fun buildAuthHeaders(authentication: Authentication): Map<String, String> {
        // appId is turned into a String here because createHeaders takes every value as text.
        val countryConfig = authentication.countryConfig
        return authenticationHeadersFactory.createHeaders(
            appId = countryConfig.appId.toString(),
            appIdentifier = countryConfig.appIdentifier,
            poqUserId = authentication.user.poqUserId,
            user = authentication.user,
            currencyCode = countryConfig.currencyCode,
            countryIsoCode = countryConfig.countryIsoCode,
            locale = countryConfig.locale,
            acceptVersion = WISHLIST_VERSION_V3
        )
    }

    /**
     * Gives write paths a Unit success, so callers do not receive payloads such as the fetched id
     * list.
     */
    private fun successResult(): PoqResult<Unit, PoqError> =
        PoqResult.Success(Unit)

    /**
     * Answered from local storage alone, so it matches local writes that have not yet been
     * confirmed by the server. The domain id is mapped together with the locale, so the same id
     * stored under another locale does not count.
     */
    override fun containsItems(
        authentication: Authentication,
        wishlistItemIds: WishlistItemId
    ): Observable<Boolean> {
        return wishlistItemIdsLocalStorage.containsItem(
            domainToLocalWishlistItemIdsMapper.map(
                wishlistItemIds,
                authentication.countryConfig.locale.orEmpty()
            )
        )
    }

    override fun clearWishlist(authentication: Authentication): Single<PoqResult<Unit, PoqError>> {
        // Headers are rebuilt for every call, so the latest user and country settings from the
        // authentication are used.
        return wishlistItemIdsApiService.getWishlistItemsIds(buildAuthHeaders(authentication))
            .completeOnSuccess {
                // The deleteAll block is chained before the insert block. Reversing these two
                // steps would wipe out the rows just inserted.
                wishlistItemIdsLocalStorage.deleteAll(authentication.countryConfig.locale.orEmpty())
            }
            .completeOnSuccess {
                // it is the value handed to this block. It is mapped, together with the locale,
                // into local rows that replace the ones deleted above.
                wishlistItemIdsLocalStorage.insertItems(
                    networkToLocalWishlistItemIdsListMapper.mapToLocalList(
                        it, authentication.countryConfig.locale.orEmpty()
                    )
                )
            }.map {
                // Reduces the result to Unit: a Success carrying the id list becomes
                // Success(Unit), and a Failure is passed through unchanged.
                when (it) {
                    is PoqResult.Success -> successResult()
                    is PoqResult.Failure -> it
                }
            }
    }

    /**
     * Optimistic add: the local insert comes first, so local observers update at once, and the API
     * call follows.
     */
    override fun addItems(
        authentication: Authentication,
        wishlistItemIdsList: List<WishlistItemId>
    ): Single<PoqResult<Unit, PoqError>> {
        return wishlistItemIdsLocalStorage
            .insertItems(
                domainToLocalWishlistItemIdsListMapper.map(
                    wishlistItemIdsList, authentication.countryConfig.locale.orEmpty()
                )
            )
            .toSingleDefault(Unit)
            .flatMap {
                // The request body comes from the network list mapper, which takes only the ids
                // and no locale.
                wishlistItemIdsApiService.addToWishlistList(
                    buildAuthHeaders(authentication),
                    domainToNetworkWishlistItemIdsMapperList.map(wishlistItemIdsList)
                ).completeOnError {
                    // Deletes exactly the rows inserted above, built with the same mapper and
                    // locale, so a failed add leaves local storage as it was.
                    wishlistItemIdsLocalStorage.deleteItems(
                        domainToLocalWishlistItemIdsListMapper
                            .map(wishlistItemIdsList, authentication.countryConfig.locale.orEmpty())
                    )
                }
            }
    }

    /**
     * Mirrors addItems: the local delete comes first, then the API call, and the block given to
     * completeOnError puts the rows back.
     */
    override fun removeItems(
        authentication: Authentication,
        wishlistItemIdsList: List<WishlistItemId>
    ): Single<PoqResult<Unit, PoqError>> {
        return wishlistItemIdsLocalStorage
            .deleteItems(
                domainToLocalWishlistItemIdsListMapper.map(
                    wishlistItemIdsList, authentication.countryConfig.locale.orEmpty()
                )
            )
            .toSingleDefault(Unit)
            .flatMap {
                wishlistItemIdsApiService.removeFromWishlistList(
                    buildAuthHeaders(authentication),
                    domainToNetworkWishlistItemIdsMapperList.map(wishlistItemIdsList)
                ).completeOnError {
                    // Re-inserts the rows deleted above, using the same mapper and locale that
                    // built them.
                    wishlistItemIdsLocalStorage.insertItems(
                        domainToLocalWishlistItemIdsListMapper
                            .map(wishlistItemIdsList, authentication.countryConfig.locale.orEmpty())
                    )
                }
            }
    }

    override fun observeWishlistedItemIds(
        authentication: Authentication
    ): Observable<List<WishlistItemId>> {
        return wishlistItemIdsLocalStorage
            .getItemIds(authentication.countryConfig.locale.orEmpty())
            .map {
                // Each emission of local rows for the locale is mapped into a fresh domain list,
                // so every change in storage reaches subscribers.
                localToDomainWishlistItemIdsListMapper.map(it)
            }
    }

    override fun clearWishlistCache(
        authentication: Authentication
    ): Single<PoqResult<Unit, PoqError>> {
        // Local only. The server wishlist is left alone, so a later clearWishlist would restore
        // the ids from the server.
        return wishlistItemIdsLocalStorage.deleteAll(
            authentication.countryConfig.locale.orEmpty()
        ).toSingle { successResult() }

    }

    override fun observeItemCount(
        authentication: Authentication,
        observeWishlistItemCountRequest: ObserveWishlistItemCountRequest
    ): Observable<Int> {
        // The count is read from local storage for the locale. The request object is passed
        // through unchanged for storage to interpret.
        return wishlistItemIdsLocalStorage.getItemCount(
            authentication.countryConfig.locale.orEmpty(),
            observeWishlistItemCountRequest
        )
    }
}
