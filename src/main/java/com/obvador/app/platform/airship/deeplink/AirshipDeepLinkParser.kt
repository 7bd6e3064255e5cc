/*
 * Recognises Airship URIs and turns them into Airship deep links, returning null for any URI it
 * doesn't match.
 */
package com.obvador.app.platform.airship.deeplink

import com.obvador.platform.component.links.domain.model.DeepLink.DefaultDeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

import java.util.Locale

internal class AirshipDeepLinkParser(private val uriHelper: UriHelper) : DeepLinkMapper {

    override fun map(uriLink: UriLink): DefaultDeepLink? {
        // Host and first segment are lowercased with the root locale, so "AIRSHIP" and "Messages"
        // still match regardless of device language.
        return if (uriHelper.getHost(uriLink.uri)?.lowercase(Locale.ROOT) == "airship") {
            when (uriHelper.getSegment(0, uriLink.uri)?.lowercase(Locale.ROOT)) {
                AIRSHIP_MESSAGES -> AirshipDeepLink.MessageCenterLink(uriHelper.withQuery("id", uriLink.uri))
                // A missing second segment gives an empty id instead of null.
                AIRSHIP_PREFERENCES -> AirshipDeepLink.PreferenceCenterLink(uriHelper.getSegment(1, uriLink.uri) ?: "")
                else -> null
            }
        } else null
    }

    private companion object {
        const val AIRSHIP_MESSAGES = "messages"
        const val AIRSHIP_PREFERENCES = "preferences"
    }
}
