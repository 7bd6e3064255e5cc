/*
 * Holds an image banner's URL with its integer width and height.
 */
package com.obvador.app.client.domain.model

data class CartImageBanner(
    val width: Int,
    val height: Int,
    val url: String,
)
