/*
 * Asks to remove a voucher by its id, plus optional custom data.
 */
package com.obvador.platform.component.checkout.domain.model

data class DeleteVoucherRequest(
    val id: String,
    val customData: Any?,
)
