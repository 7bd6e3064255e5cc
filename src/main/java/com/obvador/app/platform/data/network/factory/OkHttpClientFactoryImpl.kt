/*
 * Builds OkHttpClient instances that all share one injected list of interceptors, adding the
 * per-call header interceptor and authenticator only when given.
 */
package com.obvador.app.platform.data.network.factory

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpClientFactoryImpl(
    private val interceptorList: List<Interceptor>
) : OkHttpClientFactory {

    override fun createClient(
        requestHeaderInterceptor: Interceptor?,
        authenticator: Authenticator?
    ): OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .apply {
                // The header interceptor is added before the shared list, so it runs first on each
                // request.
                requestHeaderInterceptor?.let {
                    addInterceptor(it)
                }
                connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                // The read timeout reuses the connect constant, so both are 60 seconds; the write
                // timeout keeps OkHttp's default.
                readTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)

                interceptorList.forEach(::addInterceptor)

                authenticator?.let { authenticator(it) }
            }
            .build()
    }

    private companion object {

        const val CONNECT_TIMEOUT_SECONDS = 60L
    }
}
