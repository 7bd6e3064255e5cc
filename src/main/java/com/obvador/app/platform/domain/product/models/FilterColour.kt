package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * representing a **Colour** filter that the shopper can use
 */
data class FilterColour(
    val id: String = "",
    val title: String = ""
) : Serializable {

    companion object {
        val EMPTY = FilterColour()

        /**
         * Null id or title becomes an empty string, so create(null, null) equals EMPTY.
         */
        fun create(id: String?, title: String?): FilterColour {
            return FilterColour(id ?: "", title ?: "")
        }
    }
}
