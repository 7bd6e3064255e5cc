/*
 * Action carrying new connectivity flags; a null field tells the reducer to keep the current
 * value.
 */
package com.quatato.android.infrastructure.network

sealed class ConnectivityAction {
    data class UpdateConnectivity(
        val hasWifi: Boolean? = null,
        val hasInternet: Boolean? = null
    ) : ConnectivityAction()
}
