package com.obvador.platform.view.content.links.provider

import android.content.Intent
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Base extractor for the platform deep link.
 * Returns the deep link found in [Intent.getData] if it exists.
 */
internal class DefaultUriExtractor : UriExtractor {
    override suspend fun extractUri(intent: Intent): PoqResult<String, PoqError>? =
        intent.data?.toString()?.let { PoqResult.Success(it) }
}
