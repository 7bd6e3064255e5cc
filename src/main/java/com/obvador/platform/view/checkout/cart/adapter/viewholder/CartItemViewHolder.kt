/*
 * Binds one cart item row. A view model from Koin, built with the view's context, is set as the
 * layout's data-binding variable once, when the holder is created. Each bind passes the item to
 * that view model and sets the row's click handlers for remove, product detail and move to
 * wishlist. The quantity observer is added only on the first bind. It acts through currentItem,
 * which is null while bindItem runs, so quantity emissions delivered during that call are ignored.
 */
package com.obvador.platform.view.checkout.cart.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setDebouncedClickListener
import android.content.Context
import android.view.View
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.cart.BR
import com.obvador.cart.R
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Covers the cast of the buildSharedElements result to a list of view and name pairs in the image
 * click handler.
 */
@Suppress("UNCHECKED_CAST")
open class CartItemViewHolder(
    private val view: View,
    private val navigateToProductDetailAction: (context: Context, productId: String, sku: String, thumbnailUrl: String, sharedElements: List<Pair<View, String>>) -> Unit,
    private val moveToWishlistAction: (cartItemId: String) -> Unit
) : VoucherTotalViewHolderBase(view), KoinComponent {

    /**
     * inject is lazy, so the view model is first resolved by the init block below.
     */
    private val viewModel: CartItemViewModel by inject {
        parametersOf(view.getContext())
    }
    /**
     * getBinding returns null for a view not inflated through data binding, and then every binding
     * call in this class is skipped.
     */
    protected var binding: ViewDataBinding? = DataBindingUtil.getBinding(view)
        private set

    private var currentItem: CartEntry.CartItem? = null
    /**
     * Without this flag, every rebind of a recycled holder would add one more observer.
     */
    private var quantityObserved = false

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(cartItem: CartEntry.CartItem) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        // Clearing the item first keeps quantity emissions caused by bindItem from updating either
        // the previous or the new item.
        currentItem = null
        viewModel.bindItem(cartItem)

        // Each listener captures this call's cartItem, and setOnClickListener replaces the one set
        // by the previous bind.
        binding?.root?.findViewById<View>(R.id.removeCartItem)?.setOnClickListener {
            viewModel.removeItem(
                cartItem
            )
        }
        // Observed once per holder; the update uses the item bound most recently.
        if (!quantityObserved) {
            quantityObserved = true
            viewModel.quantitySelectorViewModel.quantity.observe(view.context) {
                currentItem?.let { item -> viewModel.updateQuantity(item) }
            }
        }
        currentItem = cartItem
        // The product's listingId is passed as the sku argument, and the shared elements are built
        // from the thumbnail URL, the tapped image and the brand label.
        binding?.root?.findViewById<View>(R.id.productImageView)?.apply {
            // Ignores repeated taps within 300 ms
            setDebouncedClickListener(300L) { clickedView ->
                navigateToProductDetailAction(
                    view.context,
                    cartItem.productId,
                    cartItem.listingId,
                    cartItem.thumbnailUrl,
                    view.context.buildSharedElements(
                        cartItem.thumbnailUrl,
                        clickedView,
                        binding?.root?.findViewById<View>(R.id.brandLabel)
                    ) as List<Pair<View, String>>
                )
            }
        }
        binding?.root?.findViewById<View>(R.id.cartItemMoveToWishlistButton)?.setOnClickListener {
            moveToWishlistAction(cartItem.id)
        }
    }
}
