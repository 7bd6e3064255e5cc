/*
 * Declares the network contract for the paged wishlist. It inherits paged fetching of
 * PaginationWishlistItem entries, wrapped in PaginationWishlist pages and driven by a
 * GetWishlistRequest, from PaginationApiService, and adds one call that deletes the wishlist.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.pagination.apiservice.PaginationApiService
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface WishlistApiService : PaginationApiService<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest> {

    /**
     * The caller supplies the headers on each call, and the outcome is a PoqResult that holds
     * either Unit or a PoqError.
     */
    fun deleteWishlist(
        headers: Map<String, String>,
        deleteWishlistRequest: DeleteWishlistRequest
    ): Single<PoqResult<Unit, PoqError>>
}
