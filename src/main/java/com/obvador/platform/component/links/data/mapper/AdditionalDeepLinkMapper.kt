/*
 * Contract for extra mappers; returning null lets DeepLinkMapper try the next one or its built-in
 * hosts.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink

interface AdditionalDeepLinkMapper {

    fun map(uriLink: UriLink): DeepLink.DefaultDeepLink?
}
