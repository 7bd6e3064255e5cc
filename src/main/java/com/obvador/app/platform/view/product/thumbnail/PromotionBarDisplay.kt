package com.obvador.app.platform.view.product.thumbnail

import android.view.View
import com.obvador.app.platform.domain.product.models.Product

/**
 * Feature interface to allow a promotion bar visualization
 */
interface PromotionBarDisplay {
    /**
     * The view this display draws in. setupPromotion takes the whole Product, not only its
     * promotion text.
     */
    val rootView: View

    /**
     * Setups the [PoqExpandablePromotionBar] with the given [Product].
     */
    fun setupPromotion(product: Product)
}
