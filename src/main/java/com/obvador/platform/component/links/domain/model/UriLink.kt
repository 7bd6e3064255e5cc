/*
 * Holds a link URI string alongside optional, untyped custom data.
 */
package com.obvador.platform.component.links.domain.model

data class UriLink(
    val uri: String,
    val customData: Any?
) {
    companion object
}
