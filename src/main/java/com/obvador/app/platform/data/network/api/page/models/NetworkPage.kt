package com.obvador.app.platform.data.network.api.page.models

import com.squareup.moshi.JsonClass

/**
 * A CMS page as the pages API sends it, with its sub pages.
 */
@JsonClass(generateAdapter = true)
data class NetworkPage(
    val id: Int?,
    val title: String?,
    val body: String?,
    val url: String?,
    val thumbnailUrl: String?,
    val actionType: String?,
    val actionParameter: String?,
    val actionTitle: String?,
    val pageType: String?,
    val pageParameter: String?,
    val subPages: List<NetworkPage>?
)
