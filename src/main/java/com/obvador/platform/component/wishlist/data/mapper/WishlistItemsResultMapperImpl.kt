/*
 * Converts a network wishlist result into a domain result. A success has its item list mapped in
 * one call together with the request ids. A failure is returned unchanged, so errors pass through
 * with no mapping.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

internal class WishlistItemsResultMapperImpl(
    private val networkToDomainWishlistItemV2ListMapper: NetworkToDomainWishlistItemV2ListMapper
) : WishlistItemsResultMapper {

    override fun map(
        networkPoqResult: PoqResult<List<NetworkWishlistItemV2>, PoqError>,
        networkWishlistIdsList: List<NetworkWishlistItemIds>
    ): PoqResult<List<WishlistItem>, PoqError> {
        // The failure branch can return the same object because its error type is PoqError on both
        // sides.
        return when (networkPoqResult) {
            is PoqResult.Success -> PoqResult.Success(
                networkToDomainWishlistItemV2ListMapper.mapAll(
                    networkPoqResult.value,
                    networkWishlistIdsList
                )
            )
            is PoqResult.Failure -> networkPoqResult
        }
    }
}
