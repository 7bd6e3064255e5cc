/*
 * A cart's items, overall total, promotions and vouchers, plus untyped custom data, in one
 * immutable value.
 */
package com.obvador.platform.component.checkout.domain.model

import com.obvador.app.platform.domain.models.Price

data class Cart(
    val cartId: String,
    val cartItems: List<CartItem>,
    val total: Price.Amount,
    val promotions: List<Promotion>,
    val vouchers: List<Voucher>,
    val customData: Any?,
) {
    companion object

}
