/*
 * Binds one wishlist entry through the shared binding holder, then wires its view-product button
 * to open product detail. A click builds a NavigateToProductDetail from the entry's ids and first
 * image, with shared elements taken from the card's container and image, and passes it to the
 * navigate callback given at construction.
 */
package com.obvador.app.client.view.wishlist.viewholder

import com.obvador.platform.core.ui.setDebouncedClickListener
import android.view.View
import android.widget.Button
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.view.wishlistv3.adapter.viewholder.WishlistItemBindingViewHolder
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent

class WishlistViewHolder(
    private val view: View,
    private val navigate: (NavigateToProductDetail) -> Unit
) : WishlistItemBindingViewHolder(
        view,
        navigate
    ), KoinComponent {

    override fun bind(uiWishlistItem: WishlistEntry.WishlistItem) {
        // The shared bind runs first, and the button listener is set after it.
        super.bind(uiWishlistItem)
        // The listener captures this call's uiWishlistItem, and 300L is passed as the debounce
        // argument. With an empty images list, url is null and buildSharedElements gets an empty
        // string. A null binding gives a null container and imageView.
        view.findViewById<Button>(R.id.view_product_button).setDebouncedClickListener(300L, block = {
            navigate.invoke(
                NavigateToProductDetail(
                    context = view.context,
                    productId = uiWishlistItem.productId,
                    listingId = uiWishlistItem.listingId,
                    variantId = uiWishlistItem.variantId,
                    url = uiWishlistItem.images.getOrNull(0),
                    sharedElements = buildSharedElements(
                        context = view.context,
                        url = uiWishlistItem.images.getOrNull(0).orEmpty(),
                        container = binding?.root?.findViewById(R.id.item_wishlist_container),
                        imageView = binding?.root?.findViewById(R.id.product_card_image)
                    )
                )
            )
        })
    }
}
