/*
 * Declares the conversion from a nullable list of network lookbook images to domain LookbookImage
 * values.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.lookbook.models.NetworkLookbookImage
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage

interface LookbookImageMapper {
    fun mapLookbookImages(networkLookbookImages: List<NetworkLookbookImage>?): List<LookbookImage>
}
