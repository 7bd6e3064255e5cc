/*
 * Creates an OkHttpClient; the header interceptor and authenticator are both optional and may be
 * null.
 */
package com.obvador.app.platform.data.network.factory

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun interface OkHttpClientFactory {

    fun createClient(
        requestHeaderInterceptor: Interceptor?,
        authenticator: Authenticator?
    ): OkHttpClient
}
