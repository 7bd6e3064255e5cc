/*
 * Keeps a local wishlist copy in step with a remote wishlist service and serves wishlist reads and
 * writes from both. Add, remove and clear change local storage first and then return the result of
 * the matching network call, so the local copy changes even when the request fails. Membership and
 * count are answered only from local storage as observables. getWishlistItems and syncWishlist
 * fetch the remote ids and replace the local copy with them. getWishlistItems then loads full
 * items by id through one of two endpoints chosen by useNewProductList. Every network call carries
 * headers built from the given Authentication.
 */
package com.obvador.platform.component.wishlist.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.local.room.factory.WishlistItemFactory
import com.obvador.platform.component.wishlist.data.datasource.local.storage.WishlistLocalDataSource
import com.obvador.platform.component.wishlist.data.datasource.network.apiservice.WishlistService
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.factory.NetworkWishlistItemIdsFactory
import com.obvador.platform.component.wishlist.data.mapper.WishlistItemsResultMapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implementation of [WishlistRepository] interface.
 *
 * @param wishlistLocalStorage Local storage to store wishlist in [WishlistLocalDataSource].
 * @param wishlistApiService Api service to fetch wishlist via [WishlistService].
 * @param toListingIdsMapper Mapper to convert a list of [NetworkWishlistItemIds] to a list of listing IDs.
 * @param wishlistIdsMapper Mapper to convert a list of IDs to a map of IDs.
 * @param networkToDomainWishlistPoqResultMapper Mapper to convert [NetworkWishlistItem] to [WishlistItem].
 * @param authenticationHeadersFactory Factory to provide [Authentication] headers.
 * @param networkWishlistItemIdsFactory Factory to provide [NetworkWishlistItemIds] from ids.
 * @param roomWishlistItemFactory Factory to provide [RoomWishlistItem] from ids.
 * @param networkToRoomWishlistIdsMapper Mapper to convert [NetworkWishlistItemIds] to [RoomWishlistItem].
 * @param roomToNetworkWishlistIdsMapper Mapper to convert [RoomWishlistItem] to [NetworkWishlistItemIds].
 * @param resultWishlistItemMapper Mapper to build [WishlistItem] results from the V2 network items and [NetworkWishlistItemIds].
 * @param toProductIdsMapper mapper to map [NetworkWishlistItemIds] to product ids.
 * @param useNewProductList Whether to use the new product list.
 */
internal class WishlistRepositoryImpl(
    private val wishlistLocalStorage: WishlistLocalDataSource,
    private val wishlistApiService: WishlistService,
    private val toListingIdsMapper: ListMapper2<List<String>, List<NetworkWishlistItemIds>>,
    private val wishlistIdsMapper: Mapper<Map<String, String>, List<String>>,
    private val networkToDomainWishlistPoqResultMapper: Mapper<PoqResult<List<WishlistItem>, PoqError>, PoqResult<List<NetworkWishlistItem>, PoqError>>,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkWishlistItemIdsFactory: NetworkWishlistItemIdsFactory,
    private val roomWishlistItemFactory: WishlistItemFactory,
    private val networkToRoomWishlistIdsMapper: ListMapper2<List<RoomWishlistItem>, List<NetworkWishlistItemIds>>,
    private val roomToNetworkWishlistIdsMapper: ListMapper2<List<NetworkWishlistItemIds>, List<RoomWishlistItem>>,
    private val resultWishlistItemMapper: WishlistItemsResultMapper,
    private val toProductIdsMapper: ListMapper2<List<String>, List<NetworkWishlistItemIds>>,
    private val useNewProductList: Boolean,
) : WishlistRepository {

    /**
     * @see [WishlistRepository.clearWishlist]
     */
    override fun clearWishlist(
        authentication: Authentication,
    ): Single<PoqResult<Unit, PoqError>> = wishlistLocalStorage.clear()
        .andThen(wishlistApiService.deleteWishlist(createAuthHeaders(authentication)))

    /**
     * @see [WishlistRepository.clearLocalWishlist]
     */
    override fun clearLocalWishlist(): Single<PoqResult<Unit, PoqError>> =
        wishlistLocalStorage.clear().andThen(Single.just(PoqResult.Success(Unit)))

    /**
     * @see [WishlistRepository.addItem]
     */
    override fun addItem(
        authentication: Authentication,
        productId: String,
        listingId: String,
    ): Single<PoqResult<Unit, PoqError>> =
        wishlistLocalStorage.insertItem(roomWishlistItemFactory.create(productId, listingId))
            .andThen(
                wishlistApiService.addWishlistItem(
                    createAuthHeaders(authentication),
                    networkWishlistItemIdsFactory.create(productId, listingId),
                ),
            )

    /**
     * @see [WishlistRepository.isInWishlist]
     */
    override fun isInWishlist(listingId: String): Observable<Boolean> =
        wishlistLocalStorage.getItemsByListingId(listingId).map { it.isNotEmpty() }

    /**
     * @see [WishlistRepository.removeItem]
     */
    override fun removeItem(
        authentication: Authentication,
        productId: String,
        listingId: String,
    ): Single<PoqResult<Unit, PoqError>> =
        wishlistLocalStorage.removeItem(roomWishlistItemFactory.create(productId, listingId))
            .andThen(wishlistApiService.deleteWishlistItem(createAuthHeaders(authentication), listingId))

    /**
     * @see [WishlistRepository.syncWishlist]
     */
    override fun syncWishlist(
        authentication: Authentication,
    ): Single<PoqResult<Unit, PoqError>> = wishlistApiService.getWishlist(
        createAuthHeaders(authentication),
    ).flatMap { processSyncWishlistResult(it) }

    /**
     * @see [WishlistRepository.getWishlistItems]
     */
    override fun getWishlistItems(
        authentication: Authentication,
    ): Single<PoqResult<List<WishlistItem>, PoqError>> = wishlistApiService.getWishlist(
        createAuthHeaders(authentication),
    ).flatMap { processWishlistIds(it, authentication) }

    /**
     * @see [WishlistRepository.getWishlistItemCount]
     */
    override fun getWishlistItemCount(): Observable<Int> =
        wishlistLocalStorage.count()

    /**
     * Routes the remote id fetch. On success, the local copy is replaced and the items are loaded
     * from the remote ids. On failure, the error is dropped and the locally stored ids are used
     * instead, so the result depends only on the later item lookup.
     */
    private fun processWishlistIds(
        poqResult: PoqResult<NetworkWishlistIds, PoqError>,
        authentication: Authentication,
    ): Single<PoqResult<List<WishlistItem>, PoqError>> =
        when (poqResult) {
            is PoqResult.Success -> saveWishlistItemsFromNetwork(poqResult, authentication)
            is PoqResult.Failure -> getLocalWishlistItems(authentication)
        }

    /**
     * andThen subscribes to the item fetch only after the clear-and-insert Completable completes.
     * A local write error therefore ends the chain before any item lookup runs.
     */
    private fun saveWishlistItemsFromNetwork(
        poqResult: PoqResult.Success<NetworkWishlistIds>,
        authentication: Authentication,
    ): Single<PoqResult<List<WishlistItem>, PoqError>> = deleteAndSaveWishlistItems(poqResult.value.items)
        .andThen(fetchWishlistItems(authentication, poqResult.value.items))

    /**
     * Reads the stored rows once, converts them to network id form and sends them down the same
     * fetch path. For example, an empty local store yields Success with an empty list and no
     * request.
     */
    private fun getLocalWishlistItems(
        authentication: Authentication,
    ): Single<PoqResult<List<WishlistItem>, PoqError>> = wishlistLocalStorage.getItems()
        .flatMap { localItems ->
            fetchWishlistItems(authentication, roomToNetworkWishlistIdsMapper.map(localItems))
        }

    /**
     * Used only for syncing. A failure is re-wrapped with the same error, because the success type
     * changes from NetworkWishlistIds to Unit. Local storage is left untouched on failure.
     */
    private fun processSyncWishlistResult(
        poqResult: PoqResult<NetworkWishlistIds, PoqError>,
    ): Single<PoqResult<Unit, PoqError>> =
        when (poqResult) {
            is PoqResult.Success -> saveEmptyWishlistResult(poqResult)
            is PoqResult.Failure -> Single.just(PoqResult.Failure(poqResult.error))
        }

    /**
     * Replaces the local copy with the ids from the network and emits Success(Unit) once both
     * storage steps complete. An empty remote list leaves local storage empty.
     */
    private fun saveEmptyWishlistResult(
        poqResult: PoqResult.Success<NetworkWishlistIds>,
    ): Single<PoqResult<Unit, PoqError>> = deleteAndSaveWishlistItems(poqResult.value.items)
        .andThen(Single.just(PoqResult.Success(Unit)))

    /**
     * Clearing before inserting means ids that are no longer on the remote wishlist do not survive
     * locally. The stored set ends up equal to the given list after mapping.
     */
    private fun deleteAndSaveWishlistItems(
        itemIds: List<NetworkWishlistItemIds>,
    ): Completable = wishlistLocalStorage.clear()
        .andThen(wishlistLocalStorage.insertItems(networkToRoomWishlistIdsMapper.map(itemIds)))

    /**
     * Guards the item lookup so that only a non-empty id list reaches the network.
     */
    private fun fetchWishlistItems(
        authentication: Authentication,
        networkWishlistItemIds: List<NetworkWishlistItemIds>,
    ): Single<PoqResult<List<WishlistItem>, PoqError>> =
        if (networkWishlistItemIds.isNullOrEmpty()) {
            // An empty wishlist is answered as Success with an empty list and never calls either
            // item endpoint.
            Single.just(emptyWishlistResult())
        } else {
            fetchWishlistItemsByIds(authentication, networkWishlistItemIds)
        }

    private fun emptyWishlistResult(): PoqResult<List<WishlistItem>, PoqError> =
        PoqResult.Success(emptyList())

    /**
     * Picks the item endpoint by useNewProductList, which is fixed at construction, so every
     * lookup made by one instance takes the same branch.
     */
    private fun fetchWishlistItemsByIds(
        authentication: Authentication,
        networkWishlistItemIds: List<NetworkWishlistItemIds>,
    ): Single<PoqResult<List<WishlistItem>, PoqError>> {
        if (useNewProductList) {
            // V2 path: product ids are sent in place of listing ids. resultWishlistItemMapper
            // receives both the response and the original id list, so it can build the domain
            // items from the two together.
            return wishlistApiService.getWishlistItemsByIdsV2(
                createAuthHeaders(authentication),
                toProductIdsMapper.map(networkWishlistItemIds).toList(),
            ).map { resultWishlistItemMapper.map(it, networkWishlistItemIds.orEmpty()) }
        } else {
            // V1 path: listing ids are extracted and then turned into a string map, which is sent
            // with the numeric appId. The whole PoqResult, Failure included, goes through
            // networkToDomainWishlistPoqResultMapper.
            return wishlistApiService.getWishlistItemsByIds(
                createAuthHeaders(authentication),
                authentication.countryConfig.appId,
                wishlistIdsMapper.map(toListingIdsMapper.map(networkWishlistItemIds)),
            ).map { networkToDomainWishlistPoqResultMapper.map(it) }
        }
    }

    /**
     * Builds a fresh header map on each call from the country config and user. appId is passed as
     * a string, and acceptVersion is fixed to "v2" for every request, including the V1 item
     * lookup.
     */
    private fun createAuthHeaders(authentication: Authentication): Map<String, String> = authenticationHeadersFactory.createHeaders(
        authentication.countryConfig.appId.toString(),
        authentication.countryConfig.appIdentifier,
        poqUserId = authentication.user.poqUserId,
        user = authentication.user,
        currencyCode = authentication.countryConfig.currencyCode,
        countryIsoCode = authentication.countryConfig.countryIsoCode,
        locale = authentication.countryConfig.locale,
        acceptVersion = "v2",
    )

    private companion object
}
