/*
 * Wires the SDK's epics into one store middleware for SdkState. createCoroutineMiddleware hands
 * createEpicMiddleware the main dispatcher, then the io dispatcher, the logger, the throwErrors
 * flag as given, and the list that epics builds. The same CoroutineDispatchers object also reaches
 * most of the epic factories, so whoever supplies it sets the dispatchers for both the middleware
 * and those epics. The JvmName annotation lets Java code call createCoroutineMiddleware as a
 * static method of a class named CoroutineMiddleware rather than CoroutineMiddlewareKt.
 */
@file:JvmName("CoroutineMiddleware")

package com.quatato.state

import com.quatato.android.infrastructure.authentication.login.adminModeAutoLoginFailureEpic
import com.quatato.android.infrastructure.authentication.login.autoLoginEpic
import com.quatato.android.infrastructure.authentication.login.performLoginEpic
import com.quatato.android.infrastructure.authentication.rememberme.fetchRememberMeCredentialsEpic
import com.quatato.android.infrastructure.configuration.invalidConfigurationLogEpic
import com.quatato.android.infrastructure.configuration.loadWorkspaceEpic
import com.quatato.android.infrastructure.features.adminconfig.loadLogToFileEpic
import com.quatato.android.infrastructure.features.adminconfig.persistLogToFileEpic
import com.quatato.android.infrastructure.features.adminconfig.setLogFileDirectoryLocationEpic
import com.quatato.android.infrastructure.features.adminmode.adminModeViewManagersEpic
import com.quatato.android.infrastructure.features.captures.preferences.state.fetchAllPreferenceEntryDataEpic
import com.quatato.android.infrastructure.features.highlighter.selectedElementPointDeletedEpic
import com.quatato.android.infrastructure.features.identity.clearUserProfileEpic
import com.quatato.android.infrastructure.features.identity.createPersistTidEpic
import com.quatato.android.infrastructure.features.identity.loadTidEpic
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.fetchAllowedInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.loadAllowedInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.persistAllowedInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.appInstallTimeEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.loadAppInstallSentEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.saveAppInstallSentEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.sendAppInstallInteractionEpic
import com.quatato.android.infrastructure.features.interactions.deviceInformationEpic
import com.quatato.android.infrastructure.features.interactions.loadInteractionContextEpic
import com.quatato.android.infrastructure.features.interactions.offline.updateOfflinePlaceholdersEpic
import com.quatato.android.infrastructure.features.optout.optOutTrueEpic
import com.quatato.android.infrastructure.features.popover.updateSelectedElementAfterParseOnScreenInteractions
import com.quatato.android.infrastructure.features.preview.loadReleaseDataEpic
import com.quatato.android.infrastructure.features.touchpoints.createTouchpointIfNotExistsEpic
import com.quatato.android.infrastructure.network.connectivityEpic
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.dimensionsEpic
import com.quatato.android.infrastructure.security.updateSSLEpic
import com.quatato.android.infrastructure.sharedpreferences.sharedPreferencesClearEpic
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.createEpicMiddleware

/**
 * The middleware that runs the SDK's epics: each sees every dispatched action and may dispatch
 * new ones from its coroutine, collected on the main dispatcher, where the app dispatches too: the
 * store takes one dispatch at a time.
 */
fun createCoroutineMiddleware(
    logger: Logger,
    dispatchers: CoroutineDispatchers,
    throwErrors: Boolean
): Middleware<SdkState> = createEpicMiddleware(
    dispatchers.mainDispatcher,
    dispatchers.ioDispatcher,
    logger,
    throwErrors,
    epics(dispatchers)
)

/**
 * Builds a new list of 33 epics on each call, so each factory here runs once for every call to
 * createCoroutineMiddleware. Four factories take no arguments: dimensions, connectivity, invalid
 * configuration logging and admin mode auto login failure. Every other factory gets the same
 * dispatchers object that was given to createCoroutineMiddleware. An epic becomes part of this
 * middleware only when its factory call is in this list, so a new epic is wired in by adding its
 * call here, and removing a line drops that epic from the middleware.
 */
private fun epics(dispatchers: CoroutineDispatchers): List<Epic<SdkState>> = listOf(
    dimensionsEpic(),
    connectivityEpic(),
    updateSSLEpic(dispatchers),
    invalidConfigurationLogEpic(),
    loadWorkspaceEpic(dispatchers),
    deviceInformationEpic(dispatchers),
    loadInteractionContextEpic(dispatchers),
    loadTidEpic(dispatchers),
    createPersistTidEpic(dispatchers),
    clearUserProfileEpic(dispatchers),
    createTouchpointIfNotExistsEpic(dispatchers),
    fetchAllowedInteractionsEpic(dispatchers),
    loadAllowedInteractionsEpic(dispatchers),
    persistAllowedInteractionsEpic(dispatchers),
    appInstallTimeEpic(dispatchers),
    loadAppInstallSentEpic(dispatchers),
    saveAppInstallSentEpic(dispatchers),
    sendAppInstallInteractionEpic(dispatchers),
    updateOfflinePlaceholdersEpic(dispatchers),
    optOutTrueEpic(dispatchers),
    sharedPreferencesClearEpic(dispatchers),
    fetchRememberMeCredentialsEpic(dispatchers),
    autoLoginEpic(dispatchers),
    performLoginEpic(dispatchers),
    adminModeAutoLoginFailureEpic(),
    adminModeViewManagersEpic(dispatchers),
    updateSelectedElementAfterParseOnScreenInteractions(dispatchers),
    selectedElementPointDeletedEpic(dispatchers),
    loadReleaseDataEpic(dispatchers),
    fetchAllPreferenceEntryDataEpic(dispatchers),
    setLogFileDirectoryLocationEpic(dispatchers),
    loadLogToFileEpic(dispatchers),
    persistLogToFileEpic(dispatchers)
)
