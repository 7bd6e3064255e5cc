/*
 * Serializable name and value pair where both default to empty strings, as in EMPTY.
 */
package com.obvador.app.platform.domain.order.models

import java.io.Serializable

data class Header(
    val name: String = "",
    val value: String = ""
) : Serializable {
    companion object {

        val EMPTY = Header()
    }
}
