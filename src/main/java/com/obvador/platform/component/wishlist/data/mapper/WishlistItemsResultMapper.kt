/*
 * Declares how a network wishlist result and its request ids become a domain result.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

public interface WishlistItemsResultMapper {

    /**
     * The ids list is passed alongside the result so items can be matched with their requested
     * ids.
     */
    public fun map(
        networkPoqResult: PoqResult<List<NetworkWishlistItemV2>, PoqError>,
        networkWishlistIdsList: List<NetworkWishlistItemIds>
    ): PoqResult<List<WishlistItem>, PoqError>
}
