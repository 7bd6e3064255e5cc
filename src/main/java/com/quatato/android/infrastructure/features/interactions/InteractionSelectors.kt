/*
 * Derives interaction-related booleans from SdkState by composing selectors. A base selector picks
 * the nullable interaction-context sub-state, mapped selectors read its two flags with false as
 * the default, and combined selectors merge these with configuration, SDK-mode and authentication
 * selectors. The public getters hand out the shared selector instances. The JvmName annotation
 * fixes the class name that Java callers see.
 */
@file:JvmName("InteractionSelectors")

package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.state.SdkState
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors

//region State Selectors
private val interactionContextSelector = Selector<SdkState, InteractionContextState?> { state -> selectInteractionContext(state) }

/**
 * A missing interaction context counts as not loading, so an uninitialised state does not block
 * loading.
 */
internal val isInteractionContextLoadingSelector: Selector<SdkState, Boolean> = SafeSelectors.mapSelector(interactionContextSelector) { state ->
    state?.isInteractionContextLoading ?: false
}

internal val isUpdatingOnScreenSelector: Selector<SdkState, Boolean> = SafeSelectors.mapSelector(interactionContextSelector) { state ->
    state?.isUpdatingOnScreenInteractions ?: false
}

/**
 * Loading is allowed only when no touchpoint is being created, no workspace is being fetched and
 * no context load is running; any one of these being true gives false.
 */
private val canLoadInteractionsSelector: Selector<SdkState, Boolean> = SafeSelectors.combineThree(com.quatato.android.infrastructure.configuration.isCreatingTouchpoint,
                                                                                                  com.quatato.android.infrastructure.configuration.isFetchingWorkspace,
                                                                                                  isInteractionContextLoadingSelector) { isCreatingTouchpoint, isFetchingWorkspace, isInteractionContextLoading ->
    !isCreatingTouchpoint && !isFetchingWorkspace && !isInteractionContextLoading
}

/**
 * Exposed to Java as shouldShowInteractions. Also requires a mode other than USER: canLoad true
 * with mode USER gives false, and any mode with canLoad false also gives false.
 */
@get:JvmName("shouldShowInteractions")
internal val shouldShowInteractionsSelector: Selector<SdkState, Boolean> = SafeSelectors.combineTwo(canLoadInteractionsSelector, com.quatato.android.infrastructure.configuration.mode) { canLoad, mode ->
    canLoad && mode != ConfigurationMode.USER
}

/**
 * Being in a design-time mode vetoes everything, even in runtime mode. Otherwise the SDK must be
 * configured and either null-or-runtime, or in a preview mode with an access token. For example,
 * preview mode, configured, no token and not runtime gives false.
 */
private val isInteractionsAvailableSelector: Selector<SdkState, Boolean> = SafeSelectors.combineFive(com.quatato.android.infrastructure.configuration.isConfigured,
                                                                                                     com.quatato.android.infrastructure.features.sdkmode.isNullOrRuntimeSelector,
                                                                                                     com.quatato.android.infrastructure.features.sdkmode.isInPreviewModeSelector,
                                                                                                     com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeModeSelector,
                                                                                                     com.quatato.android.infrastructure.authentication.hasAccessTokenSelector) { isConfigured, isNullOrRuntime, isInPreviewMode, isInDesignTimeMode, hasAccessToken ->
    !isInDesignTimeMode && (isNullOrRuntime || (isInPreviewMode && hasAccessToken)) && isConfigured
}
//endregion

//region State Selector Methods
fun getShouldShowInteractionsSelector(): Selector<SdkState, Boolean> {
    return shouldShowInteractionsSelector
}

fun getIsInteractionsAvailableSelector(): Selector<SdkState, Boolean> {
    return isInteractionsAvailableSelector
}

/**
 * Evaluates the selector on the given state right away, while the getters return the selector
 * itself.
 */
fun isInteractionContextLoading(state: SdkState): Boolean {
    return isInteractionContextLoadingSelector.invoke(state)
}

fun getIsInteractionContextLoadingSelector(): Selector<SdkState, Boolean> {
    return isInteractionContextLoadingSelector
}

fun getIsUpdatingOnScreenSelector(): Selector<SdkState, Boolean> {
    return isUpdatingOnScreenSelector
}
//endregion

//region State Methods
private fun selectInteractionContext(state: SdkState?): InteractionContextState? {
    return state?.interactionContextState
}
//endregion
