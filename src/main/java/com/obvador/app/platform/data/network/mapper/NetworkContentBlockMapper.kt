/*
 * Converts a content block received from the network into the domain ContentBlock. Every field is
 * passed straight to ContentBlock.create, with no defaults or checks applied here.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.contentBlocks.models.NetworkContentBlock
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.mapper.Mapper

import javax.inject.Inject

/**
 * [Mapper] of [NetworkContentBlock] into [ContentBlock].
 */
open class NetworkContentBlockMapper @Inject constructor() : Mapper<ContentBlock, NetworkContentBlock> {
    /**
     * The class is open, so a subclass may override this mapping. As written, each argument is the
     * same-named network field, including the layout values width, height and headerHeight and the
     * font family and size settings.
     */
    override fun map(origin: NetworkContentBlock): ContentBlock {
        return ContentBlock.create(
            id = origin.id,
            title = origin.title,
            description = origin.description,
            link = origin.link,
            type = origin.type,
            pictureURL = origin.pictureURL,
            width = origin.width,
            height = origin.height,
            isAvailableForLoggedIn = origin.isAvailableForLoggedIn,
            isAvailableForLoggedOut = origin.isAvailableForLoggedOut,
            category = origin.category,
            sortIndex = origin.sortIndex,
            backgroundColour = origin.backgroundColour,
            headerHeight = origin.headerHeight,
            titleFontFamily = origin.titleFontFamily,
            titleFontSize = origin.titleFontSize,
            descriptionFontFamily = origin.descriptionFontFamily,
            descriptionFontSize = origin.descriptionFontSize
        )
    }
}
