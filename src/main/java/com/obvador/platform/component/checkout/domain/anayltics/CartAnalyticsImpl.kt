package com.obvador.platform.component.checkout.domain.anayltics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.CartItem

/**
 * Implementation for CartAnalytics
 *
 * @property analytics analytics repository will store all the information
 */
class CartAnalyticsImpl(
    private val analytics: AnalyticsRepository
) : CartAnalytics {

    /**
     * Track the event that the user try to add a voucher code inside the bag.
     *
     * @param addVoucherRequest that represents the information of the voucher.
     */
    override fun trackApplyVoucher(addVoucherRequest: AddVoucherRequest) {
        // The voucher code is sent exactly as it appears in the request, with no trimming or case
        // change.
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setCategory("cart")
            .setAction("applyVoucher")
            .addParameter("voucher", addVoucherRequest.code)
            .build()

        // Each method builds exactly one event and hands it to the repository. Nothing is returned
        // to the caller.
        analytics.track(analyticsEvent)
    }

    /**
     * Track the event that the user try to see the cart.
     *
     * @param cartItemList that represents the cart items information.
     */
    override fun trackViewCart(cartItemList: List<CartItem>) {
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setCategory("cart")
            .setAction("viewCart")
            .setCartItems(cartItemList)
            .build()

        analytics.track(analyticsEvent)
    }

    /**
     * Track the bag update event.
     *
     * @param quantity the number of item that we have in the quantity.
     * @param totalValue the total value.
     */
    override fun trackBagUpdate(quantity: Int, totalValue: String) {
        // totalValue is passed through as given, with no formatting or currency. quantity is sent
        // as its decimal string, so 0 becomes "0".
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setCategory("cart")
            .setAction("bagUpdate")
            .addParameter("quantity", quantity.toString())
            .addParameter("total", totalValue)
            .build()

        analytics.track(analyticsEvent)
    }

    /**
     * Track the event to add to the bag
     *
     * @param addToCartRequest the data of the product to add to the cart.
     * @param cartTrackerDTO the information needed to make the add to bag tracking.
     * @param cartItemList a list with all the information to track.
     */
    override fun trackAddToBag(
        addToCartRequest: AddToCartRequest,
        cartTrackerDTO: CartTrackerDto,
        cartItemList: List<CartItem>
    ) {
        // This event is filed under "Catalogue", not "cart" like the other events here. "price"
        // carries the single unit price from the DTO and "total" the price times the quantity.
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setCategory("Catalogue")
            .setAction("addToBag")
            .addParameter("quantity", addToCartRequest.quantity.toString())
            .addParameter("productTitle", cartTrackerDTO.productName)
            .addParameter("productId", cartTrackerDTO.productId)
            .addParameter("externalId", cartTrackerDTO.productClientId)
            .addParameter("sku", addToCartRequest.variantId)
            .addParameter("price", cartTrackerDTO.price.toString())
            .addParameter("total", (cartTrackerDTO.price * addToCartRequest.quantity).toString())
            .addParameter("currency", cartTrackerDTO.currency)
            .setCartItems(cartItemList)
            .build()

        analytics.track(analyticsEvent)
    }

    /**
     * Track the event to remove a voucher
     *
     * @param voucherCode the code of the voucher applied previously.
     */
    override fun trackRemoveVoucher(voucherCode: String) {
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setCategory("cart")
            .setAction("removeVoucher")
            .addParameter("voucher", voucherCode)
            .build()

        analytics.track(analyticsEvent)
    }

    /**
     * Track the event to remove a product from the bag
     *
     * @param variantId the variant identification of the product to remove.
     * @param cartTrackerDTO the information needed to make the remove from bag tracking.
     */
    override fun trackRemoveFromBag(variantId: String, cartTrackerDTO: CartTrackerDto) {
        // Unlike add-to-bag, this event sends no price, currency or cart items. "sku" comes from
        // the variantId argument, while the DTO's productClientId goes under "externalId".
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setCategory("cart")
            .setAction("removeFromBag")
            .addParameter("productTitle", cartTrackerDTO.productName)
            .addParameter("productId", cartTrackerDTO.productId)
            .addParameter("externalId", cartTrackerDTO.productClientId)
            .addParameter("sku", variantId)
            .build()

        analytics.track(analyticsEvent)
    }

    companion object
}
