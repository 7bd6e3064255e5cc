/*
 * Asks to apply a voucher by its code, plus optional custom data.
 */
package com.obvador.platform.component.checkout.domain.model

data class AddVoucherRequest(
    val code: String,
    val customData: Any?,
)
