/*
 * Binds one wishlist product row through data binding. An injected item view model is attached to
 * the binding once. Each bind then hands the view model the item, flushes the binding and rewires
 * two clicks. Tapping the row body navigates to product detail with shared-element transition
 * data, and tapping add-to-cart passes the item to the view model.
 */
package com.obvador.platform.view.wishlistv3.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setDebouncedClickListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.wishlistv3.R
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistItemViewModelContract
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

open class WishlistItemBindingViewHolder(
    private val view: View,
    private val navigate: (NavigateToProductDetail) -> Unit
) : WishlistItemViewHolder(view), KoinComponent {

    private val viewModel: WishlistItemViewModelContract by inject { parametersOf(view.context) }

    /**
     * Subclasses can read the binding, but only this class assigns it; it is null when the view is
     * not a data-binding root.
     */
    protected var binding: ViewDataBinding? = DataBindingUtil.bind(view)
        private set

    init {
        binding?.setVariable(BR.viewModel, viewModel)

        view.setButtonRole()
    }

    override fun bind(uiWishlistItem: WishlistEntry.WishlistItem) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.bindItem(uiWishlistItem)
        binding?.executePendingBindings()

        // The main body uses the debounced listener helper with 300L, while the add-to-cart button
        // gets a plain listener.
        binding?.root?.findViewById<View>(R.id.wishlist_item_main_body)?.let { itemMainBody ->
            itemMainBody.setDebouncedClickListener(300L) {
                navigate(
                    NavigateToProductDetail(
                        context = view.context,
                        productId = uiWishlistItem.productId,
                        listingId = uiWishlistItem.listingId,
                        variantId = uiWishlistItem.variantId,
                        url = uiWishlistItem.images.getOrNull(0),
                        sharedElements = buildSharedElements(
                            context = view.context,
                            container = it,
                            url = viewModel.optionLabels.value?.last(),
                            imageView = binding?.root?.findViewById<View>(R.id.product_list_item_image_view)
                        )
                    )
                )
            }
        }

        // The listener captures this bind's item, and replacing it on each bind keeps a recycled
        // row from adding a previous item.
        binding?.root?.findViewById<View>(R.id.wishlist_item_add_to_cart_button)?.setOnClickListener {
            viewModel.addItemToCart(uiWishlistItem)
        }
    }
}
