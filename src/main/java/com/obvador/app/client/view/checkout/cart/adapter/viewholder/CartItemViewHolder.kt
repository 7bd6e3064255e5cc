/*
 * Binds one cart row to its own CartViewModel and routes the row's taps to product detail, to the
 * wishlist and to removal. bind stores the shown item in currentItem before calling bindItem, and
 * it registers the quantity and refresh observers only on the first bind. Those observers read
 * currentItem, so a recycled row acts on the item it shows now. A confirmed removal needs the cart
 * id, which comes from a CartStateViewModel that is looked up lazily in the fragment, then the
 * activity, then the root Koin scope.
 */
package com.obvador.app.client.view.checkout.cart.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setDebouncedClickListener
import android.content.Context
import android.view.View
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.client.view.checkout.cart.viewmodel.CartViewModel
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherTotalViewHolderBase
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import com.store.liverpoolfc.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Navigation and the wishlist move are handed to the caller through these lambdas; the holder only
 * supplies the item's ids and the shared-element views.
 */
class CartItemViewHolder(
    private val view: View,
    private val navigateToProductDetailAction: (Context, String, String, String, List<Pair<View, String>>) -> Unit,
    private val moveToWishlistAction: (String) -> Unit,
) : VoucherTotalViewHolderBase(view),
    KoinComponent {

    private val presentationSystem: DialogDisplay by inject { parametersOf(view.context) }
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)
    private val cartItemViewModel: CartViewModel by inject { parametersOf(view.context) }
    /**
     * Lazy, so the scope lookup runs only the first time a removal is confirmed, not when the
     * holder is created.
     */
    private val cartStateViewModel: CartStateViewModel by lazy { resolveCartStateViewModel() }

    // Item currently shown by this holder; observers are registered once and read it.
    private var currentItem: CartEntry.CartItem? = null
    /**
     * Guards both observer registrations in bind; without it each rebind of a recycled row would
     * add another observer, and one quantity change would call updateQuantity several times.
     */
    private var observersAttached = false

    // Shares the cart state view model of the hosting fragment, else of the activity,
    // else resolves one from the root scope.
    private fun resolveCartStateViewModel(): CartStateViewModel {
        return view.context.let { ctx ->
            try {
                // The !! turns a missing navigation child fragment into an exception, which the
                // catch below takes as the cue to fall back to the activity.
                val fragment = ctx.getCurrentNavChildFragment()!!
                // ViewModelProvider.get returns the instance already held in the fragment's store
                // when one exists, so this row shares the fragment's cart state; the Koin factory
                // runs only when the store has none.
                ViewModelProvider(
                    fragment.viewModelStore,
                    KoinViewModelFactory(
                        CartStateViewModel::class,
                        fragment.getKoinScope(),
                        null,
                        contextParameters(ctx, null),
                    ),
                    fragment.defaultViewModelCreationExtras,
                ).get(CartStateViewModel::class.java as Class<ViewModel>) as CartStateViewModel
            } catch (_: Exception) {
                try {
                    val activity = ctx.requireFragmentActivity()
                    ViewModelProvider(
                        activity.viewModelStore,
                        KoinViewModelFactory(
                            CartStateViewModel::class,
                            activity.getKoinScope(),
                            null,
                            contextParameters(activity, null),
                        ),
                        activity.defaultViewModelCreationExtras,
                    ).get(CartStateViewModel::class.java as Class<ViewModel>) as CartStateViewModel
                } catch (_: Exception) {
                    // Last resort: the instance comes straight from the root scope and is not kept
                    // in any ViewModelStore.
                    KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
                        CartStateViewModel::class,
                        null,
                        contextParameters(ctx, null),
                    )
                }
            }
        }
    }

    init {
        // Binding variable id of the item's view model
        binding?.setVariable(11, cartItemViewModel)
    }

    override fun bind(cartItem: CartEntry.CartItem) {
        // Set again on every bind so the layout's LiveData bindings follow the lifecycle of the
        // current context.
        binding?.lifecycleOwner = view.context.lifecycleOwner
        // Set before bindItem, whose quantity seed reaches the quantity observer, so that update
        // goes to this item and not to the one the row showed before.
        currentItem = cartItem
        cartItemViewModel.bindItem(cartItem)
        binding?.root?.findViewById<View>(R.id.cart_item_delete_image_view)?.setOnClickListener { cartItemViewModel.removeItem(cartItem) }
        if (!observersAttached) {
            // Registered once; on later binds this same observer reaches the new item through
            // currentItem.
            cartItemViewModel.quantitySelectorViewModel.quantity.observe(view.context) {
                currentItem?.let { item -> cartItemViewModel.updateQuantity(item) }
            }
        }
        binding?.root?.findViewById<View>(R.id.cart_item_container)?.setDebouncedClickListener(300L) {
            val context = view.context
            val imageView = getBinding()?.root?.findViewById<View>(R.id.product_card_image)
            // The tapped view and the product image are passed with the thumbnail URL to build the
            // transition into product detail.
            val allSharedElements = buildSharedElements(context, cartItem.thumbnailUrl, it, imageView)
            navigateToProductDetailAction(
                context,
                cartItem.productId,
                cartItem.listingId,
                cartItem.thumbnailUrl,
                allSharedElements,
            )
        }
        binding?.root?.findViewById<View>(R.id.cart_item_move_to_wishlist)?.setOnClickListener {
            moveToWishlistAction(cartItem.id)
        }
        view
            .findViewById<View>(R.id.cart_item_delete_image_view)
            ?.setOnClickListener {
                cartItemViewModel.removeItem(cartItem)
            }
        if (!observersAttached) cartItemViewModel.refreshEvent.observe(view.context) {
            // Returns without a dialog if an event arrives before any item is bound.
            val item = currentItem ?: return@observe
            val title = view.context.getString(R.string.title_remove_item)
            val message = view.context.getString(R.string.message_remove_item)
            val positiveText = view.context.getString(R.string.action_ok)
            val negativeText = view.context.getString(R.string.action_cancel)
            presentationSystem.show(title, message, positiveText, negativeText) {
                // Read when the user confirms, not when the dialog opens; if the cart has no value
                // yet, the removal still runs with an empty id.
                val cartId = cartStateViewModel.cart2.value?.cartId ?: ""
                cartItemViewModel.removeItem(cartId, item)
            }
        }
        observersAttached = true
        // isItemEligible is read once here, after bindItem has run for this item, so the click
        // behaviour follows this item's eligibility until the next bind.
        bindMoveToWishlist(cartItem.id, cartItemViewModel.isItemEligible)
    }

    protected fun getBinding() = binding

    /**
     * Eligible items get a confirmation dialog before the move, and other items move at once;
     * either way moveToWishlistAction receives only the cart item id.
     */
    private fun bindMoveToWishlist(cartItemId: String, isEligibleForRemoval: Boolean) {
        binding?.root?.findViewById<View>(R.id.cart_item_move_to_wishlist)?.setOnClickListener {
            if (isEligibleForRemoval) {
                showMoveToWishlistDialog(cartItemId)
            } else {
                moveToWishlistAction(cartItemId)
            }
        }
    }

    /**
     * Only the positive action gets a callback, and that callback passes the id to
     * moveToWishlistAction.
     */
    private fun showMoveToWishlistDialog(cartItemId: String) {
        return presentationSystem.show(
            title = view.context.getString(R.string.button_move_to_wishlist),
            message = view.context.getString(R.string.move_to_wishlist_dialog_content),
            positiveButtonText = view.context.getString(R.string.action_ok),
            negativeButtonText = view.context.getString(R.string.action_cancel)
        ) {
            moveToWishlistAction(cartItemId)
        }
    }
}
