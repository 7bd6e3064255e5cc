/*
 * Builds a UIContentBlock for the view layer from a domain ContentBlock by copying it field by
 * field. It is injected wherever a Mapper from ContentBlock to UIContentBlock is needed, and it is
 * open so that a subclass can override map.
 */
package com.obvador.app.platform.presentation.contentblock.mapper

import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

import javax.inject.Inject

open class ContentBlockMapper @Inject constructor() : Mapper<UIContentBlock, ContentBlock> {
    override fun map(origin: ContentBlock): UIContentBlock {
        // Each call builds a new target, so separate calls never share one result object. All
        // eighteen fields are assigned under the same names, with no conversion and no defaults.
        val target = UIContentBlock()

        target.id = origin.id
        target.title = origin.title
        target.description = origin.description
        target.link = origin.link
        target.type = origin.type
        target.pictureURL = origin.pictureURL
        target.width = origin.width
        target.height = origin.height
        target.isAvailableForLoggedIn = origin.isAvailableForLoggedIn
        target.isAvailableForLoggedOut = origin.isAvailableForLoggedOut
        target.category = origin.category
        target.sortIndex = origin.sortIndex
        target.backgroundColour = origin.backgroundColour
        target.headerHeight = origin.headerHeight
        target.titleFontFamily = origin.titleFontFamily
        target.titleFontSize = origin.titleFontSize
        target.descriptionFontFamily = origin.descriptionFontFamily
        target.descriptionFontSize = origin.descriptionFontSize

        return target
    }
}
