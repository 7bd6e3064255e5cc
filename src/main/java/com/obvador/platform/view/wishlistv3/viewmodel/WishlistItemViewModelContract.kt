package com.obvador.platform.view.wishlistv3.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

/**
 * Contract to expose features of the UI
 */
interface WishlistItemViewModelContract {
    /**
     * A [LiveData] of [ProductCard] to create
     * de UI card for the item.
     */
    val productCard: LiveData<ProductCard>

    /**
     * Live data for [AddToCartViewDto] to create the
     * view for product selection before the user can
     * add it to cart.
     */
    val addToCartState: LiveData<AddToCartViewDto<WishlistVariant>>

    /**
     * The [FormSelectionViewModel].
     * Used to handle the selection in wishlist.
     *
     */
    val formsViewModel: FormSelectionViewModel

    /**
     * Labels for the item's options, refreshed each time bindItem runs.
     */
    val optionLabels: LiveData<List<String>>

    /**
     *  Property to display the product name
     */
    val name: LiveData<String>


    /**
     *  True when the item is identified at product level
     */
    val customizable: LiveData<Boolean>


    /**
     * Handles the commands of the item
     */
    val wishlistViewModel: WishlistViewModel

    /**
     * The formatted values of the item wishlist.
     *
     * @return [WishlistEntry.WishlistItem]
     */
    val wishlistItem: LiveData<WishlistEntry.WishlistItem>

    /**
     * Method to bind all needed data from the wrapper [WishlistEntry] to the
     * different view models to be used by the UI.
     *
     * @param uiWishlistItem to have all data contained to show it on the UI
     */
    fun bindItem(uiWishlistItem: WishlistEntry.WishlistItem)

    /**
     * Action to add the item to cart.
     */
    fun addItemToCart(uiWishlistItem: WishlistEntry.WishlistItem)

}
