package com.obvador.app.platform.presentation.wishlist.view

import com.obvador.platform.core.ui.setDebouncedClickListener
import android.view.View
import androidx.core.util.Pair
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.wishlist.WishlistElementIds
import io.reactivex.Observer

/**
 * A product item [BindingViewHolder] to be used in the wishlist screen.
 *
 * @constructor
 * Creates a [BindingViewHolder] that will be used to display a product
 *
 * @param view is the backing [View] of binding
 * @param bindingVarId is the [BR] constant used as a variableId when binding
 * @param itemViewModel is the [ItemViewModel] instance to bind to the view
 * @param itemSelectedObserver observe on item card click event
 */
open class WishListItemViewHolder(
        private val view: View,
        bindingVarId: Int,
        itemViewModel: ItemViewModel<Product>,
        private val itemSelectedObserver: Observer<Pair<Product, List<Pair<View, String>>>>
) : BindingViewHolder<Product>(view, bindingVarId, itemViewModel) {

    /**
     * Bind the position of the [Product]
     *
     * @param model is the [Product]
     * @param position is the position in the adapter
     */
    override fun bind(model: Product, position: Int) {
        // super.bind runs first so the view model holds this model before the card's click handler
        // is attached.
        super.bind(model, position)
        // If the binding or the card view is missing, no click handler is attached and the card
        // does nothing.
        this.binding?.root
                ?.findViewById<View>(WishlistElementIds.wishListItemCard)
                ?.let { cardView ->
                    cardView.setDebouncedClickListener(300L) {
                        // Shared elements are built at click time from the clicked view and the
                        // current image view, not when the row is bound.
                        val sharedElement: List<Pair<View, String>> = buildSharedElements(
                                view.context,
                                model.thumbnailUrl,
                                it,
                                this.binding?.root
                                        ?.findViewById<View>(WishlistElementIds.wishListItemImage))
                        // Each click emits the product together with its shared-element pairs.
                        itemSelectedObserver.onNext(Pair(model, sharedElement))
                    }
                }
    }
}
