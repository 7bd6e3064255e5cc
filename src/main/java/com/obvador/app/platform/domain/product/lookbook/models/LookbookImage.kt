/*
 * Serializable lookbook picture holding its url, a product count, its hotspots and separate lists
 * of product identifiers, assembled from nullable input by create.
 */
package com.obvador.app.platform.domain.product.lookbook.models

import java.io.Serializable

/**
 * numberOfProducts is stored as given and is not computed from hotspots or productIds, so it can
 * disagree with their sizes.
 */
data class LookbookImage(val pictureId: Int, val url: String, val numberOfProducts: Int, val hotspots: List<LookbookHotspot>, val productExternalIds: List<String>, val productIds: List<Int>, val productCompatibilityIds: List<String>) : Serializable {

    /**
     * create turns each null Int into 0 and each null list into emptyList(), so callers can
     * iterate every list without a null check.
     */
    companion object {

        //region factory methods
        fun create(pictureId: Int?, url: String?, numberOfProducts: Int?, hotspots: List<LookbookHotspot>?, productExternalIds: List<String>?, productIds: List<Int>?, productCompatibilityIds: List<String>?): LookbookImage = LookbookImage(pictureId = pictureId
                ?: 0, url = url ?: "", numberOfProducts = numberOfProducts ?: 0,
                hotspots = hotspots
                        ?: emptyList(), productExternalIds = productExternalIds ?: emptyList(), productIds = productIds ?: emptyList(), productCompatibilityIds = productCompatibilityIds ?: emptyList())
        //endregion
    }
}
