package com.obvador.app.platform.view.product.thumbnail

import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.product.promotion.viewmodel.PromotionViewModel

interface ProductThumbnailListener {

    /**
     * The promotion text shown.
     */
    var promotion: String?

    /**
     * Whether the promotion is shown as a badge.
     */
    var badge: Boolean

    var viewModel: PromotionViewModel?

    /**
     * Empty default, so implementers may ignore product events.
     */
    fun onProduct(product: Product) {}

    /**
     * Shows the product's promotion, as a badge when the product has one.
     */
    fun setupPromotionBar(product: Product) {
        promotion = product.promotion
        badge = product.isBadge
    }
}
