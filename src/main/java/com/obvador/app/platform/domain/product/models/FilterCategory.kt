package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * A Data Class representing a category Filter that a Shopper can use
 */
data class FilterCategory(
    val id: String = "",
    val title: String = ""
) : Serializable {

    /**
     * Shared default instance. Its fields are empty strings, so it compares equal to any category
     * built from blank values.
     */
    companion object {
        val EMPTY = FilterCategory()

        /**
         * Null id or title becomes an empty string, so create(null, null) equals EMPTY.
         */
        fun create(id: String?, title: String?): FilterCategory {
            return FilterCategory(id ?: "", title ?: "")
        }
    }
}
