package com.obvador.platform.view.content.links.provider

import android.content.Intent
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Extracts the platform deep link from the [Intent].
 */
internal interface UriExtractor {

    /**
     * Return the platform deep link from the provided [Intent].
     */
    suspend fun extractUri(intent: Intent): PoqResult<String, PoqError>?
}
