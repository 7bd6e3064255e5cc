/*
 * Declares turning a banner's action type, parameter and title into a DeepLink, or null.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.links.domain.model.DeepLink

interface BannerLinkMapper {
    fun mapToLink(
        actionType: String?,
        actionParameter: String,
        title: String,
    ): DeepLink?
}
