/*
 * Builds the request that an OkHttp interceptor chain should send.
 */
package com.obvador.app.platform.data.network.factory

import okhttp3.Interceptor
import okhttp3.Request

fun interface  NetworkClientFactory {

    fun createRequest(chain: Interceptor.Chain): Request
}
