package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * The reward a product earns: its code, title and the price per unit it is reckoned on.
 */
data class RewardDetails(
    val code: String = "",
    val title: String = "",
    val pricePerUnit: String = ""
) : Serializable {

    companion object {
        val EMPTY = RewardDetails()
    }
}
