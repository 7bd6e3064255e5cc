/*
 * A named promotion with a display message and optional custom data.
 */
package com.obvador.platform.component.checkout.domain.model

data class Promotion(
    val id: String,
    val name: String,
    val message: String,
    val customData: Any?,
) {
    companion object
}
