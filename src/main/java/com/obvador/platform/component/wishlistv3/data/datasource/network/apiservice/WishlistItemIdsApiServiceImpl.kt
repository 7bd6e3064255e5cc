/*
 * Wraps the item-id endpoints so each call returns a Single of PoqResult and runs its request on
 * the RxJava IO scheduler. The read call yields the network id list, while add and remove send a
 * list and yield Unit on success.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistItemIdsApi
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class WishlistItemIdsApiServiceImpl(
    private val wishlistItemIdsApi: WishlistItemIdsApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>
) : WishlistItemIdsApiService {

    override fun getWishlistItemsIds(
        headersMap: Map<String, String>
    ): Single<PoqResult<List<NetworkWishlistItemIds>, PoqError>> {
        // subscribeOn moves the subscription, and with it the HTTP call, off the caller's thread
        // onto the IO pool.
        return networkResultToPoqResultMapper.map(wishlistItemIdsApi.getWishlistItemsIds(headersMap))
            .subscribeOn(Schedulers.io())
    }

    override fun addToWishlistList(
        headersMap: Map<String, String>,
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): Single<PoqResult<Unit, PoqError>> {
        // The whole list goes in one request body, and add and remove follow the same wrapping
        // pattern.
        return networkResultToPoqResultMapper.map(wishlistItemIdsApi.addToWishlistList(headersMap, networkWishlistItemIdsList))
            .subscribeOn(Schedulers.io())
    }

    override fun removeFromWishlistList(
        headersMap: Map<String, String>,
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): Single<PoqResult<Unit, PoqError>> {
        // Removal sends its list as the DELETE request body.
        return networkResultToPoqResultMapper.map(wishlistItemIdsApi.removeFromWishlistList(headersMap, networkWishlistItemIdsList))
            .subscribeOn(Schedulers.io())
    }
}
