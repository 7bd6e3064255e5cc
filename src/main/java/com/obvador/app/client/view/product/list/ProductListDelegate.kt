package com.obvador.app.client.view.product.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.app.client.product.list.domain.model.ProductListingCustomData
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState

/**
 * Delegate class to implement [ProductListViewState] to manage add to cart button
 *
 * @param delegate [ProductListViewState] to get product information
 */
class ProductListDelegate(delegate: ProductListViewState) : ProductListViewState by delegate {

    /**
     * Settings are read once, when the delegate is built, and are not re-read later.
     */
    private val listSettings = ProductListSettingsHolder.settingsFactory.invoke()
    /**
     * Recomputed on every productCard emission, so the flag follows the current card.
     */
    private val addToCartVisible: LiveData<Boolean> = productCard.map { it.showAddToCartFor() }

    private fun ProductCard.showAddToCartFor() = !this.isInCart() && listSettings.showAddToCart

    /**
     * Only ProductListingCustomData with isVirtual true counts as in cart; null or other
     * customData gives false.
     */
    private fun ProductCard.isInCart() = (this.customData as? ProductListingCustomData)?.isVirtual ?: false

    override val listingFlag: LiveData<Boolean>
        get() = addToCartVisible
}
