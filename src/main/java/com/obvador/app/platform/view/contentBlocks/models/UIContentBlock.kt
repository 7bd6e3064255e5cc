/*
 * Holds a block's display data as mutable properties with defaults of 0, false or null, so a new
 * instance can be used before it is filled. Being Serializable lets it travel in a Bundle or an
 * Intent.
 */
package com.obvador.app.platform.view.contentBlocks.models

import java.io.Serializable

/**
 * A content block as its view shows it; ContentBlockMapper fills it from the domain block.
 */
class UIContentBlock : Serializable {
    var id: Int = 0
    var title: String? = null
    var description: String? = null
    var link: String? = null
    /**
     * ContentBlockManager uses type as the RecyclerView view type, so it decides which factory
     * view a row gets.
     */
    var type: Int = 0
    var pictureURL: String? = null
    var width: Int = 0
    var height: Int = 0
    @JvmField
    var isAvailableForLoggedIn: Boolean = false
    @JvmField
    var isAvailableForLoggedOut: Boolean = false
    var category: Int = 0
    var sortIndex: Int = 0
    var backgroundColour: String? = null
    var headerHeight: Int = 0
    var titleFontFamily: String? = null
    var titleFontSize: Int = 0
    var descriptionFontFamily: String? = null
    var descriptionFontSize: Int = 0
}
