/*
 * Puts the given email string, unchanged, into a one-entry header map keyed poq-dy-email-hash.
 */
package com.obvador.app.client.data.network.header

class EmailHashHeaders {
    fun buildEmailHashHeaders(email: String): Map<String, String> {
        return mapOf(POQ_DY_EMAIL_HASH_HEADER to email)
    }

    private companion object {
        const val POQ_DY_EMAIL_HASH_HEADER = "poq-dy-email-hash"
    }
}
