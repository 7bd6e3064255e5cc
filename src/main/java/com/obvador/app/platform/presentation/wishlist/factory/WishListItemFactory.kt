/*
 * Builds view holders for the wishlist's item-count header row. Each create call wraps the
 * injected ItemViewModelFactory in a new ViewModelViewHolderFactory with the wishListHeader layout
 * and the viewModel binding variable, then delegates inflation and binding to it.
 */
package com.obvador.app.platform.presentation.wishlist.factory

import android.view.ViewGroup
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.viewholder.ViewModelViewHolderFactory
import com.obvador.platform.view.wishlist.model.WishlistState
import com.obvador.wishlist.WishlistBindingVariables
import com.obvador.wishlist.WishlistViewIds

class WishListItemFactory(private val viewModelFactory: ItemViewModelFactory<WishlistState.ItemCountState>) :
    ItemViewHolderFactory<WishlistState.ItemCountState>() {

    /**
     * A new ViewModelViewHolderFactory is built on every call rather than kept in a field, so this
     * class holds no state beyond viewModelFactory.
     */
    override fun create(parent: ViewGroup): BindingViewHolder<WishlistState.ItemCountState> {
        // The layout id and binding variable must match: the wishListHeader layout has to declare
        // the viewModel variable for the header's count and clear-all bindings to resolve.
        return ViewModelViewHolderFactory<WishlistState.ItemCountState>(viewModelFactory,
            WishlistViewIds.wishListHeader, true, WishlistBindingVariables.viewModel).create(parent)
    }

}
