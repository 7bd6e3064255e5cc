/*
 * Models a product link as either inline content or a URL, with a title shared by both.
 */
package com.obvador.platform.component.product.detail.domain.model

sealed class Link(val title: String) {
    data class Content(
        val titleContent: String,
        val content: String
    ) : Link(
        title = titleContent
    ) {
        companion object
    }

    data class Url(
        val titleUrl: String,
        val url: String
    ) : Link(
        title = titleUrl
    )

    companion object
}
