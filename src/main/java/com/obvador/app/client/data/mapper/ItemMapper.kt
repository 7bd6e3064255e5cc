/*
 * Turns a network banner into the domain QuatatoBanner by copying each field across and flattening
 * the nested banner image into three top-image fields.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkQuatatoBanner
import com.obvador.app.client.domain.model.QuatatoBanner

@Suppress("TooManyFunctions")
class ItemMapper {

    fun mapQuatatoBanner(origin: NetworkQuatatoBanner): QuatatoBanner {
        // If bannerImage is null, topImage, topImageSizeWidth and topImageSizeHeight all become
        // null together.
        return QuatatoBanner(
            title = origin.title,
            subtitle = origin.subtitle,
            description = origin.description,
            backgroundColor = origin.backgroundColor,
            backgroundImage = origin.backgroundImageUrl,
            topImage = origin.bannerImage?.imageUrl,
            topImageSizeWidth = origin.bannerImage?.imageSizeWidth,
            topImageSizeHeight = origin.bannerImage?.imageSizeHeight,
            buttonText = origin.buttonText,
            deeplink = origin.deeplink,
            dismissible = origin.dismissible,
        )
    }
}
