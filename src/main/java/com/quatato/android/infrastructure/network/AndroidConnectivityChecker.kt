/*
 * Answers one-shot connectivity queries by reading the capabilities of the system's active
 * network. A null context, a missing service, no active network or no capabilities make both
 * queries return false.
 */
package com.quatato.android.infrastructure.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class AndroidConnectivityChecker(context: Context?): ConnectivityChecker {
    private val connectivityManager =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Wi-Fi, cellular or Ethernet transport counts as connected even without the internet
     * capability, and the internet capability alone also counts, so any Wi-Fi link reports true
     * here.
     */
    private fun hasNetworkTransport(networkCapabilities: NetworkCapabilities): Boolean {
        return (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

    private fun hasWifiTransport(networkCapabilities: NetworkCapabilities): Boolean {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    override fun hasInternet(): Boolean {
        // connectivityManager is a private val, so past this safe call it is smart-cast to
        // non-null for getNetworkCapabilities below.
        val activeNetwork = connectivityManager?.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return hasNetworkTransport(networkCapabilities)
    }

    override fun hasWifi(): Boolean {
        val activeNetwork = connectivityManager?.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return hasWifiTransport(networkCapabilities)
    }
}
