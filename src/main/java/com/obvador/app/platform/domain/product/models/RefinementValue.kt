/*
 * Holds one refinement value as an id and label, with optional extra data.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * One value of a [Refinement].
 */
data class RefinementValue(
    val id: String = "",
    val label: String = "",
    val additionalData: Serializable? = null
) : Serializable {

    companion object {
        /**
         * A null id or label becomes "", so create(null, null, null) equals RefinementValue().
         */
        fun create(id: String?, label: String?, additionalData: Serializable?): RefinementValue =
            RefinementValue(id ?: "", label ?: "", additionalData)
    }
}
