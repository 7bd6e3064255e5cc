package com.quatato.android.infrastructure.network

/**
 * A data class representing the state of network connectivity for an application.
 *
 * This class holds information about the availability of WiFi and Internet connections.
 *
 * @param hasWifi Indicates whether a WiFi connection is present.
 * @param hasInternet Indicates whether an Internet connection is present.
 */
data class NetworkState(
        val hasWifi: Boolean = false,
        val hasInternet: Boolean = false
)
