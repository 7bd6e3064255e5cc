package com.quatato

import com.quatato.android.infrastructure.configuration.siteKey
import com.quatato.android.infrastructure.features.preview.ReleaseData
import com.quatato.android.infrastructure.network.ConnectivityChecker
import com.quatato.connectivity.OneDesignTimeApi
import com.quatato.sdk.logging.Logger
import kotlinx.coroutines.delay

/**
 * Talks to the design-time service for the configured site.
 */
class DesignTimeManager(
    private val connectivity: ConnectivityChecker,
    private val api: OneDesignTimeApi,
    private val logger: Logger
) {
    /** Returns once the device has internet, so design-time requests can go out. */
    suspend fun awaitDesignTimeReady() {
        while (!connectivity.hasInternet()) {
            logger.debug { "Waiting for internet before design time" }
            delay(RETRY_MILLIS)
        }
    }

    suspend fun getReleases(): List<ReleaseData> =
        api.getReleases(siteKey(ServiceLocator.getStateHolder().getState()))

    private companion object {
        const val RETRY_MILLIS = 1000L
    }
}
