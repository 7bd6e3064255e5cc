/*
 * Implements the favourite toggle as an image view that mirrors a FavouriteViewModel.
 * setFavouriteItem gets the view model and snack bar from Koin if initialize has not run, then
 * turns the item into a Product for the view model. initialize wires clicks to toggleFavourite and
 * adds observers that redraw the icon on status changes and show snack bars for add, remove and
 * error events. Attaching to a window sends the last product again, and detaching calls onDestroy.
 */
package com.obvador.platform.favouriteview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.favouriteview.R
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import org.koin.core.component.get

open class PoqFavouriteView : FavouriteView {
    private lateinit var customSnackBar: SnackBarDisplay
    private lateinit var viewModel: FavouriteViewModel

    /**
     * This is set only in setFavouriteItem, after viewModel is assigned, so a non-null product
     * means viewModel is initialized when onAttachedToWindow reads it.
     */
    private var product: Product? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Sets the observers
     */
    private fun observeAddedToWishlist() = viewModel.wishlistAddedEvent.observe(context) {
        customSnackBar.showShortSnackBar(this, resources.getString(R.string.message_added_to_wish_list))
    }

    private fun observeRemovedFromWishlist() = viewModel.wishlistRemovedEvent.observe(context) {
        customSnackBar.showShortSnackBar(this, resources.getString(R.string.message_removed_from_wish_list))
    }

    private fun observeErrorMessage() = viewModel.errorMessage.observe(context) {
        customSnackBar.showShortSnackBar(this, it)
    }

    private fun observeFavouriteState() {
        viewModel.isFavourite.observe(context) {
            updateIconAndDescription()
        }
    }

    private fun setupClickListener() = setOnClickListener(::onFavouriteClicked)

    private fun onFavouriteClicked(view: View) = viewModel.toggleFavourite()

    private fun updateIconAndDescription() {
        // A missing status counts as not favourite, so the add icon shows until the first value
        // arrives; a missing name leaves an empty name in the description.
        val isFavourite = viewModel.isFavourite.value ?: false
        when (isFavourite) {
            true -> {
                setImageDrawable(context.loadTintedDrawable(R.drawable.btn_favourite, color = R.color.colorAccentMediumEmphasis))
                contentDescription =
                    context.getString(R.string.cd_wishlist_remove_button, viewModel.productName.value ?: "")
            }
            else -> {
                setImageDrawable(context.loadTintedDrawable(R.drawable.btn_favourite_add, color = R.color.colorAccentPrimary))
                contentDescription =
                    context.getString(R.string.cd_wishlist_add_button, viewModel.productName.value ?: "")
            }
        }
    }

    override fun setFavouriteItem(favouriteItem: FavouriteItem) {
        // This lets the view work without an explicit initialize call; if a caller has already
        // called initialize, its view model and snack bar are kept.
        if (!::viewModel.isInitialized) {
            initialize(
                get(),
                get()
            )
        }
        // productId maps to compatibilityId and listingId to externalID, which the view model sends
        // as the product and listing ids of its wishlist requests.
        product = Product(
            title = favouriteItem.title,
            compatibilityId = favouriteItem.productId,
            externalID = favouriteItem.listingId,
            productPrice = ProductPrice.create(favouriteItem.priceToPay)
        )
        product?.let {
            viewModel.setProduct(it)
        }
    }

    override fun initialize(viewModel: FavouriteViewModel, customSnackBar: SnackBarDisplay) {
        // Both fields are assigned before any listener or observer is registered, since those
        // callbacks read them.
        this.viewModel = viewModel
        this.customSnackBar = customSnackBar
        setupClickListener()
        observeFavouriteState()
        observeErrorMessage()
        observeAddedToWishlist()
        observeRemovedFromWishlist()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On reattach this pushes the last item to the view model again, so it subscribes to the
        // item's status anew after detach has called onDestroy.
        product?.let {
            viewModel.setProduct(it)
        }
    }

    override fun onDetachedFromWindow() {
        // initialize may never have run if no item was set, and reading an unassigned lateinit
        // field would throw.
        if (::viewModel.isInitialized) {
            viewModel.onDestroy()
        }
        super.onDetachedFromWindow()
    }
}
