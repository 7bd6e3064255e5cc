/*
 * Converts lists of network lookbook images into domain LookbookImage lists and builds each
 * image's hotspots along the way. mapLookbookImages sends each image through toLookbookImage,
 * which runs the image's hotspot list through toLookbookHotspots and toLookbookHotspot. A null
 * list at either level yields an empty list.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.lookbook.models.NetworkLookbookHotspot
import com.obvador.app.platform.data.network.api.product.lookbook.models.NetworkLookbookImage
import com.obvador.app.platform.domain.product.lookbook.models.LookbookHotspot
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage
import javax.inject.Inject

/**
 * Lookbook Conversor to convert NetworkLookbookImages into LookbookImages.
 */
class LookbookNetworkMapper @Inject constructor() : LookbookImageMapper {

    override fun mapLookbookImages(networkLookbookImages: List<NetworkLookbookImage>?): List<LookbookImage> =
        networkLookbookImages?.toList()
            ?.map { toLookbookImage(it) }
            ?: emptyList()

    fun toLookbookHotspot(networkLookbookHotspot: NetworkLookbookHotspot): LookbookHotspot {
        // Fields go to LookbookHotspot.create by position, so their order must match its
        // parameters.
        return LookbookHotspot.create(
            networkLookbookHotspot.productId,
            networkLookbookHotspot.x,
            networkLookbookHotspot.y,
            networkLookbookHotspot.externalId,
            networkLookbookHotspot.colorGroupId
        )
    }

    fun toLookbookHotspots(networkLookbookHotspots: List<NetworkLookbookHotspot>?): List<LookbookHotspot> {
        return networkLookbookHotspots?.toList()
            ?.map { toLookbookHotspot(it) }
            ?: emptyList()
    }

    fun toLookbookImage(networkLookbookImage: NetworkLookbookImage): LookbookImage {
        return LookbookImage.create(
            networkLookbookImage.pictureId,
            networkLookbookImage.url,
            networkLookbookImage.numberOfProducts,
            toLookbookHotspots(networkLookbookImage.hotspots),
            networkLookbookImage.productExternalIds,
            networkLookbookImage.productIds,
            networkLookbookImage.products?.map { it.id ?: "" }
        )
    }
}
