package com.obvador.app.platform.view.product.plp

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.product.thumbnail.PromotionBarDisplay

/**
 * Creates the thumbnail view, that will contain the basic product info.
 */
interface ProductThumbnailFactory {

    /**
     * Creates the thumbnail view
     */
    fun createThumbnail(context: Context, parent: ViewGroup): PromotionBarDisplay
}
