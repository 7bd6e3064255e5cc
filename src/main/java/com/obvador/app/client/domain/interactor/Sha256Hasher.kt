/*
 * Hashes text with SHA-256 and Base64-encodes the digest without line breaks.
 */
package com.obvador.app.client.domain.interactor

import android.util.Base64
import java.security.MessageDigest

class Sha256Hasher {
    fun sha256Base64(text: String): String {
        // Kotlin's toByteArray encodes the text as UTF-8.
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
