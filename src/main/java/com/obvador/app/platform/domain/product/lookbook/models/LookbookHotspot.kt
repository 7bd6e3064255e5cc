/*
 * Serializable hotspot that places a product at x and y coordinates on a lookbook image, built
 * from nullable input through create.
 */
package com.obvador.app.platform.domain.product.lookbook.models

import java.io.Serializable

data class LookbookHotspot(val productId: Int, val x: Int, val y: Int, val externalId: String, val colorGroupId: String?) : Serializable {

    /**
     * create replaces each null with a fallback: productId becomes 0, x and y become Int.MIN_VALUE
     * and externalId becomes LOCK, while colorGroupId stays nullable; for example create(5, null,
     * 3, null, null) gives x = Int.MIN_VALUE.
     */
    companion object {

        //region factory methods
        fun create(productId: Int?, x: Int?, y: Int?, externalId: String?, colorGroupId: String?): LookbookHotspot = LookbookHotspot(productId = productId ?: 0,
                x = x ?: Int.MIN_VALUE, y = y ?: Int.MIN_VALUE, externalId = externalId ?: LOCK, colorGroupId = colorGroupId)

        //endregion

        //region Properties
        private const val LOCK = ""

        //endregion
    }
}
