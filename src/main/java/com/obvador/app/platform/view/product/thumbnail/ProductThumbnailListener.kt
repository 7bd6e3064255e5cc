package com.obvador.app.platform.view.product.thumbnail

import com.obvador.app.platform.domain.product.models.Product

interface ProductThumbnailListener {
    /**
     * Empty default, so implementers may ignore product events.
     */
    fun onProduct(product: Product) {}
}
