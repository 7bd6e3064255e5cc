package com.obvador.platform.view.checkout.cart.settings

/**
 * Switches of the bag: the voucher rows, and orders.
 */
data class CartSettings(
    val isVoucherEnabled: Boolean = true,
    val isOrdersEnabled: Boolean = false,
)
