/*
 * Tags the traffic of each OkHttp request for Android's per-thread traffic accounting, then
 * forwards the request down the chain. On a socket timeout it logs the error, flushes the client
 * connection pools and rethrows the timeout wrapped in an IOException.
 */
package com.quatato.android.infrastructure.network.okhttp.interceptors

import android.net.TrafficStats
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.ErrorCode
import com.quatato.connectivity.transport.OkClientFactory
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class TrafficTagInterceptor : Interceptor {
    private val threadStatsTag = 10000

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            TrafficStats.setThreadStatsTag(threadStatsTag)
            return chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            ServiceLocator.getLogger().log(ErrorCode.SOCKET_TIMEOUT, e)
            OkClientFactory.flushConnectionsPools()
            throw IOException(e)
        }
    }
}
