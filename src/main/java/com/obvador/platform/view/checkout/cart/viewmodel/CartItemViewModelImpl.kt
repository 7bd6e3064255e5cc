/*
 * Presents one cart item and forwards the user's edits to the shared CartStore. bindItem copies
 * the item's fields into LiveData and seeds quantitySelectorViewModel with its quantity.
 * updateQuantity later reads that selector's quantity back and writes it to the store under the
 * item's id. removeItem reports the removal to analytics first, then deletes the item from the
 * store.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.checkout.cart.model.CartEntry.CartItem
import com.obvador.platform.view.checkout.cart.store.CartStore

class CartItemViewModelImpl(
    override val quantitySelectorViewModel: CartStateStoreFactory,
    private val cartStore: CartStore,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val cartItemToProductCardMapper: Mapper<ProductCard, CartItem>,
    private val cartTracker: CartAnalytics
) : CartItemViewModel {

    override val cartItem = MutableLiveData<CartItem>()

    override val productCard = MutableLiveData<ProductCard>()

    val name = MutableLiveData<String>()

    val brand = MutableLiveData<String>()

    override val title = MutableLiveData<String>()

    val sku = MutableLiveData<String>()

    val description = MutableLiveData<String>()

    val editable = MutableLiveData<Boolean>()

    override val quantity = MutableLiveData<Int>()

    override val priceValue = MutableLiveData<Float>()

    override val priceDetail = MutableLiveData<Price.Amount>()

    val discountValue = MutableLiveData<Float>()

    override val currencySign = MutableLiveData<String>()

    override fun removeItem(cartItem: CartItem) {
        // Tracking uses the unit priceToPay and the currency code from the current country config,
        // which is fetched again at each call.
        cartTracker.trackRemoveFromBag(
            cartItem.variantId,
            CartTrackerDto(
                productId = cartItem.productId,
                productClientId = cartItem.listingId,
                productName = cartItem.title,
                price = cartItem.price.priceToPay,
                currency = getCurrentCountryConfig().currencyCode
            )
        )

        cartStore.removeItem(cartItem.id)
    }

    override fun updateQuantity(cartItem: CartItem) {
        // If the selector holds no quantity, the store is left unchanged.
        quantitySelectorViewModel.quantity.value?.let {
            cartStore.updateQuantity(quantity = it, itemId = cartItem.id)
        }
    }

    override fun bindItem(cartItem: CartItem) {

        // Every field here is set with setValue, so bindItem must run on the main thread.
        this.cartItem.value = cartItem

        name.value = cartItem.thumbnailUrl

        brand.value = cartItem.brand

        title.value = cartItem.title

        sku.value = cartItem.variantName

        description.value = cartItem.color

        editable.value = cartItem.isInStock

        quantity.value = cartItem.quantity

        priceValue.value = cartItem.price.priceToPay

        priceDetail.value = cartItem.total

        discountValue.value = cartItem.total.priceToPay

        productCard.value = cartItemToProductCardMapper.map(cartItem)

        // Copies the quantity set above, so the selector starts at the item's quantity;
        // updateQuantity relies on this seed.
        quantitySelectorViewModel.quantity.value = quantity.value

        currencySign.value = getCurrentCountryConfig().currencySign

        availableLiveData.value = cartItem.isInStock

    }

    /**
     * Although it is declared after bindItem, it is initialised at construction, so it exists
     * before any bind; isAvailable returns this same instance on every call.
     */
    private val availableLiveData = MutableLiveData<Boolean>()

    override fun isAvailable(): MutableLiveData<Boolean> = availableLiveData
}
