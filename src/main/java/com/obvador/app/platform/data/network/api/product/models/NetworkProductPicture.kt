/*
 * Moshi model of a picture's ids, its sort position and its full and thumbnail images, each image
 * with its own URL and pixel size; a field is null when its key is absent.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A picture of a legacy product and its thumbnail.
 */
@JsonClass(generateAdapter = true)
class NetworkProductPicture {
    var height: Int? = null
    var id: Int? = null
    var pictureID: Int? = null
    var sortIndex: Int? = null
    var thumbnailHeight: Int? = null
    var thumbnailUrl: String? = null
    var thumbnailWidth: Int? = null
    var url: String? = null
    var width: Int? = null
}
