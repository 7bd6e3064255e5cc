/*
 * Puts NetworkRequest building behind an interface so ConnectionNetworkMonitor can be given its
 * own builder; createBuilder returns the platform-backed implementation.
 */
package com.quatato.android.infrastructure.network

import android.net.NetworkRequest

interface NetworkRequestBuilder {
    fun addTransportType(transportType: Int): NetworkRequestBuilder
    fun addCapability(capabilityType: Int): NetworkRequestBuilder
    fun build(): NetworkRequest

    companion object {
        fun createBuilder(): NetworkRequestBuilder {
            return NetworkRequestBuilderImpl()
        }
    }
}
