package com.obvador.app.platform.data.network.security

import okhttp3.RequestBody

/**
 * Used to sign requests with HMac SHA256.
 */
interface RequestSigner {
    /**
     * @param requestBody is the body of the request
     * @param poqUserId is the user id
     *
     * @return a base64 hmacSha256 signature.
     */
    fun sign(requestBody: RequestBody?, poqUserId: String): String
}
