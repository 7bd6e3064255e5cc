package com.obvador.platform.view.wishlist.ui

/**
 * Callback that calls [PoqWishListView.triggerSwipeUpdate] for the given view.
 */
internal class WishListClearAction(private val view: PoqWishListView) : () -> Unit {

    fun dismiss() = PoqWishListView.triggerSwipeUpdate(view)

    /**
     * Invoking the action as a function has the same effect as dismiss.
     */
    override fun invoke() = dismiss()

}
