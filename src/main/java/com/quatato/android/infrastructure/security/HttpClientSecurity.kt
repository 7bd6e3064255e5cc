package com.quatato.android.infrastructure.security

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * The connection rules of the SDK's HTTP clients: modern TLS only, so plain HTTP is refused for
 * every host.
 */
object HttpClientSecurity {
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
}
