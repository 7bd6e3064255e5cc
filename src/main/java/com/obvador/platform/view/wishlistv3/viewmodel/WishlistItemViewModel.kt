/*
 * Turns one wishlist entry into separate observable fields for an item row: a product card built
 * by the injected mapper, labels, images, brand, price, stock flags and the add-to-cart state.
 * bindItem fills every field in one pass. It also pushes the entry's current selection into the
 * shared form selection view model, so the form shows that item's choices. The add-to-cart action
 * passes the item's ids and name to the wishlist view model.
 */
package com.obvador.platform.view.wishlistv3.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.model.StockType
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

/**
 * Class to control the operation of the UI for the Wishlist item
 *
 * @param uiWishlistItemToProductCard to be used to create [ProductCard] for the UI
 * @param wishlistViewModel to be used as reference while handling the commands created from the UI.
 */
class WishlistItemViewModel(
    private val uiWishlistItemToProductCard: Mapper<ProductCard, WishlistEntry.WishlistItem>,
    override val wishlistViewModel: WishlistViewModel,
    override val formsViewModel: FormSelectionViewModel
) : WishlistItemViewModelContract {


    override val productCard = MutableLiveData<ProductCard>()

    val tags = MutableLiveData<List<String>>()

    val imageUrls = MutableLiveData<List<String>>()

    override val optionLabels = MutableLiveData<List<String>>()

    val subtitle = MutableLiveData<String>()

    override val name = MutableLiveData<String>()

    val priceInfo = MutableLiveData<Price>()

    val stockStatus = MutableLiveData<StockType>()

    val outOfStock = MutableLiveData<Boolean>()

    override val customizable = MutableLiveData<Boolean>()

    override val wishlistItem = MutableLiveData<WishlistEntry.WishlistItem>()

    override val addToCartState = MutableLiveData<AddToCartViewDto<WishlistVariant>>()

    /**
     * Every field is set with setValue, so this must run on the main thread; binding another item
     * replaces all fields.
     */
    override fun bindItem(uiWishlistItem: WishlistEntry.WishlistItem) {
        productCard.setValue(uiWishlistItemToProductCard.map(uiWishlistItem))
        tags.setValue(uiWishlistItem.badges)
        imageUrls.setValue(uiWishlistItem.messages)
        optionLabels.setValue(uiWishlistItem.images)
        subtitle.setValue(uiWishlistItem.brand)
        name.setValue(uiWishlistItem.name)
        priceInfo.setValue(uiWishlistItem.pricing)

        stockStatus.setValue(uiWishlistItem.stockType)
        // Derived rather than copied: true only for StockType.OutOfStock, and false for every
        // other stock type.
        outOfStock.setValue(uiWishlistItem.stockType == StockType.OutOfStock)

        addToCartState.setValue(uiWishlistItem.addToCartViewDTO)
        wishlistItem.setValue(uiWishlistItem)

        // Keeps the shared form in step with this item's saved variant choice.
        formsViewModel.updateSelection(uiWishlistItem.addToCartViewDTO.currentSelection)
        // True only when the item's ids are the product-level kind; any other id kind marks the
        // item as not customizable.
        customizable.setValue(uiWishlistItem.wishlistItemIds is WishlistItemId.ProductLevel)
    }

    override fun addItemToCart(uiWishlistItem: WishlistEntry.WishlistItem) {
        wishlistViewModel.removeItem(uiWishlistItem.wishlistItemIds, uiWishlistItem.name)
    }
}
