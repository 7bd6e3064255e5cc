// Stand-in for another app store's install referrer client (com.miui.referrer.api), written for this project (the
// library is not served): only the members the AppsFlyer SDK calls. No store service: the connection reports it
// unavailable, so the SDK collects no referrer from it.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)

    fun isReady() = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("not connected")

    fun endConnection() {}

    class Builder internal constructor() {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        private const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder()
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails {
    fun getInstallReferrer(): String? = null
    fun getReferrerClickTimestampSeconds() = 0L
    fun getInstallBeginTimestampSeconds() = 0L
    fun getReferrerClickTimestampServerSeconds() = 0L
    fun getInstallBeginTimestampServerSeconds() = 0L
    fun getInstallVersion(): String? = null
}
