package com.obvador.platform.view.product.share.model

/**
 * Defines the model that the UI must be able to use for share
 */
data class ShareContent(
    val productId: String,
    val clientId: String,
    val link: String,
    val title: String,
    val description: String?,
)
