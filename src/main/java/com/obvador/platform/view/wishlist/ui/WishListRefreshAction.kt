package com.obvador.platform.view.wishlist.ui

/**
 * Callback that calls [PoqWishListView.triggerLoadingUpdate] for the given view.
 */
internal class WishListRefreshAction(private val view: PoqWishListView) : () -> Unit {

    fun refresh() = PoqWishListView.triggerLoadingUpdate(view)

    /**
     * Lets the action be passed wherever a no-argument function is expected.
     */
    override fun invoke() = refresh()

}
