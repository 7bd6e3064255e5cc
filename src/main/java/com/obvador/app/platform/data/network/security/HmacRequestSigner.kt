/*
 * Signs a request with HMAC-SHA256 and returns the result in Base64. sign gets the key from
 * SecretKeyProvider. If the key is not empty, buildSignature turns the body into text through
 * RequestBodyConverter, appends the user id and hashes the result with hmacSha256.
 */
package com.obvador.app.platform.data.network.security

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import okhttp3.RequestBody

internal class HmacRequestSigner @Inject constructor(
    private val requestBodyConverter: RequestBodyConverter,
    private val secretKeyProvider: SecretKeyProvider
) : RequestSigner {

    private fun hmacSha256(keyBytes: ByteArray, messageToHash: String): ByteArray {
        return try {
            val sha256HMAC = Mac.getInstance("HmacSHA256")
            val secretKey: SecretKey = SecretKeySpec(keyBytes, "HmacSHA256")
            sha256HMAC.init(secretKey)
            sha256HMAC.doFinal(messageToHash.toByteArray())
        } catch (e: Exception) {
            // Failures such as an invalid key are rethrown as unchecked exceptions, so they reach
            // the caller of sign.
            throw RuntimeException("Could not run HMAC SHA256", e)
        }
    }

    private fun buildSignature(
        secretKey: ByteArray,
        requestBody: RequestBody?,
        poqUserId: String
    ): String {
        val body = requestBodyConverter.convert(requestBody)
        // There is no separator: body "{}" with id "42" hashes the text "{}42".
        val hmac = hmacSha256(secretKey, body + poqUserId)
        // NO_WRAP keeps the encoded result free of line breaks.
        return Base64.encodeToString(hmac, Base64.NO_WRAP)
    }

    override fun sign(requestBody: RequestBody?, poqUserId: String): String {
        val secretKey = secretKeyProvider.getSecretKey()
        return if (secretKey.isEmpty()) {
            // No secret key is configured, so no signature can be generated.
            ""
        } else {
            buildSignature(secretKey, requestBody, poqUserId)
        }
    }
}
