package com.obvador.platform.view.wishlist.ui

import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencies

/**
 * Contract of the wishlist view.
 */
interface WishListViewContract : DefaultLifecycleObserver {

    fun showEmptyState()

    fun showItems()

    /**
     * [SingleEventLiveData] to notify the view that user want to start shopping.
     *
     * @return A unit observable only once.
     */
    fun getNavigateToStartShopping(): SingleEventLiveData<Unit>

    /**
     * Setup the wishlist view with the required dependencies
     */
    fun setup(dependencies: WishlistDependencies)
}
