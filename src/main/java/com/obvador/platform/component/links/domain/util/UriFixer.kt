package com.obvador.platform.component.links.domain.util

/**
 * Normalize uri to avoid unexpected formats
 */
interface UriFixer {
    /**
     * Never returns null; input it cannot use is rewritten, not rejected.
     */
    fun normalize(uri: String): String
}
