package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single as v

/**
 * Works on bare item ids, with no product details, and each call takes its headers explicitly.
 */
interface WishlistItemIdsApiService {

    fun getWishlistItemsIds(headersMap: Map<String, String>): v<PoqResult<List<NetworkWishlistItemIds>, PoqError>>

    /**
     * Takes a list, so several items are added in one call.
     */
    fun addToWishlistList(
        headersMap: Map<String, String>,
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): v<PoqResult<Unit, PoqError>>

    /**
     * Takes a list, so several items are removed in one call.
     */
    fun removeFromWishlistList(
        headersMap: Map<String, String>,
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): v<PoqResult<Unit, PoqError>>
}
