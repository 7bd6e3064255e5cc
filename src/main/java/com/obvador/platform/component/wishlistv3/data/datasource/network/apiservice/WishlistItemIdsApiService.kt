/*
 * Declares the network calls that read and change the wishlist as a flat list of item identifier
 * records, without product details; each call takes its headers from the caller and returns a
 * single PoqResult.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface WishlistItemIdsApiService {

    /**
     * The records come back in network form; NetworkWishlistItemIdsToDomainMapper turns each one
     * into a WishlistItemId.
     */
    fun getWishlistItemsIds(headersMap: Map<String, String>): Single<PoqResult<List<NetworkWishlistItemIds>, PoqError>>

    /**
     * Add and remove both take a list, so several items can go in one request;
     * WishlistItemIdsToNetworkMapper builds the records.
     */
    fun addToWishlistList(
        headersMap: Map<String, String>,
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): Single<PoqResult<Unit, PoqError>>

    fun removeFromWishlistList(
        headersMap: Map<String, String>,
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): Single<PoqResult<Unit, PoqError>>
}
