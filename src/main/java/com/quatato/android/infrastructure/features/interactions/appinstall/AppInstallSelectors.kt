/*
 * Derives from SdkState whether the app-install interaction may be sent now, the install time, and
 * whether its endpoint is allowed. Small selectors read AppInstallState fields. The combine calls
 * merge them with configuration, network, opt-out, SDK mode and allowed-interaction state.
 * canSendAppInstall needs every condition at once.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.ServiceLocator
import com.quatato.android.domain.features.interactions.Interaction
import com.quatato.android.infrastructure.configuration.isConfigured
import com.quatato.android.infrastructure.configuration.uri
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.interactionMatcher
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.hasLoadedOnce
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.isFetchingOrLoading
import com.quatato.android.infrastructure.features.interactions.DeviceInfoSelectors.hasAppNameSelector
import com.quatato.android.infrastructure.features.optout.getIsOptedOutOfCityCountryDetectionSelector
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.allowedSdkModes
import com.quatato.android.infrastructure.features.sdkmode.sdkMode
import com.quatato.android.infrastructure.network.internetConnected as connected
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.combine
import com.quatato.sdk.state.reselect.safe.combineAll
import com.quatato.sdk.state.reselect.safe.map
import com.quatato.sdk.state.reselect.unsafe.map as unsafeMap
import java.net.URI

private val appInstallStateSelector =
    Selector { sdkState: SdkState? -> sdkState?.appInstallState }
/**
 * A null state and a null time both become 0L, which the selectors below treat as unknown.
 */
private val appInstallTimeSelector = appInstallStateSelector.map { sdkState ->
    sdkState?.appInstallTime ?: 0L
}
private val loadingSelector = appInstallStateSelector.map {
    it?.sendingAppInstall == true
}
private val sentSelector = appInstallStateSelector.map {
    it?.appInstallSent == true
}
private val sendingSelector = appInstallStateSelector.map {
    // Reads loadingAppInstallSent, which AppInstallState defaults to true, so a fresh state counts
    // as pending in anyPendingSelector.
    it?.loadingAppInstallSent == true
}
private val appInstallTimeOrNowSelector = appInstallTimeSelector.map {
    // An unknown time of 0 becomes the current clock, and a stored nonzero time passes through.
    if (it == 0L) System.currentTimeMillis() else it
}

/**
 * Needs an app name, a configuration and a nonzero install time.
 */
private val installTimeKnownSelector =
    combine(
        hasAppNameSelector,
        appInstallTimeSelector,
        isConfigured
    ) { hasAppName, appInstallTime, configured -> hasAppName &&
        appInstallTime != 0L &&
        configured
    }

private val appInstallUriSelector =
    unsafeMap(uri) {
        // Appends /one-appInstall to the configured uri. A string that URI rejects throws
        // URISyntaxException, which is logged and becomes null.
        try {
            Interaction(URI("$it/one-appInstall"))
        } catch (ex: Exception) {
            ServiceLocator.getLogger().error(ex)
            null
        }
    }

/**
 * The null check runs first, so isAllowed only sees a real interaction. Before the allowed list
 * has loaded once, the answer is false.
 */
private val isAllowedUriSelector =
    combine(
        interactionMatcher,
        appInstallUriSelector,
        hasLoadedOnce
    ) { isAllowed, interaction, loadedOnce ->
        interaction != null && isAllowed(interaction) && loadedOnce }

/**
 * Pending if the allowed list is fetching or loading, or if either app-install flag is set.
 */
private val anyPendingSelector = combine(
    isFetchingOrLoading,
    sendingSelector,
    loadingSelector
) { fetchingOrLoading, sending, loading -> loading || sending || fetchingOrLoading }

// A missing SDK mode counts as RUNTIME
private val canSendAppInstallSelector = combineAll(
    getIsOptedOutOfCityCountryDetectionSelector(),
    sdkMode,
    connected,
    sentSelector,
    installTimeKnownSelector,
    anyPendingSelector,
    isAllowedUriSelector
) { isOptedOutOfCityCountryDetection, currentMode, isConnected, sent, timeKnown, pending, allowedUri ->
    val mode = currentMode ?: SdkMode.RUNTIME
    // A null mode becomes RUNTIME and passes. Being offline, opted out, already sent or pending
    // makes the result false.
    !isOptedOutOfCityCountryDetection &&
        (mode == SdkMode.RUNTIME || allowedSdkModes.contains(mode)) &&
        isConnected &&
        !sent &&
        timeKnown &&
        !pending &&
        allowedUri
}

val canSendAppInstall get() = canSendAppInstallSelector
val installTimeKnown get() = installTimeKnownSelector
val appInstallTimeOrNow get() = appInstallTimeOrNowSelector
val isAllowedUri get() = isAllowedUriSelector
