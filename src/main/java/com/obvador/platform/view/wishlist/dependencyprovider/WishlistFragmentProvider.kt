/*
 * Supplies the wishlist screen with a new PoqWishlistFragment each time createFragment is called.
 */
package com.obvador.platform.view.wishlist.dependencyprovider

import com.obvador.app.platform.view.wishlist.PoqWishlistFragment
import com.obvador.app.platform.view.wishlist.WishListFragment

/**
 * App default FragmentProvider instance.
 */
class WishlistFragmentProvider : FragmentProvider {

    override fun createFragment(): WishListFragment {
        return PoqWishlistFragment()
    }
}
