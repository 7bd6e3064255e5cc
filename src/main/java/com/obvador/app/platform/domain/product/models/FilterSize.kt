package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 *  representing a **Size** filter that the Shopper can use
 */
data class FilterSize(
    val id: String = "",
    val title: String = ""
) : Serializable {
    companion object {
        val EMPTY = FilterSize()

        /**
         * Null id or title becomes an empty string, so create(null, null) equals EMPTY.
         */
        fun create(id: String?, title: String?): FilterSize {
            return FilterSize(id ?: "", title ?: "")
        }
    }
}
