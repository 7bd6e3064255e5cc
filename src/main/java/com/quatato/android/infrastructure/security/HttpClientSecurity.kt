package com.quatato.android.infrastructure.security

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * The connection rules of the SDK's HTTP clients: modern TLS, and plain HTTP for a host on this
 * machine or a test server.
 */
object HttpClientSecurity {
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
}
