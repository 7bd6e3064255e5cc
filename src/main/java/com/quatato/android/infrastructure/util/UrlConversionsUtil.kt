/*
 * Derives data from a URL: a decoded map of its query parameters, or a slash-trimmed string built
 * from host and path. Both return null for a null URL, and both log an UrlErrorCode and return
 * null when an exception is thrown.
 */
package com.quatato.android.infrastructure.util

import com.quatato.ServiceLocator
import java.net.URL
import java.net.URLDecoder

internal object UrlConversionsUtil {
    /**
     * Pairs are split on & and at the first =, then decoded, so encoded & or = inside a value stay
     * intact. For a=1&b=&c the result is {a=1, b=}, with c dropped for lacking =, and a repeated
     * key keeps its last value.
     */
    internal fun URL?.parseQueryParams(): Map<String, String>? = try {
        this?.query?.run {
            split("&")
                .map { it.indexOf("=") to it }
                .map { (separatorIndex, keyValue) ->
                    when {
                        separatorIndex < 0 -> null
                        else -> {
                            val key = keyValue.substring(0, separatorIndex)
                            val value = when {
                                keyValue.length > (separatorIndex + 1) -> keyValue.substring(separatorIndex + 1)
                                else -> ""
                            }
                            key to value
                        }
                    }
                }
                .filterNotNull()
                .map {
                    URLDecoder.decode(it.first, "UTF-8") to URLDecoder.decode(it.second, "UTF-8")
                }
                .toMap()
        }
    } catch (exception: Exception) {
        ServiceLocator.getLogger().log(
            UrlErrorCode.ERROR_CONVERTING_URL_TO_PROPERTIES,
            exception
        )
        null
    }

    internal fun URL?.toInteractionString(): String? = try {
        (this?.run {
            when {
                host.isNullOrEmpty() && path.isNullOrEmpty() -> null
                host.isNullOrEmpty() -> when {
                    path.startsWith("/") -> path
                    else -> "/$path"
                }
                else -> when {
                    // Joins host and path with one slash between them; host shop with path
                    // /items/1 gives /shop/items/1, trimmed to shop/items/1.
                    host.startsWith("/") && path.startsWith("/") -> "$host$path"
                    !host.startsWith("/") && path.startsWith("/") -> "/$host$path"
                    host.startsWith("/") && path.isNullOrEmpty() -> host
                    !host.startsWith("/") && path.isNullOrEmpty() -> "/$host"
                    else -> "/$host/$path"
                }
            }
        })?.trim('/')
    } catch (exception: Exception) {
        ServiceLocator.getLogger().log(
            UrlErrorCode.ERROR_CONVERTING_URL_TO_INTERACTION_STRING,
            exception
        )
        null
    }

}
