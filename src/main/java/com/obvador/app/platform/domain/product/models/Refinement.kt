package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * A refinement of a product list (a filter the server offers, such as brand) and its values.
 */
data class Refinement(
    val id: String = "",
    val label: String = "",
    val values: List<RefinementValue> = emptyList(),
    val additionalData: Serializable? = null
) : Serializable {

    companion object {
        fun create(id: String?, label: String?, values: List<RefinementValue>?, additionalData: Serializable?): Refinement =
            Refinement(id ?: "", label ?: "", values ?: emptyList(), additionalData)
    }
}
