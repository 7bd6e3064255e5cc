/*
 * Supplies the wishlist header's view models: each createViewModel call builds a new
 * WishListHeaderViewModelImpl, and all of them share the one clearAllAction given to this factory.
 */
package com.obvador.app.platform.presentation.wishlist.factory

import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListHeaderViewModelImpl
import com.obvador.platform.view.wishlist.model.WishlistState

/**
 * Responsible for providing instance of [WishListHeaderViewModel]
 */
class ClearAllViewModelFactory(private val clearAllAction: () -> Unit) : ItemViewModelFactory<WishlistState.ItemCountState> {

    /**
     * A fresh instance per call, so each header holder keeps its own count LiveData.
     */
    override fun createViewModel(): ItemViewModel<WishlistState.ItemCountState> =
        WishListHeaderViewModelImpl(clearAllAction)

}
