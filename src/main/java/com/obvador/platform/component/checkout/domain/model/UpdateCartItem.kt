/*
 * Update for one cart line: a new quantity, a deleted flag and custom data.
 */
package com.obvador.platform.component.checkout.domain.model

data class UpdateCartItem(
    val cartItemId: String,
    val quantity: Int,
    val deleted: Boolean,
    val customData: Any?,
)
