/*
 * Creates the wishlist's product row holders. It inflates the wishListItem layout, then pairs the
 * view with a new view model from the injected ItemViewModelFactory. Every holder gets the same
 * itemSelectedObserver, so card taps from all rows reach one observer as a product paired with its
 * shared-element views.
 */
package com.obvador.app.platform.presentation.wishlist.factory

import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.wishlist.view.WishListItemViewHolder
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.wishlist.WishlistBindingVariables
import com.obvador.wishlist.WishlistViewIds
import io.reactivex.Observer
import javax.inject.Inject

/**
 * A [ItemViewHolderFactory] used to create a [WishListItemViewHolder]
 */
class WishListItemViewHolderFactory @Inject constructor(
        private val viewModelFactory: ItemViewModelFactory<Product>,
        private val itemSelectedObserver: Observer<Pair<Product, List<Pair<View, String>>>>
) : ItemViewHolderFactory<Product>() {

    override fun create(parent: ViewGroup): BindingViewHolder<Product> {
        // The layout id is passed through resolveResourceId on the parent's resources before
        // inflation, rather than handed to inflate as it stands.
        val view: View = inflate(parent, parent.resources.resolveResourceId(WishlistViewIds.wishListItem))

        // Creating the view model here gives each holder its own instance, which is then reused as
        // the holder is bound to different products.
        return WishListItemViewHolder(view, WishlistBindingVariables.viewModel, viewModelFactory.createViewModel(), itemSelectedObserver)
    }

}
