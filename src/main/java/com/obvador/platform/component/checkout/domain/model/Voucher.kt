/*
 * A voucher's id, code, linked promotions and optional custom data.
 */
package com.obvador.platform.component.checkout.domain.model

data class Voucher(
    val id: String,
    val code: String,
    val promotions: List<Promotion>,
    val customData: Any?,
) {
    companion object

}
