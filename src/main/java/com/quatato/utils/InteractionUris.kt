@file:JvmName("InteractionUris")

package com.quatato.utils

import com.quatato.ServiceLocator
import com.quatato.android.api.interactions.InteractionPath
import java.net.URI
import java.net.URISyntaxException

/**
 * The URI an interaction is requested under: an absolute path as it is, otherwise the path under
 * the given base, or under the app's configured touchpoint when there is none (such as
 * "android://shop.example/home"). Null when there is no base or the result is not a URI.
 */
fun InteractionPath.toUri(apiBaseUrl: String?): URI? {
    if (uri.isAbsolute) return uri
    val base = apiBaseUrl
        ?: com.quatato.android.infrastructure.configuration.uri(ServiceLocator.getStateHolder().getState())?.toString()
        ?: return null
    return try {
        URI(base.trimEnd('/') + "/" + uri.toString().trimStart('/'))
    } catch (e: URISyntaxException) {
        null
    }
}
