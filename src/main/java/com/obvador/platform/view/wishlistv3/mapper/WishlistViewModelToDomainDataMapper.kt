/*
 * Maps a WishlistViewModel to a GetWishlistRequest; the request is built with a null argument and
 * reads nothing from the view model.
 */
package com.obvador.platform.view.wishlistv3.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModel

class WishlistViewModelToDomainDataMapper : Mapper<GetWishlistRequest, WishlistViewModel> {
    override fun map(origin: WishlistViewModel): GetWishlistRequest {
        return GetWishlistRequest(null)
    }
}
