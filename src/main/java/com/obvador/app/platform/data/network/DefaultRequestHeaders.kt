package com.obvador.app.platform.data.network

/**
 * The request headers and options of the api services. The app's headers themselves are added to
 * every call by the OkHttp interceptors, so none are added here.
 */
class DefaultRequestHeaders : RequestHeaders {

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun getRefreshParameterMap(): Map<String, String> = mapOf(REFRESH_KEY to REFRESH_VALUE)

    private companion object {
        const val REFRESH_KEY = "refresh"
        const val REFRESH_VALUE = "1"
    }
}
