/*
 * Hosts the wishlist view in a bottom navigation tab, building a new view for each fragment view.
 */
package com.obvador.platform.view.wishlistv3.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment

/**
 * The wishlist tab: holds a [PoqWishlistView], which follows the fragment's view lifecycle.
 */
open class PoqWishlistFragment : BottomNavigationFragment() {

    private lateinit var wishlistView: WishlistView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        wishlistView = PoqWishlistView(inflater.context, null)
        // Observes the view lifecycle rather than the fragment's, so each new view follows only
        // the lifetime of its own fragment view.
        viewLifecycleOwner.lifecycle.addObserver(wishlistView)
        wishlistView.initialize()
        return wishlistView
    }

    /**
     * Throws if the tab is reselected before onCreateView has set the lateinit view.
     */
    override fun onReselected() = wishlistView.scrollToTop()
}
