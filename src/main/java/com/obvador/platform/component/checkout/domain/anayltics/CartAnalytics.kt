package com.obvador.platform.component.checkout.domain.anayltics

import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.CartItem

/**
 * Analytics tracker interface to be used in the cart context.
 *
 */
interface CartAnalytics {

    /**
     * Track the event that the user adds a voucher.
     *
     * @param addVoucherRequest that represents the information of the voucher.
     */
    fun trackApplyVoucher(addVoucherRequest: AddVoucherRequest)

    /**
     * Track the event that the user try to see the cart.
     *
     * @param cartItemList that represents the cart items information.
     */
    fun trackViewCart(cartItemList: List<CartItem>)

    /**
     * Track the bag update event.
     *
     * @param quantity the number of item that we have in the quantity.
     * @param totalValue the total value.
     */
    fun trackBagUpdate(quantity: Int, totalValue: String)

    /**
     * Track the event to add to the bag
     *
     * @param addToCartRequest the data of the product to add to the cart.
     * @param cartTrackerDTO the information needed to make the add to bag tracking.
     * @param cartItemList a list with all the information to track.
     */
    fun trackAddToBag(
        addToCartRequest: AddToCartRequest,
        cartTrackerDTO: CartTrackerDto,
        cartItemList: List<CartItem>
    )

    /**
     * Track the event to remove a voucher
     *
     * @param voucherCode the code of the voucher applied previously.
     */
    fun trackRemoveVoucher(voucherCode: String)

    /**
     * Track the event to remove a product from the bag
     *
     * @param variantId the variant identification of the product to remove.
     * @param cartTrackerDTO the information needed to make the remove from bag tracking.
     */
    fun trackRemoveFromBag(variantId: String, cartTrackerDTO: CartTrackerDto)

}
