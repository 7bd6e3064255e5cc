package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.obvador.platform.pagination.model.NetworkPagination
import com.obvador.platform.pagination.model.PaginatedModel

/**
 * PaginationWishlist
 *
 * Backend response with paginated elements
 */
public data class PaginationWishlist(
    override val data: List<PaginationWishlistItem>?,
    override val pagination: NetworkPagination?,
    val customData: Map<String, Any>?
) : PaginatedModel<PaginationWishlistItem>
