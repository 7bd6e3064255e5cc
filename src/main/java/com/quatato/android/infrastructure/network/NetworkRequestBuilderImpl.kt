/*
 * Delegates each call to a single NetworkRequest.Builder and returns itself for chaining, so
 * capabilities and transports accumulate until build.
 */
package com.quatato.android.infrastructure.network

import android.net.NetworkRequest

class NetworkRequestBuilderImpl internal constructor() : NetworkRequestBuilder {
    private val builder: NetworkRequest.Builder = NetworkRequest.Builder()

    override fun addTransportType(transportType: Int): NetworkRequestBuilder {
        builder.addTransportType(transportType)
        return this
    }

    override fun addCapability(capabilityType: Int): NetworkRequestBuilder {
        builder.addCapability(capabilityType)
        return this
    }

    /**
     * Every build reads the same underlying builder, so additions made after one build carry into
     * later requests.
     */
    override fun build(): NetworkRequest {
        return builder.build()
    }
}
