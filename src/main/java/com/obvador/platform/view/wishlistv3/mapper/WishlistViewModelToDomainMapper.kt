/*
 * Maps a WishlistViewModel to a DeleteWishlistRequest; the request is built with a null argument
 * and reads nothing from the view model.
 */
package com.obvador.platform.view.wishlistv3.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModel

class WishlistViewModelToDomainMapper : Mapper<DeleteWishlistRequest, WishlistViewModel> {
    override fun map(origin: WishlistViewModel): DeleteWishlistRequest {
        return DeleteWishlistRequest(null)
    }
}
