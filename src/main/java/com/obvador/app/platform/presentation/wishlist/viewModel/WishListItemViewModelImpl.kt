package com.obvador.app.platform.presentation.wishlist.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import io.reactivex.Observer

/**
 * [WishListItemViewModel] implementation
 *
 * @param priceViewModel is a price to be shown [PriceViewModel]
 * @param removeWishListItemObserver the [Observer] that will be subscribed to item's clear action
 * @param addToBagObserver the [Observer] that will be subscribed to item's add to bag action
 */
open class WishListItemViewModelImpl(override val priceViewModel: PriceViewModel,
                                       private val removeWishListItemObserver: Observer<Product>,
                                       private val addToBagObserver: Observer<Product>) :
    WishListItemViewModel {

    override val title = ObservableField<String>()
    override val brand = ObservableField<String>()
    override val badgeVisible = ObservableBoolean()
    override val inStock = ObservableBoolean()
    override val subtitle = ObservableField<String>()
    /**
     * Holds the last bound product so that remove and add-to-bag act on it.
     */
    open val selectedItem = ObservableField<Product>()

    override fun updateModel(model: Product) {
        selectedItem.set(model)
        brand.set(model.thumbnailUrl)
        subtitle.set(model.brand)
        title.set(model.title)
        val price = model.productPrice
        // A special price is passed only when isSpecialPriceShown is true. Blank ranges become
        // null, so a priceRange of "" or "  " is sent as no range.
        priceViewModel.showPrices(
            price = price.price,
            specialPrice = if (price.isSpecialPriceShown()) price.specialPrice else null,
            priceRange = price.priceRange.takeIf { it.isNotBlank() },
            specialPriceRange = price.specialPriceRange.takeIf { it.isNotBlank() }
        )
        badgeVisible.set(model.hasRelatedProducts)
        inStock.set(model.isInStock)
    }

    override fun removeFromWishList() {
        // Emits nothing when get() yields null, so an item that was never bound never reaches the
        // observer.
        selectedItem.get()?.run {
            removeWishListItemObserver.onNext(this)
        }
    }

    override fun addToBag() {
        selectedItem.get()?.run {
            addToBagObserver.onNext(this)
        }
    }
}
