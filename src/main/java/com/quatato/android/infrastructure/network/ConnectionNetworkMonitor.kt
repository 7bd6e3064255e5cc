/*
 * Keeps the store's Wi-Fi and internet flags in step with system network callbacks. The
 * constructor builds a request for internet-capable Ethernet, cellular or Wi-Fi networks, starts
 * mirroring the store's flags and SDK version into fields, and then registers itself as the
 * callback. Available networks are kept in a list. Each update recomputes both flags from the
 * changed network plus the tracked ones and dispatches UpdateConnectivity only when they differ
 * from the mirrored store values. Failures in this work are logged rather than thrown.
 */
package com.quatato.android.infrastructure.network

import com.quatato.sdk.state.stateFlow
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.quatato.android.domain.systemcodes.ErrorCode.ERROR_UPDATING_NETWORK_STATE
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
class ConnectionNetworkMonitor @JvmOverloads constructor(
    context: Context,
    private val store: FlowStore<SdkState>,
    private val logger: Logger = Logger.NOOP,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT,
    networkRequestBuilder: NetworkRequestBuilder = NetworkRequestBuilder.createBuilder(),
) : NetworkChangeAdapter() {
    /**
     * Mirror of the store's flag, written only by the state collector. updateNetworkState compares
     * against it to skip redundant dispatches.
     */
    private var wifiConnected: Boolean = false
    private var internetConnected: Boolean = false
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineDispatchers.mainDispatcher)
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * Networks reported available and not yet lost, deduplicated by networkComparator. Used as a
     * fallback when the changed network alone lacks Wi-Fi or internet.
     */
    val networks = mutableListOf<Network>()
    private val networkRequest: NetworkRequest
    /**
     * Lollipop until the collector reads the version from the store. It picks the comparison in
     * networkComparator and decides whether onNetworkAvailable updates state.
     */
    private var sdkVersion: Int = Build.VERSION_CODES.LOLLIPOP

    // Network handles are only available from API 23, older versions fall back to hashCode
    @SuppressLint("NewApi")
    private val networkComparator = { network: Network?, network1: Network? ->
        network != null && network1 != null && (if (sdkVersion >= Build.VERSION_CODES.M) {
            network.networkHandle == network1.networkHandle
        } else {
            network.hashCode() == network1.hashCode()
        })
    }

    init {
        networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        networkRequest = networkRequestBuilder.build()

        try {
            with(coroutineScope) {
                // UNDISPATCHED runs the collector on this thread until it first suspends, so
                // collection has begun before the callback is registered below.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    store
                        .stateFlow
                        .collect { state ->
                            internetConnected = com.quatato.android.infrastructure.network.internetConnected(state)
                            wifiConnected = com.quatato.android.infrastructure.network.wifiConnected(state)
                            sdkVersion = com.quatato.android.infrastructure.phoneconfiguration.sdkVersionSelector(state).toInt()
                        }
                }
            }

            // With no ConnectivityManager nothing is registered, and no callbacks arrive.
            connectivityManager?.registerNetworkCallback(networkRequest, this)
        } catch (e: Exception) {
            logger.log(ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    /**
     * Unlike AndroidConnectivityChecker, Wi-Fi transport alone does not count here: a Wi-Fi
     * network counts only if it has the internet capability. Null capabilities give false.
     */
    private fun hasInternetCapability(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities?.run {
            this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    this.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }

    private fun hasWifiTransport(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities?.run {
            this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } ?: false
    }

    /**
     * Example: Wi-Fi is lost while cellular stays tracked. The lost network yields null
     * capabilities, so both flags start false. The list fallback finds cellular and sets internet
     * true, while Wi-Fi stays false. If the store had Wi-Fi true, this dispatches hasWifi=false,
     * hasInternet=true.
     */
    private fun updateNetworkState(network: Network?) {
        try {
            var isWifiConnected = hasWifiTransport(connectivityManager?.getNetworkCapabilities(network))
            var isInternetConnected = hasInternetCapability(connectivityManager?.getNetworkCapabilities(network))

            // If the changed network lacks Wi-Fi but any network is tracked, any tracked
            // Wi-Fi network keeps the flag true.
            if (!isWifiConnected && networks.isNotEmpty()) {
                isWifiConnected = networks
                    .any { hasWifiTransport(connectivityManager?.getNetworkCapabilities(it)) }
            }

            if (!isInternetConnected && networks.isNotEmpty()) {
                isInternetConnected =
                    networks.any {
                        hasInternetCapability(
                            connectivityManager?.getNetworkCapabilities(it)
                        )
                    }
            }

            // Both fields are always sent, so the reducer overwrites both flags. When neither
            // differs from the mirrored values, nothing is dispatched.
            if (isInternetConnected != internetConnected || isWifiConnected != wifiConnected) {
                store.dispatch(ConnectivityAction.UpdateConnectivity(
                    hasWifi = isWifiConnected,
                    hasInternet = isInternetConnected
                ))
            }
        } catch (e: Exception) {
            logger.log(ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    override fun onNetworkAvailable(network: Network?) {
        super.onNetworkAvailable(network)
        network ?: return
        try {
            // Adds the network only if no tracked entry compares equal, so repeated availability
            // callbacks never duplicate it.
            when (networks.none { networkComparator(it, network) }) {
                true -> networks.add(network)
                else -> {
                }
            }

            // From Oreo on, state is updated only from the capabilities callback; older versions
            // also update here.
            if (sdkVersion < Build.VERSION_CODES.O) {
                updateNetworkState(network)
            }
        } catch (e: Exception) {
            logger.log(ERROR_UPDATING_NETWORK_STATE, e)
        }
    }


    override fun onNetworkCapabilitiesUpdated(
        network: Network?,
        networkCapabilities: NetworkCapabilities?
    ) {
        super.onNetworkCapabilitiesUpdated(network, networkCapabilities)
        try {
            updateNetworkState(network)
        } catch (e: Exception) {
            logger.log(ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    override fun onNetworkLost(network: Network?) {
        super.onNetworkLost(network)
        try {
            // The network leaves the list first, so the fallback in updateNetworkState consults
            // only the remaining networks.
            networks.removeAll { networkComparator(it, network) }
            updateNetworkState(network)
        } catch (e: Exception) {
            logger.log(ERROR_UPDATING_NETWORK_STATE, e)
        }
    }
}
