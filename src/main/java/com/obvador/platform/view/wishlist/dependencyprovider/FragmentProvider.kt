package com.obvador.platform.view.wishlist.dependencyprovider

import com.obvador.app.platform.view.wishlist.WishListFragment

/**
 * Creates instances of wishlist fragment.
 */
interface FragmentProvider {

    /**
     * Creates wishlist fragment.
     */
    fun createFragment(): WishListFragment
}
