/*
 * Synchronous queries for whether the device currently has internet or Wi-Fi.
 */
package com.quatato.android.infrastructure.network

interface ConnectivityChecker {
    fun hasInternet(): Boolean
    fun hasWifi(): Boolean
}
